/*
 * Dagger factory for the ChangePassWordContract.Model binding. get asks modelProvider for a
 * ChangePassWordModel and hands it to the module's provideUserModel, which returns that same
 * object typed as the interface.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ChangePassWordContract;
import com.quatatra.etamine.mvp.model.ChangePassWordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePassWordModule_ProvideUserModelFactory
    implements Factory<ChangePassWordContract.Model> {
  private final ChangePassWordModule module;

  private final Provider<ChangePassWordModel> modelProvider;

  public ChangePassWordModule_ProvideUserModelFactory(
      ChangePassWordModule module, Provider<ChangePassWordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePassWordContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static ChangePassWordModule_ProvideUserModelFactory create(
      ChangePassWordModule module, Provider<ChangePassWordModel> modelProvider) {
    return new ChangePassWordModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ChangePassWordContract.Model provideUserModel(
      ChangePassWordModule instance, ChangePassWordModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
