/*
 * Hands out the view held by a MarketActivityModule as MarketActivityContract.View, with get
 * delegating to the static provideUserView.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.market.contract.MarketActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketActivityModule_ProvideUserViewFactory implements Factory<MarketActivityContract.View> {
  private final MarketActivityModule module;

  public MarketActivityModule_ProvideUserViewFactory(MarketActivityModule module) {
    this.module = module;
  }

  @Override
  public MarketActivityContract.View get() {
    return provideUserView(module);
  }

  public static MarketActivityModule_ProvideUserViewFactory create(MarketActivityModule module) {
    return new MarketActivityModule_ProvideUserViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module's view is null, so injection fails here rather
   * than handing null to whatever depends on the view.
   */
  public static MarketActivityContract.View provideUserView(MarketActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
