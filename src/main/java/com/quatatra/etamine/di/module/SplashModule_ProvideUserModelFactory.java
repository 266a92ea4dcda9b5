/*
 * Dagger factory for SplashContract.Model. Each get pulls a SplashModel from the provider, hands
 * it to the module's provideUserModel and returns that value, throwing if it is null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideUserModelFactory
    implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideUserModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideUserModelFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static SplashContract.Model provideUserModel(
      SplashModule instance, SplashModel model) {
    // The module returns the model it is given, so a null here can only come from the model
    // provider; the non-@Nullable binding turns that into an exception.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
