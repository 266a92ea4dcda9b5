/*
 * Supplies the market activity contract model: get fetches a MarketActivityModel from
 * modelProvider, passes it to MarketActivityModule.provideUserModel, and checks the result for
 * null. The static create and provideUserModel methods allow building the factory or resolving the
 * model without an instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketActivityContract;
import com.quatatra.etamine.market.model.MarketActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketActivityModule_ProvideUserModelFactory implements Factory<MarketActivityContract.Model> {
  private final MarketActivityModule module;

  private final Provider<MarketActivityModel> modelProvider;

  public MarketActivityModule_ProvideUserModelFactory(MarketActivityModule module, Provider<MarketActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketActivityContract.Model get() {
    // The provider is consulted on every call, so whether instances are shared depends on its
    // scope.
    return provideUserModel(module, modelProvider.get());
  }

  public static MarketActivityModule_ProvideUserModelFactory create(MarketActivityModule module, Provider<MarketActivityModel> modelProvider) {
    return new MarketActivityModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static MarketActivityContract.Model provideUserModel(MarketActivityModule instance, MarketActivityModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
