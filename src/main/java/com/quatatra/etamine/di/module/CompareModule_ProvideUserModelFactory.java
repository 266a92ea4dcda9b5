/*
 * Turns CompareModule.provideUserModel into a Dagger Factory for CompareGoodsContract.Model. Each
 * get first pulls a CompareGoodsModel from the stored Provider, then passes it to the module,
 * which returns it as the interface. The static provideUserModel throws a NullPointerException
 * rather than returning null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.CompareGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompareModule_ProvideUserModelFactory
    implements Factory<CompareGoodsContract.Model> {
  private final CompareModule module;

  private final Provider<CompareGoodsModel> modelProvider;

  public CompareModule_ProvideUserModelFactory(
      CompareModule module, Provider<CompareGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompareGoodsContract.Model get() {
    // The Provider is asked on every call, so whether the same model comes back depends on that
    // Provider's scoping, not on this factory.
    return provideUserModel(module, modelProvider.get());
  }

  public static CompareModule_ProvideUserModelFactory create(
      CompareModule module, Provider<CompareGoodsModel> modelProvider) {
    return new CompareModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static CompareGoodsContract.Model provideUserModel(
      CompareModule instance, CompareGoodsModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
