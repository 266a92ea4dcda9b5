/*
 * Fills an activity's presenter field: injectMembers takes one presenter from the stored provider
 * and passes it to BaseActivity_MembersInjector.injectMPresenter. create() and the constructor
 * only store the provider.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.EnterpriseAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseAddActivity_MembersInjector implements MembersInjector<EnterpriseAddActivity> {
  private final Provider<EnterpriseAddPresenter> mPresenterProvider;

  public EnterpriseAddActivity_MembersInjector(
      Provider<EnterpriseAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterpriseAddActivity> create(
      Provider<EnterpriseAddPresenter> mPresenterProvider) {
    return new EnterpriseAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterpriseAddActivity instance) {
    // The provider is asked anew on each injection, so this class never holds a presenter itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
