/*
 * Returns the view stored in a MerchantHomeFragmentModule as MerchantHomeContract.View, with get
 * delegating to the static provideUserView.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.merchant.contract.MerchantHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantHomeFragmentModule_ProvideUserViewFactory implements Factory<MerchantHomeContract.View> {
  private final MerchantHomeFragmentModule module;

  public MerchantHomeFragmentModule_ProvideUserViewFactory(MerchantHomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public MerchantHomeContract.View get() {
    return provideUserView(module);
  }

  public static MerchantHomeFragmentModule_ProvideUserViewFactory create(MerchantHomeFragmentModule module) {
    return new MerchantHomeFragmentModule_ProvideUserViewFactory(module);
  }

  /**
   * When the module was built with a null view, this throws NullPointerException, so injection
   * fails here instead of passing null on.
   */
  public static MerchantHomeContract.View provideUserView(MerchantHomeFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
