/*
 * Injects a ServiceGoodsPresenter as the presenter of MarketDetailActivity. It writes the
 * presenter through the base activity's injector into the inherited mPresenter field.
 */
package com.quatatra.etamine.market;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatatra.etamine.mvp.presenter.ServiceGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketDetailActivity_MembersInjector implements MembersInjector<MarketDetailActivity> {
  private final Provider<ServiceGoodsPresenter> mPresenterProvider;

  public MarketDetailActivity_MembersInjector(Provider<ServiceGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketDetailActivity> create(
      Provider<ServiceGoodsPresenter> mPresenterProvider) {
    return new MarketDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketDetailActivity instance) {
    // Asks the provider on every call, so each injection gets whatever instance the provider's
    // scope yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
