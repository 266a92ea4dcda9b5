/*
 * Returns the view stored in a MarketFragment1Module as MarketFragment1Contract.View, going
 * through the static provideUserView on every get call.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketFragment1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketFragment1Module_ProvideUserViewFactory implements Factory<MarketFragment1Contract.View> {
  private final MarketFragment1Module module;

  public MarketFragment1Module_ProvideUserViewFactory(MarketFragment1Module module) {
    this.module = module;
  }

  @Override
  public MarketFragment1Contract.View get() {
    return provideUserView(module);
  }

  public static MarketFragment1Module_ProvideUserViewFactory create(MarketFragment1Module module) {
    return new MarketFragment1Module_ProvideUserViewFactory(module);
  }

  /**
   * If the module holds a null view, this throws NullPointerException instead of returning null.
   */
  public static MarketFragment1Contract.View provideUserView(MarketFragment1Module instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
