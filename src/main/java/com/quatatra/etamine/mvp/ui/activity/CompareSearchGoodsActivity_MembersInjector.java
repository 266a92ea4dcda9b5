/*
 * Supplies CompareSearchGoodsActivity's presenter for dependency injection. It keeps the provider
 * it was built with, and injectMembers gets a CompareGoodsPresenter from it and stores it in the
 * activity's base mPresenter field.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareSearchGoodsActivity_MembersInjector implements MembersInjector<CompareSearchGoodsActivity> {
  private final Provider<CompareGoodsPresenter> mPresenterProvider;

  public CompareSearchGoodsActivity_MembersInjector(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompareSearchGoodsActivity> create(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    return new CompareSearchGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompareSearchGoodsActivity instance) {
    // Only mPresenter is set here; no other field of the activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
