/*
 * Fills UserInfoActivity's two presenter fields from the providers it is given. The base class's
 * mPresenter gets a UserInfoPresenter through BaseActivity_MembersInjector, then
 * mAddressActivityPresenter is written directly on the activity.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.address.AddressActivityPresenter;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  private final Provider<AddressActivityPresenter> mAddressActivityPresenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider,
      Provider<AddressActivityPresenter> mAddressActivityPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAddressActivityPresenterProvider = mAddressActivityPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider,
      Provider<AddressActivityPresenter> mAddressActivityPresenterProvider) {
    return new UserInfoActivity_MembersInjector(mPresenterProvider, mAddressActivityPresenterProvider);
  }

  /**
   * Calls get() on each provider once per injection, base presenter first. Whether instances are
   * shared depends on the providers' scope.
   */
  @Override
  public void injectMembers(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAddressActivityPresenter(instance, mAddressActivityPresenterProvider.get());
  }

  /**
   * Static so it can be called on any instance. This needs mAddressActivityPresenter to be visible
   * from this package.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.ui.activity.UserInfoActivity.mAddressActivityPresenter")
  public static void injectMAddressActivityPresenter(UserInfoActivity instance,
      AddressActivityPresenter mAddressActivityPresenter) {
    instance.mAddressActivityPresenter = mAddressActivityPresenter;
  }
}
