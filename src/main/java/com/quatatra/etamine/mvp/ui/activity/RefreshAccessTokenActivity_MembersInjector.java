/*
 * Dagger members injector that fills the presenter field of a RefreshAccessTokenActivity. Each
 * injectMembers call takes a RefreshAccessTokenPresenter from the stored provider and hands it to
 * the base activity's injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.RefreshAccessTokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshAccessTokenActivity_MembersInjector implements MembersInjector<RefreshAccessTokenActivity> {
  private final Provider<RefreshAccessTokenPresenter> mPresenterProvider;

  public RefreshAccessTokenActivity_MembersInjector(
      Provider<RefreshAccessTokenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefreshAccessTokenActivity> create(
      Provider<RefreshAccessTokenPresenter> mPresenterProvider) {
    return new RefreshAccessTokenActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(RefreshAccessTokenActivity instance) {
    // The provider is queried on every call, so whether activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
