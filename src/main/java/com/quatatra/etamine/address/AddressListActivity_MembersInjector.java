/*
 * Dagger member injector for AddressListActivity. injectMembers takes a presenter from the
 * provider and delegates to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * mPresenter field declared by the base activity.
 */
package com.quatatra.etamine.address;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressActivityPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(
      Provider<AddressActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressActivityPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
