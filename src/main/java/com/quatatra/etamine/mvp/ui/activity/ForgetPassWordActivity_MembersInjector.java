/*
 * Gives a ForgetPassWordActivity its presenter. The Provider is stored at construction, and each
 * injectMembers call takes one presenter from it and sets it through the base activity's injector.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ForgetPassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassWordActivity_MembersInjector implements MembersInjector<ForgetPassWordActivity> {
  private final Provider<ForgetPassWordPresenter> mPresenterProvider;

  public ForgetPassWordActivity_MembersInjector(
      Provider<ForgetPassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPassWordActivity> create(
      Provider<ForgetPassWordPresenter> mPresenterProvider) {
    return new ForgetPassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPassWordActivity instance) {
    // get() is called once per injection. Whether two activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
