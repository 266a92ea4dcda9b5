/*
 * Produces the market index contract model: get pulls a MarketIndexFragmentModel from
 * modelProvider and routes it through the module's provideUserModel, which returns it under the
 * interface type. The static create and provideUserModel let callers build the factory or resolve
 * the model from a module they already hold.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.market.model.MarketIndexFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketIndexFragmentModule_ProvideUserModelFactory implements Factory<MarketIndexFragmentContract.Model> {
  private final MarketIndexFragmentModule module;

  private final Provider<MarketIndexFragmentModel> modelProvider;

  public MarketIndexFragmentModule_ProvideUserModelFactory(MarketIndexFragmentModule module, Provider<MarketIndexFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketIndexFragmentContract.Model get() {
    // modelProvider.get runs on each call, so repeated results are shared only if that provider
    // shares them.
    return provideUserModel(module, modelProvider.get());
  }

  public static MarketIndexFragmentModule_ProvideUserModelFactory create(MarketIndexFragmentModule module, Provider<MarketIndexFragmentModel> modelProvider) {
    return new MarketIndexFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static MarketIndexFragmentContract.Model provideUserModel(MarketIndexFragmentModule instance, MarketIndexFragmentModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
