/*
 * Returns the inquiry management contract view stored in an InquiryManageFragmentModule; get
 * delegates to the static provideUserView, which can also be called directly with any module
 * instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InquiryManageFragmentModule_ProvideUserViewFactory
    implements Factory<InquiryManageFragmentContract.View> {
  private final InquiryManageFragmentModule module;

  public InquiryManageFragmentModule_ProvideUserViewFactory(InquiryManageFragmentModule module) {
    this.module = module;
  }

  @Override
  public InquiryManageFragmentContract.View get() {
    return provideUserView(module);
  }

  public static InquiryManageFragmentModule_ProvideUserViewFactory create(InquiryManageFragmentModule module) {
    return new InquiryManageFragmentModule_ProvideUserViewFactory(module);
  }

  /**
   * Rejects a null view with NullPointerException, so a non-null view must be passed to the
   * module's constructor before injection.
   */
  public static InquiryManageFragmentContract.View provideUserView(InquiryManageFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
