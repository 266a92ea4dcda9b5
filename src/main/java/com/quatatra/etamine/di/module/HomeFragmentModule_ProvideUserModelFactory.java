/*
 * Dagger Factory for HomeFragmentContract.Model. Each get takes a HomeFragmentModel from
 * modelProvider and passes it through HomeFragmentModule.provideUserModel, which returns it
 * unchanged. The static provideUserModel runs that call inside Preconditions.checkNotNull, so a
 * null result becomes a NullPointerException instead of a return value.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.model.HomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideUserModelFactory implements Factory<HomeFragmentContract.Model> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragmentModel> modelProvider;

  public HomeFragmentModule_ProvideUserModelFactory(HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFragmentContract.Model get() {
    // The Provider is queried on every call, so reuse of one model is decided by the Provider.
    return provideUserModel(module, modelProvider.get());
  }

  public static HomeFragmentModule_ProvideUserModelFactory create(HomeFragmentModule module, Provider<HomeFragmentModel> modelProvider) {
    return new HomeFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static HomeFragmentContract.Model provideUserModel(HomeFragmentModule instance, HomeFragmentModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
