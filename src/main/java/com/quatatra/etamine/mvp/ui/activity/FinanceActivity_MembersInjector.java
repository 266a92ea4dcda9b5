/*
 * Dagger members injector that fills FinanceActivity's presenter field, using a
 * QueryCustomerAmounPresenter taken from the provider supplied at creation.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.QueryCustomerAmounPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceActivity_MembersInjector implements MembersInjector<FinanceActivity> {
  private final Provider<QueryCustomerAmounPresenter> mPresenterProvider;

  public FinanceActivity_MembersInjector(
      Provider<QueryCustomerAmounPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinanceActivity> create(
      Provider<QueryCustomerAmounPresenter> mPresenterProvider) {
    return new FinanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceActivity instance) {
    // The provider is asked for a presenter on every injectMembers call, and the result is passed
    // to the base activity's injector, which does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
