/*
 * Supplies ChangePassWordActivity with its presenter: injectMembers asks the stored Provider for
 * an instance and hands it to the base activity's presenter setter, so each injection gets
 * whatever instance the Provider returns.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ChangePassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePassWordActivity_MembersInjector implements MembersInjector<ChangePassWordActivity> {
  private final Provider<ChangePassWordPresenter> mPresenterProvider;

  public ChangePassWordActivity_MembersInjector(Provider<ChangePassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static MembersInjector<ChangePassWordActivity> create(
      Provider<ChangePassWordPresenter> mPresenterProvider) {
    return new ChangePassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePassWordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
