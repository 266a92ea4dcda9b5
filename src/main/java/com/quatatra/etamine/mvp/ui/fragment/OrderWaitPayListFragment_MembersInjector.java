/*
 * Dagger members injector for OrderWaitPayListFragment. The create method wraps a presenter
 * provider. Each injectMembers call takes one OrderManageFragmentPresenter from that provider and
 * stores it through BaseFragment_MembersInjector, so the presenter lands in the mPresenter field
 * that BaseFragment declares.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderWaitPayListFragment_MembersInjector implements MembersInjector<OrderWaitPayListFragment> {
  private final Provider<OrderManageFragmentPresenter> mPresenterProvider;

  public OrderWaitPayListFragment_MembersInjector(
      Provider<OrderManageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderWaitPayListFragment> create(
      Provider<OrderManageFragmentPresenter> mPresenterProvider) {
    return new OrderWaitPayListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderWaitPayListFragment instance) {
    // get runs again on every injection. Whether the same presenter comes back depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
