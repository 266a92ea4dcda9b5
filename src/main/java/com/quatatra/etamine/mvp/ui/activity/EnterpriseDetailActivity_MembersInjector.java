/*
 * Supplies EnterpriseDetailActivity with its presenter. Each injectMembers call takes a value from
 * the Provider and stores it in the activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.EnterpriseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseDetailActivity_MembersInjector implements MembersInjector<EnterpriseDetailActivity> {
  private final Provider<EnterpriseDetailPresenter> mPresenterProvider;

  public EnterpriseDetailActivity_MembersInjector(
      Provider<EnterpriseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseDetailActivity> create(
      Provider<EnterpriseDetailPresenter> mPresenterProvider) {
    return new EnterpriseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseDetailActivity instance) {
    // Whether this presenter is new or shared depends on the Provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
