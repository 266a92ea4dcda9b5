/*
 * Dagger Factory that returns the CompareGoodsContract.View stored in a CompareModule. Both get
 * and the static provideUserView read it through the module's provideUserView. If that view is
 * null, checkNotNull throws instead of returning it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CompareGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareModule_ProvideUserViewFactory
    implements Factory<CompareGoodsContract.View> {
  private final CompareModule module;

  public CompareModule_ProvideUserViewFactory(CompareModule module) {
    this.module = module;
  }

  @Override
  public CompareGoodsContract.View get() {
    return provideUserView(module);
  }

  public static CompareModule_ProvideUserViewFactory create(CompareModule module) {
    return new CompareModule_ProvideUserViewFactory(module);
  }

  /**
   * Being static, it can be called with a module alone, without building a factory.
   */
  public static CompareGoodsContract.View provideUserView(CompareModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
