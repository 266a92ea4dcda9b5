/*
 * Injects MarketOrderDetailActivity's presenter: injectMembers takes one presenter from the
 * provider and hands it to the base activity injector, which sets the mPresenter field. create
 * only wraps the provider in a new injector.
 */
package com.quatatra.etamine.merchant.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketOrderDetailActivity_MembersInjector implements MembersInjector<MarketOrderDetailActivity> {
  private final Provider<MarketOrderDetailPresenter> mPresenterProvider;

  public MarketOrderDetailActivity_MembersInjector(Provider<MarketOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketOrderDetailActivity> create(Provider<MarketOrderDetailPresenter> mPresenterProvider) {
    return new MarketOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketOrderDetailActivity instance) {
    // Each injectMembers call takes a new value from the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
