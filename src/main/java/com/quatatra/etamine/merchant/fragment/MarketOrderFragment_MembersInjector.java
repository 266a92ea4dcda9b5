/*
 * Fills MarketOrderFragment's presenter field. injectMembers asks the stored provider for a
 * MyQuoteManagePresenter and sets it through the base fragment's injector. Whether each call
 * yields a new presenter or a reused one depends on the provider passed to create.
 */
package com.quatatra.etamine.merchant.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketOrderFragment_MembersInjector implements MembersInjector<MarketOrderFragment> {
  private final Provider<MyQuoteManagePresenter> mPresenterProvider;

  public MarketOrderFragment_MembersInjector(Provider<MyQuoteManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketOrderFragment> create(Provider<MyQuoteManagePresenter> mPresenterProvider) {
    return new MarketOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
