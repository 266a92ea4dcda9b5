/*
 * Exposes RegisterModule.provideUserView as a Dagger Factory, returning the module's view on each
 * get() after a null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideUserViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideUserViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return provideUserView(module);
  }

  public static RegisterModule_ProvideUserViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideUserViewFactory(module);
  }

  public static RegisterContract.View provideUserView(RegisterModule instance) {
    // A null view triggers NullPointerException with this message rather than a null injection.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
