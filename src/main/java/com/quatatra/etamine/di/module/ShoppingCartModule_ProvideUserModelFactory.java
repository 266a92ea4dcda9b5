/*
 * Dagger factory for ShoppingCartContract.Model. Each get takes a ShoppingCartModel from the
 * provider, passes it to the module's provideUserModel and returns the result. It throws instead
 * of returning null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.model.ShoppingCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCartModule_ProvideUserModelFactory implements Factory<ShoppingCartContract.Model> {
  private final ShoppingCartModule module;

  private final Provider<ShoppingCartModel> modelProvider;

  public ShoppingCartModule_ProvideUserModelFactory(ShoppingCartModule module, Provider<ShoppingCartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingCartContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static ShoppingCartModule_ProvideUserModelFactory create(ShoppingCartModule module,
      Provider<ShoppingCartModel> modelProvider) {
    return new ShoppingCartModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ShoppingCartContract.Model provideUserModel(ShoppingCartModule instance, ShoppingCartModel model) {
    // checkNotNull throws because the binding is not marked @Nullable. The module returns its
    // argument unchanged, so this fails only when the model provider yields null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
