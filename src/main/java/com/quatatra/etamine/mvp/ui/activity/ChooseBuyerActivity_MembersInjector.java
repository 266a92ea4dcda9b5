/*
 * Gives ChooseBuyerActivity its presenter: injectMembers takes one instance from the stored
 * Provider and passes it to the base activity's presenter setter, and create is a static shortcut
 * for the constructor.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ChooseBuyerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBuyerActivity_MembersInjector implements MembersInjector<ChooseBuyerActivity> {
  private final Provider<ChooseBuyerPresenter> mPresenterProvider;

  public ChooseBuyerActivity_MembersInjector(Provider<ChooseBuyerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseBuyerActivity> create(
      Provider<ChooseBuyerPresenter> mPresenterProvider) {
    return new ChooseBuyerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseBuyerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
