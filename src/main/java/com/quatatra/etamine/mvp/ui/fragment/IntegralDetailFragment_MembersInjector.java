/*
 * Fills the presenter field of an IntegralDetailFragment. Each injectMembers call takes a value
 * from the provider and passes it to the base-fragment injector; create does the same as the
 * constructor.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class IntegralDetailFragment_MembersInjector
    implements MembersInjector<IntegralDetailFragment> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  public IntegralDetailFragment_MembersInjector(Provider<IntegralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailFragment> create(
      Provider<IntegralPresenter> mPresenterProvider) {
    return new IntegralDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailFragment instance) {
    // The provider is asked on every call, so whether presenters are shared depends on its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
