/*
 * Wraps RegisterModule.provideUserModel as a Dagger Factory. get() pulls a RegisterModel from the
 * provider, passes it to the module and returns it as RegisterContract.Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideUserModelFactory
    implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideUserModelFactory(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static RegisterModule_ProvideUserModelFactory create(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static RegisterContract.Model provideUserModel(
      RegisterModule instance, RegisterModel model) {
    // The module returns the model it receives, so this null check fails only when the provider
    // hands back null, throwing NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
