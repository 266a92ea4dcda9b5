/*
 * Dagger Factory that supplies the GoodsListContract.View held by a GoodsListModule. get forwards
 * to the static provideUserView, which reads the module's view. A null view raises a
 * NullPointerException rather than being returned.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.GoodsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListModule_ProvideUserViewFactory
    implements Factory<GoodsListContract.View> {
  private final GoodsListModule module;

  public GoodsListModule_ProvideUserViewFactory(GoodsListModule module) {
    this.module = module;
  }

  @Override
  public GoodsListContract.View get() {
    return provideUserView(module);
  }

  /**
   * Same as the constructor; the factory caches nothing.
   */
  public static GoodsListModule_ProvideUserViewFactory create(GoodsListModule module) {
    return new GoodsListModule_ProvideUserViewFactory(module);
  }

  public static GoodsListContract.View provideUserView(GoodsListModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
