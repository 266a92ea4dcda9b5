/*
 * Dagger Factory that reads the ConfirmInquiryContract.View from a ConfirmInquiryModule through
 * its provideUserView. get and the static provideUserView share one path, and a null view makes
 * checkNotNull throw a NullPointerException instead of returning it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmInquiryModule_ProvideUserViewFactory
    implements Factory<ConfirmInquiryContract.View> {
  private final ConfirmInquiryModule module;

  public ConfirmInquiryModule_ProvideUserViewFactory(ConfirmInquiryModule module) {
    this.module = module;
  }

  @Override
  public ConfirmInquiryContract.View get() {
    return provideUserView(module);
  }

  /**
   * Same as the constructor; the factory holds only the module and caches nothing.
   */
  public static ConfirmInquiryModule_ProvideUserViewFactory create(ConfirmInquiryModule module) {
    return new ConfirmInquiryModule_ProvideUserViewFactory(module);
  }

  public static ConfirmInquiryContract.View provideUserView(ConfirmInquiryModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
