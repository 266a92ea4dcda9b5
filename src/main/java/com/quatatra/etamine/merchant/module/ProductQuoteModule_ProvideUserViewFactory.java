/*
 * Dagger factory that returns the quote view stored in ProductQuoteModule through the static
 * provideUserView.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.ProductQuoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductQuoteModule_ProvideUserViewFactory implements Factory<ProductQuoteContract.View> {
  private final ProductQuoteModule module;

  public ProductQuoteModule_ProvideUserViewFactory(ProductQuoteModule module) {
    this.module = module;
  }

  @Override
  public ProductQuoteContract.View get() {
    return provideUserView(module);
  }

  public static ProductQuoteModule_ProvideUserViewFactory create(ProductQuoteModule module) {
    return new ProductQuoteModule_ProvideUserViewFactory(module);
  }

  /**
   * Rejects a null quote view with a NullPointerException carrying this message, so the error
   * shows up during injection.
   */
  public static ProductQuoteContract.View provideUserView(ProductQuoteModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
