/*
 * Dagger factory that returns the view stored in ProductAddModule through the static
 * provideUserView.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.ProductQuoteAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductAddModule_ProvideUserViewFactory implements Factory<ProductQuoteAddContract.View> {
  private final ProductAddModule module;

  public ProductAddModule_ProvideUserViewFactory(ProductAddModule module) {
    this.module = module;
  }

  @Override
  public ProductQuoteAddContract.View get() {
    return provideUserView(module);
  }

  public static ProductAddModule_ProvideUserViewFactory create(ProductAddModule module) {
    return new ProductAddModule_ProvideUserViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module holds a null view, so injection
   * fails early.
   */
  public static ProductQuoteAddContract.View provideUserView(ProductAddModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
