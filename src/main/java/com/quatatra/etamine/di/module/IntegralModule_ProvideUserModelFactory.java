/*
 * Supplies IntegralContract.Model by taking an IntegralModel from modelProvider and passing it
 * through IntegralModule.provideUserModel. The provider is asked on every get, so repeated calls
 * share one model only if that provider shares it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.IntegralModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralModule_ProvideUserModelFactory
    implements Factory<IntegralContract.Model> {
  private final IntegralModule module;

  private final Provider<IntegralModel> modelProvider;

  public IntegralModule_ProvideUserModelFactory(
      IntegralModule module, Provider<IntegralModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static IntegralModule_ProvideUserModelFactory create(
      IntegralModule module, Provider<IntegralModel> modelProvider) {
    return new IntegralModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static IntegralContract.Model provideUserModel(
      IntegralModule instance, IntegralModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
