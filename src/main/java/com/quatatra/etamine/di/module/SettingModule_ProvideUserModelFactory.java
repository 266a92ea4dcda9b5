/*
 * Serves SettingModule.provideUserModel as a Dagger Factory. Each get() resolves a SettingModel
 * from the provider, passes it to the module and returns SettingContract.Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideUserModelFactory
    implements Factory<SettingContract.Model> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideUserModelFactory(
      SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static SettingModule_ProvideUserModelFactory create(
      SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static SettingContract.Model provideUserModel(
      SettingModule instance, SettingModel model) {
    // The module passes its argument straight back, so this check fails only if the provider
    // returned null, throwing NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
