/*
 * Injects the order-detail presenter into OrderDetailActivity's mPresenter field, taking a
 * presenter from the given provider each time injection runs.
 */
package com.quatatra.etamine.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> mPresenterProvider;

    public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> mPresenterProvider) {
        return new OrderDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        // Asks the provider for a presenter at this moment and stores it through the base
        // activity's setter, so the activity gets whatever instance the provider's scope returns.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
