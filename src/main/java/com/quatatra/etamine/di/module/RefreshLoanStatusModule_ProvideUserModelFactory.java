/*
 * Produces the loan-status refresh contract's model for the graph. Each get() takes a
 * RefreshLoanStatusModel from modelProvider, passes it through the module's provideUserModel and
 * checks the result is not null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.model.RefreshLoanStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefreshLoanStatusModule_ProvideUserModelFactory
    implements Factory<RefreshLoanStatusContract.Model> {
  private final RefreshLoanStatusModule module;

  private final Provider<RefreshLoanStatusModel> modelProvider;

  public RefreshLoanStatusModule_ProvideUserModelFactory(
      RefreshLoanStatusModule module, Provider<RefreshLoanStatusModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefreshLoanStatusContract.Model get() {
    // The provider is consulted on every call and nothing is cached here, so whether callers share
    // one model depends on how modelProvider was built.
    return provideUserModel(module, modelProvider.get());
  }

  public static RefreshLoanStatusModule_ProvideUserModelFactory create(
      RefreshLoanStatusModule module, Provider<RefreshLoanStatusModel> modelProvider) {
    return new RefreshLoanStatusModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static RefreshLoanStatusContract.Model provideUserModel(
      RefreshLoanStatusModule instance, RefreshLoanStatusModel model) {
    // Throws NullPointerException with this message if the module returns null, so a missing model
    // fails during injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
