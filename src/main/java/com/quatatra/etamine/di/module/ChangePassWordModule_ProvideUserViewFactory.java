/*
 * Dagger factory for the ChangePassWordContract.View binding. It returns the view stored in the
 * module and does no caching of its own.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ChangePassWordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePassWordModule_ProvideUserViewFactory
    implements Factory<ChangePassWordContract.View> {
  private final ChangePassWordModule module;

  public ChangePassWordModule_ProvideUserViewFactory(ChangePassWordModule module) {
    this.module = module;
  }

  @Override
  public ChangePassWordContract.View get() {
    return provideUserView(module);
  }

  public static ChangePassWordModule_ProvideUserViewFactory create(ChangePassWordModule module) {
    return new ChangePassWordModule_ProvideUserViewFactory(module);
  }

  public static ChangePassWordContract.View provideUserView(ChangePassWordModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
