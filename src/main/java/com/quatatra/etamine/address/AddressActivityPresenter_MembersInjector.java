/*
 * Dagger member injector that fills the errorHandler field of an AddressActivityPresenter.
 * injectMembers takes a value from the provider and passes it to the static injectErrorHandler,
 * which writes the field directly. Because of that direct write, the field must stay non-private
 * and visible from this package.
 */
package com.quatatra.etamine.address;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressActivityPresenter_MembersInjector implements MembersInjector<AddressActivityPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AddressActivityPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AddressActivityPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AddressActivityPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(AddressActivityPresenter instance) {
    // get() runs once per injection. Whether each call yields the same handler depends on how the
    // provider's binding is scoped.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.address.AddressActivityPresenter.errorHandler")
  public static void injectErrorHandler(AddressActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
