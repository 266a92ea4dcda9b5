/*
 * Dagger members injector for HomeFragment. injectMembers takes one presenter from each provider
 * and writes both into the fragment: the main one through the base fragment's injector, and the
 * banner one straight into its field.
 */
package com.quatatra.etamine.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<BannerPresenter> mBannerPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBannerPresenterProvider = mBannerPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mBannerPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base presenter is set before the banner one. Each get follows its provider's scoping, so
    // it may return a shared or a fresh instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBannerPresenter(instance, mBannerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.home.fragment.HomeFragment.mBannerPresenter")
  public static void injectMBannerPresenter(HomeFragment instance, BannerPresenter mBannerPresenter) {
    // This is a direct field write, so mBannerPresenter cannot be private in HomeFragment; making
    // it private would break this line.
    instance.mBannerPresenter = mBannerPresenter;
  }
}
