/*
 * Dagger factory for the AddressActivityContract.View binding. It returns whatever view the module
 * was built with, and each get reads the module's field again.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.address.AddressActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressActivityModule_ProvideUserViewFactory
    implements Factory<AddressActivityContract.View> {
  private final AddressActivityModule module;

  public AddressActivityModule_ProvideUserViewFactory(AddressActivityModule module) {
    this.module = module;
  }

  @Override
  public AddressActivityContract.View get() {
    return provideUserView(module);
  }

  public static AddressActivityModule_ProvideUserViewFactory create(AddressActivityModule module) {
    return new AddressActivityModule_ProvideUserViewFactory(module);
  }

  /**
   * A module constructed with a null view fails here with NullPointerException instead of passing
   * null on to injected code.
   */
  public static AddressActivityContract.View provideUserView(AddressActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
