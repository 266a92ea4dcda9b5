/*
 * Dagger factory for BannerContract.View that returns the view the BannerModule was constructed
 * with.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.BannerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerModule_ProvideUserViewFactory implements Factory<BannerContract.View> {
  private final BannerModule module;

  public BannerModule_ProvideUserViewFactory(BannerModule module) {
    this.module = module;
  }

  @Override
  public BannerContract.View get() {
    return provideUserView(module);
  }

  public static BannerModule_ProvideUserViewFactory create(BannerModule module) {
    return new BannerModule_ProvideUserViewFactory(module);
  }

  public static BannerContract.View provideUserView(BannerModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
