/*
 * Supplies CompareGoodsDetailActivity's presenter for dependency injection. It keeps the provider
 * it was built with, and injectMembers takes one CompareGoodsPresenter from it and stores it in
 * the base activity's mPresenter field through the base injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareGoodsDetailActivity_MembersInjector implements MembersInjector<CompareGoodsDetailActivity> {
  private final Provider<CompareGoodsPresenter> mPresenterProvider;

  public CompareGoodsDetailActivity_MembersInjector(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompareGoodsDetailActivity> create(
      Provider<CompareGoodsPresenter> mPresenterProvider) {
    return new CompareGoodsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompareGoodsDetailActivity instance) {
    // Must have run before initData, which calls mPresenter.compareProduct.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
