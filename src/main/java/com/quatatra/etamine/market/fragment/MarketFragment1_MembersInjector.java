/*
 * Dagger's field injector for MarketFragment1. It keeps one provider per presenter, and
 * injectMembers takes a value from each: mPresenter is set through the base fragment's injector
 * and mBannerPresenter directly.
 */
package com.quatatra.etamine.market.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.market.presenter.MarketFragment1Presenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MarketFragment1_MembersInjector implements MembersInjector<MarketFragment1> {
  private final Provider<MarketFragment1Presenter> mPresenterProvider;

  private final Provider<BannerPresenter> mBannerPresenterProvider;

  public MarketFragment1_MembersInjector(Provider<MarketFragment1Presenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBannerPresenterProvider = mBannerPresenterProvider;
  }

  public static MembersInjector<MarketFragment1> create(
      Provider<MarketFragment1Presenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    return new MarketFragment1_MembersInjector(mPresenterProvider, mBannerPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment1 instance) {
    // The inherited mPresenter is assigned first, then the fragment's own mBannerPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBannerPresenter(instance, mBannerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.market.fragment.MarketFragment1.mBannerPresenter")
  public static void injectMBannerPresenter(MarketFragment1 instance,
      BannerPresenter mBannerPresenter) {
    // Direct assignment works only while the field stays non-private and in this package.
    instance.mBannerPresenter = mBannerPresenter;
  }
}
