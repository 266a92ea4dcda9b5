/*
 * Dagger members injector for the signature screen: injectMembers takes a UserInfoPresenter from
 * the provider it was built with and stores it in the activity's mPresenter through the base
 * activity's injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoSignatureActivity_MembersInjector implements MembersInjector<UserInfoSignatureActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoSignatureActivity_MembersInjector(
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoSignatureActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoSignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoSignatureActivity instance) {
    // The provider is asked again each time, so its scope alone decides whether separate
    // activities receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
