/*
 * Dagger factory for ChooseBuyerContract.Model. Each get pulls a ChooseBuyerModel from
 * modelProvider and passes it through the module's provider method, which returns it unchanged
 * under the interface type.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.ChooseBuyerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseBuyerModule_ProvideUserModelFactory
    implements Factory<ChooseBuyerContract.Model> {
  private final ChooseBuyerModule module;

  private final Provider<ChooseBuyerModel> modelProvider;

  public ChooseBuyerModule_ProvideUserModelFactory(
      ChooseBuyerModule module, Provider<ChooseBuyerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseBuyerContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static ChooseBuyerModule_ProvideUserModelFactory create(
      ChooseBuyerModule module, Provider<ChooseBuyerModel> modelProvider) {
    return new ChooseBuyerModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ChooseBuyerContract.Model provideUserModel(
      ChooseBuyerModule instance, ChooseBuyerModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
