/*
 * Supplies MarketFragment1Contract.Model by taking a MarketFragment1Model from modelProvider and
 * passing it through MarketFragment1Module.provideUserModel. create builds the factory from a
 * module and a provider; the static provideUserModel does the null check and can be used when the
 * model is already at hand.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.market.model.MarketFragment1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketFragment1Module_ProvideUserModelFactory implements Factory<MarketFragment1Contract.Model> {
  private final MarketFragment1Module module;

  private final Provider<MarketFragment1Model> modelProvider;

  public MarketFragment1Module_ProvideUserModelFactory(MarketFragment1Module module, Provider<MarketFragment1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketFragment1Contract.Model get() {
    // The provider is asked again on each get call.
    return provideUserModel(module, modelProvider.get());
  }

  public static MarketFragment1Module_ProvideUserModelFactory create(MarketFragment1Module module, Provider<MarketFragment1Model> modelProvider) {
    return new MarketFragment1Module_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static MarketFragment1Contract.Model provideUserModel(MarketFragment1Module instance, MarketFragment1Model model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
