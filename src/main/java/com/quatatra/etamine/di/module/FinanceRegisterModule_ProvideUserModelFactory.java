/*
 * Dagger Factory for FinanceRegisterContract.Model. get takes a FinanceRegisterModel from the
 * stored Provider and hands it to FinanceRegisterModule.provideUserModel, which returns it as the
 * interface. The static provideUserModel holds the module call plus a null check that throws a
 * NullPointerException with the message below.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.FinanceRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceRegisterModule_ProvideUserModelFactory implements Factory<FinanceRegisterContract.Model> {
  private final FinanceRegisterModule module;

  private final Provider<FinanceRegisterModel> modelProvider;

  public FinanceRegisterModule_ProvideUserModelFactory(FinanceRegisterModule module, Provider<FinanceRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FinanceRegisterContract.Model get() {
    // The Provider is queried on each call, so this factory itself never caches a model.
    return provideUserModel(module, modelProvider.get());
  }

  public static FinanceRegisterModule_ProvideUserModelFactory create(FinanceRegisterModule module,
      Provider<FinanceRegisterModel> modelProvider) {
    return new FinanceRegisterModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static FinanceRegisterContract.Model provideUserModel(FinanceRegisterModule instance, FinanceRegisterModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
