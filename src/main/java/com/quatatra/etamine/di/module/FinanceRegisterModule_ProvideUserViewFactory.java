/*
 * Dagger Factory that hands out the FinanceRegisterContract.View stored in a
 * FinanceRegisterModule. get forwards to the static provideUserView, which reads the module's
 * view. A null view raises a NullPointerException instead of being returned.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinanceRegisterModule_ProvideUserViewFactory implements Factory<FinanceRegisterContract.View> {
  private final FinanceRegisterModule module;

  public FinanceRegisterModule_ProvideUserViewFactory(FinanceRegisterModule module) {
    this.module = module;
  }

  @Override
  public FinanceRegisterContract.View get() {
    return provideUserView(module);
  }

  /**
   * Equivalent to the constructor; each get asks the module again.
   */
  public static FinanceRegisterModule_ProvideUserViewFactory create(FinanceRegisterModule module) {
    return new FinanceRegisterModule_ProvideUserViewFactory(module);
  }

  public static FinanceRegisterContract.View provideUserView(FinanceRegisterModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
