/*
 * Injects FindGoodsActivity's two presenters: each call to injectMembers takes one instance from
 * each provider, setting mPresenter through the base activity's injector and mBannerPresenter
 * directly.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.presenter.FindGoodsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FindGoodsActivity_MembersInjector implements MembersInjector<FindGoodsActivity> {
  private final Provider<FindGoodsPresenter> mPresenterProvider;

  private final Provider<BannerPresenter> mBannerPresenterProvider;

  public FindGoodsActivity_MembersInjector(
      Provider<FindGoodsPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBannerPresenterProvider = mBannerPresenterProvider;
  }

  public static MembersInjector<FindGoodsActivity> create(
      Provider<FindGoodsPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    return new FindGoodsActivity_MembersInjector(mPresenterProvider, mBannerPresenterProvider);
  }

  @Override
  public void injectMembers(FindGoodsActivity instance) {
    // The presenter field belongs to the base activity, so that injector sets it; the banner
    // presenter is assigned by this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBannerPresenter(instance, mBannerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity.mBannerPresenter")
  public static void injectMBannerPresenter(FindGoodsActivity instance,
      BannerPresenter mBannerPresenter) {
    // A direct field write, possible because mBannerPresenter is package-private and this class
    // shares the activity's package.
    instance.mBannerPresenter = mBannerPresenter;
  }
}
