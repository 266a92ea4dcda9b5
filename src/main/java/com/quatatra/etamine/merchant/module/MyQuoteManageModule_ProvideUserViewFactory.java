/*
 * Dagger factory exposing the view held by MyQuoteManageModule. get() calls the static
 * provideUserView with the stored module.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuoteManageModule_ProvideUserViewFactory implements Factory<MyQuoteManageContract.View> {
  private final MyQuoteManageModule module;

  public MyQuoteManageModule_ProvideUserViewFactory(MyQuoteManageModule module) {
    this.module = module;
  }

  @Override
  public MyQuoteManageContract.View get() {
    return provideUserView(module);
  }

  public static MyQuoteManageModule_ProvideUserViewFactory create(MyQuoteManageModule module) {
    return new MyQuoteManageModule_ProvideUserViewFactory(module);
  }

  /**
   * A null view triggers a NullPointerException with this message, so the failure surfaces during
   * injection.
   */
  public static MyQuoteManageContract.View provideUserView(MyQuoteManageModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
