/*
 * Fills the fragment's presenter field: each injectMembers call asks the stored provider for a
 * CreditApplyPresenter and hands it to the base-fragment helper, which assigns it to mPresenter.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.CreditApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListYouShaFragment_MembersInjector implements MembersInjector<OrderListYouShaFragment> {
  private final Provider<CreditApplyPresenter> mPresenterProvider;

  public OrderListYouShaFragment_MembersInjector(Provider<CreditApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListYouShaFragment> create(
      Provider<CreditApplyPresenter> mPresenterProvider) {
    return new OrderListYouShaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListYouShaFragment instance) {
    // The provider is queried on every call, not once in the constructor.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
