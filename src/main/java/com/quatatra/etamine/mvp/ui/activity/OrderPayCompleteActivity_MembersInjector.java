/*
 * Performs Dagger members injection for OrderPayCompleteActivity. Each injectMembers call takes a
 * presenter from the provider and stores it through BaseActivity's mPresenter injector, the field
 * the activity uses for refreshLoanStatus.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.RefreshLoanStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayCompleteActivity_MembersInjector implements MembersInjector<OrderPayCompleteActivity> {
  private final Provider<RefreshLoanStatusPresenter> mPresenterProvider;

  public OrderPayCompleteActivity_MembersInjector(
      Provider<RefreshLoanStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPayCompleteActivity> create(
      Provider<RefreshLoanStatusPresenter> mPresenterProvider) {
    return new OrderPayCompleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayCompleteActivity instance) {
    // Whether get() returns a new or a shared presenter depends on the scope of the provider's
    // binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
