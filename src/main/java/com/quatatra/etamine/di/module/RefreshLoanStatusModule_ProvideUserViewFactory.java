/*
 * Returns the loan-status refresh view that the module holds whenever the graph requests it. get()
 * and the static provideUserView share a single null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshLoanStatusModule_ProvideUserViewFactory
    implements Factory<RefreshLoanStatusContract.View> {
  private final RefreshLoanStatusModule module;

  public RefreshLoanStatusModule_ProvideUserViewFactory(RefreshLoanStatusModule module) {
    this.module = module;
  }

  @Override
  public RefreshLoanStatusContract.View get() {
    return provideUserView(module);
  }

  public static RefreshLoanStatusModule_ProvideUserViewFactory create(
      RefreshLoanStatusModule module) {
    return new RefreshLoanStatusModule_ProvideUserViewFactory(module);
  }

  public static RefreshLoanStatusContract.View provideUserView(RefreshLoanStatusModule instance) {
    // Throws NullPointerException with this message when the module was constructed with a null
    // view, which stops injection at that point.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
