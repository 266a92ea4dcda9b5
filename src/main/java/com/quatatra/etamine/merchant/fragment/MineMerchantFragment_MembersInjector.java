/*
 * Fills MineMerchantFragment's presenter field. injectMembers takes a MineMerchantPresenter from
 * the stored provider and sets it through the base fragment's injector. Whether the presenter is
 * new on each call depends on the provider given to create.
 */
package com.quatatra.etamine.merchant.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.merchant.presenter.MineMerchantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMerchantFragment_MembersInjector implements MembersInjector<MineMerchantFragment> {
  private final Provider<MineMerchantPresenter> mPresenterProvider;

  public MineMerchantFragment_MembersInjector(Provider<MineMerchantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineMerchantFragment> create(Provider<MineMerchantPresenter> mPresenterProvider) {
    return new MineMerchantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineMerchantFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
