/*
 * Supplies a CompareGoodsActivity with its presenter. On each injectMembers call the provider
 * given at construction is asked for a CompareGoodsPresenter, and the result is set through the
 * base activity's presenter injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareGoodsActivity_MembersInjector implements MembersInjector<CompareGoodsActivity> {
  private final Provider<CompareGoodsPresenter> mPresenterProvider;

  public CompareGoodsActivity_MembersInjector(Provider<CompareGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompareGoodsActivity> create(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    return new CompareGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompareGoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
