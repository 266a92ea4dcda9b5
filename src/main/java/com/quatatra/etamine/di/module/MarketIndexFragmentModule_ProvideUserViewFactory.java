/*
 * Supplies the market index contract view kept in a MarketIndexFragmentModule; get delegates to
 * the static provideUserView, which any caller holding a module can use directly.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketIndexFragmentModule_ProvideUserViewFactory implements Factory<MarketIndexFragmentContract.View> {
  private final MarketIndexFragmentModule module;

  public MarketIndexFragmentModule_ProvideUserViewFactory(MarketIndexFragmentModule module) {
    this.module = module;
  }

  @Override
  public MarketIndexFragmentContract.View get() {
    return provideUserView(module);
  }

  public static MarketIndexFragmentModule_ProvideUserViewFactory create(MarketIndexFragmentModule module) {
    return new MarketIndexFragmentModule_ProvideUserViewFactory(module);
  }

  /**
   * A null view makes this throw NullPointerException with the message below, so a non-null view
   * must reach the module constructor.
   */
  public static MarketIndexFragmentContract.View provideUserView(MarketIndexFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
