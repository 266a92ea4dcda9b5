/*
 * Injects the presenter into the fragment: each injectMembers call asks the provider for a
 * presenter and passes it to the base fragment's injector for the mPresenter field.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CreditApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListQuanBuJinTiaoFragment_MembersInjector implements MembersInjector<OrderListQuanBuJinTiaoFragment> {
  private final Provider<CreditApplyPresenter> mPresenterProvider;

  public OrderListQuanBuJinTiaoFragment_MembersInjector(
      Provider<CreditApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListQuanBuJinTiaoFragment> create(
      Provider<CreditApplyPresenter> mPresenterProvider) {
    return new OrderListQuanBuJinTiaoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListQuanBuJinTiaoFragment instance) {
    // The provider is queried on every injection, not when the injector is constructed.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
