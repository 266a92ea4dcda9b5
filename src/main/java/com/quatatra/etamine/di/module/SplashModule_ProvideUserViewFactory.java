/*
 * Dagger factory for SplashContract.View. It returns the view held by the module, so a module
 * built with a null view makes every get throw.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideUserViewFactory
    implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideUserViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideUserView(module);
  }

  public static SplashModule_ProvideUserViewFactory create(SplashModule module) {
    return new SplashModule_ProvideUserViewFactory(module);
  }

  public static SplashContract.View provideUserView(SplashModule instance) {
    // Static entry point, usable without a factory instance; it keeps the same null check.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
