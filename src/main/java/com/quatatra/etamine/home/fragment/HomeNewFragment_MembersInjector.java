/*
 * Dagger members injector for HomeNewFragment. injectMembers fetches a HomeFragmentPresenter and a
 * BannerPresenter from its providers and assigns them, the first through the base fragment's
 * injector and the second directly to the field.
 */
package com.quatatra.etamine.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeNewFragment_MembersInjector implements MembersInjector<HomeNewFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<BannerPresenter> mBannerPresenterProvider;

  public HomeNewFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBannerPresenterProvider = mBannerPresenterProvider;
  }

  public static MembersInjector<HomeNewFragment> create(Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    return new HomeNewFragment_MembersInjector(mPresenterProvider, mBannerPresenterProvider);
  }

  @Override
  public void injectMembers(HomeNewFragment instance) {
    // The main presenter is injected first, then the banner presenter. Whether each get returns a
    // shared instance depends on the providers' scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBannerPresenter(instance, mBannerPresenterProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.home.fragment.HomeNewFragment.mBannerPresenter")
  public static void injectMBannerPresenter(HomeNewFragment instance, BannerPresenter mBannerPresenter) {
    // Plain field assignment, so mBannerPresenter cannot be private in HomeNewFragment.
    instance.mBannerPresenter = mBannerPresenter;
  }
}
