/*
 * Returns the goods-search view stored in the module whenever the graph asks for it. get() and the
 * static provideUserView share the same null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.FindGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindGoodsModule_ProvideUserViewFactory
    implements Factory<FindGoodsContract.View> {
  private final FindGoodsModule module;

  public FindGoodsModule_ProvideUserViewFactory(FindGoodsModule module) {
    this.module = module;
  }

  @Override
  public FindGoodsContract.View get() {
    return provideUserView(module);
  }

  public static FindGoodsModule_ProvideUserViewFactory create(FindGoodsModule module) {
    return new FindGoodsModule_ProvideUserViewFactory(module);
  }

  public static FindGoodsContract.View provideUserView(FindGoodsModule instance) {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
