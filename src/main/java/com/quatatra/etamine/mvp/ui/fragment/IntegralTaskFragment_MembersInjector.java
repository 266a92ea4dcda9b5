/*
 * Supplies the task fragment's presenter: each injectMembers call takes a presenter from the
 * provider and hands it, with the fragment instance, to the base fragment's presenter injector.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralTaskFragment_MembersInjector implements MembersInjector<IntegralTaskFragment> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  public IntegralTaskFragment_MembersInjector(Provider<IntegralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the given provider; the provider is queried on each injection, not here.
   */
  public static MembersInjector<IntegralTaskFragment> create(
      Provider<IntegralPresenter> mPresenterProvider) {
    return new IntegralTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
