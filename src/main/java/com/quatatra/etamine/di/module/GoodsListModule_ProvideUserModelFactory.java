/*
 * Dagger Factory for GoodsListContract.Model. get fetches a GoodsListModel from the stored
 * Provider and passes it to GoodsListModule.provideUserModel, which returns it as the interface.
 * The static provideUserModel wraps that call in a null check, so a null result throws a
 * NullPointerException.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.model.GoodsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsListModule_ProvideUserModelFactory
    implements Factory<GoodsListContract.Model> {
  private final GoodsListModule module;

  private final Provider<GoodsListModel> modelProvider;

  public GoodsListModule_ProvideUserModelFactory(
      GoodsListModule module, Provider<GoodsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsListContract.Model get() {
    // The Provider is asked on each call; instance reuse depends on its binding.
    return provideUserModel(module, modelProvider.get());
  }

  public static GoodsListModule_ProvideUserModelFactory create(
      GoodsListModule module, Provider<GoodsListModel> modelProvider) {
    return new GoodsListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static GoodsListContract.Model provideUserModel(
      GoodsListModule instance, GoodsListModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
