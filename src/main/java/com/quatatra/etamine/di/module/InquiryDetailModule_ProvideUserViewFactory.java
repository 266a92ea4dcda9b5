/*
 * Hands out the inquiry detail contract view held by an InquiryDetailModule, going through the
 * static provideUserView on each get call.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.InquiryDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InquiryDetailModule_ProvideUserViewFactory
    implements Factory<InquiryDetailContract.View> {
  private final InquiryDetailModule module;

  public InquiryDetailModule_ProvideUserViewFactory(InquiryDetailModule module) {
    this.module = module;
  }

  @Override
  public InquiryDetailContract.View get() {
    return provideUserView(module);
  }

  public static InquiryDetailModule_ProvideUserViewFactory create(InquiryDetailModule module) {
    return new InquiryDetailModule_ProvideUserViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, this throws NullPointerException rather than
   * returning null, so injection fails at this point.
   */
  public static InquiryDetailContract.View provideUserView(InquiryDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
