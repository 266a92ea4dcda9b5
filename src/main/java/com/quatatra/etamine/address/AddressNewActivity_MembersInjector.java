/*
 * Supplies the activity's presenter: create wraps a provider, and each injectMembers call takes
 * one presenter from it and passes it to the base activity's presenter injection.
 */
package com.quatatra.etamine.address;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressNewActivity_MembersInjector implements MembersInjector<AddressNewActivity> {
  private final Provider<AddressActivityPresenter> mPresenterProvider;

  public AddressNewActivity_MembersInjector(Provider<AddressActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressNewActivity> create(
      Provider<AddressActivityPresenter> mPresenterProvider) {
    return new AddressNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
