/*
 * Fills SplashInterestActivity's two presenter fields from the providers it is given. The base
 * class's mPresenter is set through BaseActivity_MembersInjector, then mHomeFragmentPresenter is
 * written directly on the activity.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashInterestActivity_MembersInjector implements MembersInjector<SplashInterestActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider;

  public SplashInterestActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider,
      Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHomeFragmentPresenterProvider = mHomeFragmentPresenterProvider;
  }

  public static MembersInjector<SplashInterestActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<HomeFragmentPresenter> mHomeFragmentPresenterProvider) {
    return new SplashInterestActivity_MembersInjector(mPresenterProvider, mHomeFragmentPresenterProvider);
  }

  /**
   * Calls get() on each provider once per injection. Whether repeated injections share an instance
   * depends on the providers' scope. The base presenter is set before the home presenter.
   */
  @Override
  public void injectMembers(SplashInterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMHomeFragmentPresenter(instance, mHomeFragmentPresenterProvider.get());
  }

  /**
   * Static so it can set the field on any instance. This needs mHomeFragmentPresenter to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.ui.activity.SplashInterestActivity.mHomeFragmentPresenter")
  public static void injectMHomeFragmentPresenter(SplashInterestActivity instance,
      HomeFragmentPresenter mHomeFragmentPresenter) {
    instance.mHomeFragmentPresenter = mHomeFragmentPresenter;
  }
}
