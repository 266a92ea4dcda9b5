/*
 * Dagger Factory for ForgetPassWordContract.Model. Each get pulls a ForgetPassWordModel from
 * modelProvider and runs it through ForgetPassWordModule.provideUserModel, which returns it
 * unchanged. The static provideUserModel does that call inside Preconditions.checkNotNull, so a
 * null from the module surfaces as a NullPointerException.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.ForgetPassWordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPassWordModule_ProvideUserModelFactory
    implements Factory<ForgetPassWordContract.Model> {
  private final ForgetPassWordModule module;

  private final Provider<ForgetPassWordModel> modelProvider;

  public ForgetPassWordModule_ProvideUserModelFactory(
      ForgetPassWordModule module, Provider<ForgetPassWordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPassWordContract.Model get() {
    // The model is requested from the Provider on every call, and this factory keeps no copy.
    return provideUserModel(module, modelProvider.get());
  }

  public static ForgetPassWordModule_ProvideUserModelFactory create(
      ForgetPassWordModule module, Provider<ForgetPassWordModel> modelProvider) {
    return new ForgetPassWordModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ForgetPassWordContract.Model provideUserModel(
      ForgetPassWordModule instance, ForgetPassWordModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
