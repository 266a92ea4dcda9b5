/*
 * Dagger Factory for CreditApplyContract.Model. get takes a CreditApplyModel from the stored
 * Provider and passes it to CreditApplyModule.provideUserModel, which returns it as the interface.
 * The static provideUserModel performs that call with a null check that throws a
 * NullPointerException carrying the message below.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.model.CreditApplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditApplyModule_ProvideUserModelFactory implements Factory<CreditApplyContract.Model> {
  private final CreditApplyModule module;

  private final Provider<CreditApplyModel> modelProvider;

  public CreditApplyModule_ProvideUserModelFactory(CreditApplyModule module, Provider<CreditApplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreditApplyContract.Model get() {
    // A fresh modelProvider.get happens on every call; reuse of one instance depends on the
    // Provider.
    return provideUserModel(module, modelProvider.get());
  }

  public static CreditApplyModule_ProvideUserModelFactory create(CreditApplyModule module,
      Provider<CreditApplyModel> modelProvider) {
    return new CreditApplyModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static CreditApplyContract.Model provideUserModel(CreditApplyModule instance, CreditApplyModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
