/*
 * Supplies an OrderManageFragment with its presenter: the injector holds a provider, and each
 * injectMembers call takes one presenter from it and passes it to the base fragment injector,
 * which stores it in the fragment.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManageFragment_MembersInjector implements MembersInjector<OrderManageFragment> {
  private final Provider<OrderManageFragmentPresenter> mPresenterProvider;

  public OrderManageFragment_MembersInjector(
      Provider<OrderManageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the given provider in a new injector; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<OrderManageFragment> create(
      Provider<OrderManageFragmentPresenter> mPresenterProvider) {
    return new OrderManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
