/*
 * Dagger members injector for OrderSucceedActivity. It holds a presenter provider and, on each
 * injection, takes one presenter from it and passes it to the base activity's injector, which
 * stores it as mPresenter.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.OrderSucceedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSucceedActivity_MembersInjector implements MembersInjector<OrderSucceedActivity> {
  private final Provider<OrderSucceedPresenter> mPresenterProvider;

  public OrderSucceedActivity_MembersInjector(Provider<OrderSucceedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSucceedActivity> create(
      Provider<OrderSucceedPresenter> mPresenterProvider) {
    return new OrderSucceedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSucceedActivity instance) {
    // The provider is queried on every injection, so whether activities share a presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
