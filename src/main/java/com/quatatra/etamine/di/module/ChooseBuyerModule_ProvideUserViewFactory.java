/*
 * Dagger factory for ChooseBuyerContract.View that returns whatever view the ChooseBuyerModule
 * holds, reading it fresh on each get.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseBuyerModule_ProvideUserViewFactory
    implements Factory<ChooseBuyerContract.View> {
  private final ChooseBuyerModule module;

  public ChooseBuyerModule_ProvideUserViewFactory(ChooseBuyerModule module) {
    this.module = module;
  }

  @Override
  public ChooseBuyerContract.View get() {
    return provideUserView(module);
  }

  public static ChooseBuyerModule_ProvideUserViewFactory create(ChooseBuyerModule module) {
    return new ChooseBuyerModule_ProvideUserViewFactory(module);
  }

  public static ChooseBuyerContract.View provideUserView(ChooseBuyerModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
