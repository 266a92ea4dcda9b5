/*
 * Supplies the presenter to a MyDemandFragment. A Provider of MyPublishtPresenter is held, and
 * each injectMembers call takes one presenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter with the fragment. create is a static factory
 * equal to the constructor.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.MyPublishtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDemandFragment_MembersInjector implements MembersInjector<MyDemandFragment> {
  private final Provider<MyPublishtPresenter> mPresenterProvider;

  public MyDemandFragment_MembersInjector(Provider<MyPublishtPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDemandFragment> create(
      Provider<MyPublishtPresenter> mPresenterProvider) {
    return new MyDemandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDemandFragment instance) {
    // One get() per injection, so sharing a presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
