/*
 * Dagger Factory that hands out the CreditApplyContract.View held by a CreditApplyModule. get
 * delegates to the static provideUserView, which reads the module's view. A null view triggers a
 * NullPointerException rather than being returned.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CreditApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditApplyModule_ProvideUserViewFactory implements Factory<CreditApplyContract.View> {
  private final CreditApplyModule module;

  public CreditApplyModule_ProvideUserViewFactory(CreditApplyModule module) {
    this.module = module;
  }

  @Override
  public CreditApplyContract.View get() {
    return provideUserView(module);
  }

  /**
   * Equivalent to the constructor; the factory keeps only the module reference.
   */
  public static CreditApplyModule_ProvideUserViewFactory create(CreditApplyModule module) {
    return new CreditApplyModule_ProvideUserViewFactory(module);
  }

  public static CreditApplyContract.View provideUserView(CreditApplyModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
