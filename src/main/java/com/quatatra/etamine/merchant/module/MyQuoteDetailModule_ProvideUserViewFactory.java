/*
 * Dagger factory that hands out the view stored in MyQuoteDetailModule by calling the static
 * provideUserView with the module it was created with.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuoteDetailModule_ProvideUserViewFactory implements Factory<MyQuoteDetailContract.View> {
  private final MyQuoteDetailModule module;

  public MyQuoteDetailModule_ProvideUserViewFactory(MyQuoteDetailModule module) {
    this.module = module;
  }

  @Override
  public MyQuoteDetailContract.View get() {
    return provideUserView(module);
  }

  public static MyQuoteDetailModule_ProvideUserViewFactory create(MyQuoteDetailModule module) {
    return new MyQuoteDetailModule_ProvideUserViewFactory(module);
  }

  /**
   * Rejects a null view with a NullPointerException carrying this message, making a missing view
   * fail at injection time.
   */
  public static MyQuoteDetailContract.View provideUserView(MyQuoteDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
