/*
 * Dagger factory for ShoppingCartContract.View. It asks the module for the view it was built with,
 * so a null view stored in the module makes every get throw.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ShoppingCartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartModule_ProvideUserViewFactory implements Factory<ShoppingCartContract.View> {
  private final ShoppingCartModule module;

  public ShoppingCartModule_ProvideUserViewFactory(ShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public ShoppingCartContract.View get() {
    return provideUserView(module);
  }

  public static ShoppingCartModule_ProvideUserViewFactory create(ShoppingCartModule module) {
    return new ShoppingCartModule_ProvideUserViewFactory(module);
  }

  public static ShoppingCartContract.View provideUserView(ShoppingCartModule instance) {
    // The static form lets callers reach the module method without building a factory instance.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
