/*
 * Dagger factory for the AddressActivityContract.Model binding. get pulls an AddressActivityModel
 * from its provider and routes it through the module's provideUserModel, which returns it
 * unchanged as the interface type.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.address.AddressActivityContract;
import com.quatatra.etamine.address.AddressActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressActivityModule_ProvideUserModelFactory
    implements Factory<AddressActivityContract.Model> {
  private final AddressActivityModule module;

  private final Provider<AddressActivityModel> modelProvider;

  public AddressActivityModule_ProvideUserModelFactory(
      AddressActivityModule module, Provider<AddressActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressActivityContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static AddressActivityModule_ProvideUserModelFactory create(
      AddressActivityModule module, Provider<AddressActivityModel> modelProvider) {
    return new AddressActivityModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static AddressActivityContract.Model provideUserModel(
      AddressActivityModule instance, AddressActivityModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
