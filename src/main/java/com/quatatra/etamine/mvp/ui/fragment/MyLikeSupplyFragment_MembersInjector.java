/*
 * Hands MyLikeSupplyFragment its presenter: create wraps a Provider of MyLikePresenter, and
 * injectMembers takes one presenter from it and stores it through the base fragment's injector.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.MyLikePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLikeSupplyFragment_MembersInjector implements MembersInjector<MyLikeSupplyFragment> {
  private final Provider<MyLikePresenter> mPresenterProvider;

  public MyLikeSupplyFragment_MembersInjector(Provider<MyLikePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyLikeSupplyFragment> create(
      Provider<MyLikePresenter> mPresenterProvider) {
    return new MyLikeSupplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyLikeSupplyFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // that provider's scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
