/*
 * Dagger factory for the commit view held by ProductQuoteModule. get() calls the static
 * provideCommitView with the stored module.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.ProductQuoteCommitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductQuoteModule_ProvideCommitViewFactory implements Factory<ProductQuoteCommitContract.View> {
  private final ProductQuoteModule module;

  public ProductQuoteModule_ProvideCommitViewFactory(ProductQuoteModule module) {
    this.module = module;
  }

  @Override
  public ProductQuoteCommitContract.View get() {
    return provideCommitView(module);
  }

  public static ProductQuoteModule_ProvideCommitViewFactory create(ProductQuoteModule module) {
    return new ProductQuoteModule_ProvideCommitViewFactory(module);
  }

  /**
   * A null commit view makes checkNotNull throw a NullPointerException with this message, so a
   * module built without it fails at injection time.
   */
  public static ProductQuoteCommitContract.View provideCommitView(ProductQuoteModule instance) {
    return Preconditions.checkNotNull(instance.provideCommitView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
