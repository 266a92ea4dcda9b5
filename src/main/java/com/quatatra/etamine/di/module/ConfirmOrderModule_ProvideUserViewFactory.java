/*
 * Dagger Factory that returns the ConfirmOrderContract.View stored in a ConfirmOrderModule. Both
 * get and the static provideUserView go through the module's provideUserView. If the view is null,
 * a NullPointerException is thrown instead of null being returned.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmOrderModule_ProvideUserViewFactory implements Factory<ConfirmOrderContract.View> {
  private final ConfirmOrderModule module;

  public ConfirmOrderModule_ProvideUserViewFactory(ConfirmOrderModule module) {
    this.module = module;
  }

  @Override
  public ConfirmOrderContract.View get() {
    return provideUserView(module);
  }

  public static ConfirmOrderModule_ProvideUserViewFactory create(ConfirmOrderModule module) {
    return new ConfirmOrderModule_ProvideUserViewFactory(module);
  }

  /**
   * Static, so it needs only a module instance and no factory object.
   */
  public static ConfirmOrderContract.View provideUserView(ConfirmOrderModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
