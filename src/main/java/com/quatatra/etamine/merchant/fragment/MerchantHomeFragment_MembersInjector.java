/*
 * Supplies a MerchantHomeFragment with its presenter. On each call, injectMembers asks the held
 * provider for a HomeMerchantPresenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter along with the fragment. create is a static
 * shortcut to the constructor that takes the same provider.
 */
package com.quatatra.etamine.merchant.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatatra.etamine.merchant.presenter.HomeMerchantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantHomeFragment_MembersInjector implements MembersInjector<MerchantHomeFragment> {
  private final Provider<HomeMerchantPresenter> mPresenterProvider;

  public MerchantHomeFragment_MembersInjector(Provider<HomeMerchantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MerchantHomeFragment> create(
      Provider<HomeMerchantPresenter> mPresenterProvider) {
    return new MerchantHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
