/*
 * Supplies CompareFragment's presenter at injection time: create wraps a presenter Provider, and
 * each injectMembers call takes a presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareFragment_MembersInjector implements MembersInjector<CompareFragment> {
  private final Provider<CompareGoodsPresenter> mPresenterProvider;

  public CompareFragment_MembersInjector(Provider<CompareGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompareFragment> create(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    return new CompareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
