/*
 * Dagger Factory for EnterpriseDetailContract.Model. On each get it takes an EnterpriseDetailModel
 * from modelProvider and passes it through EnterpriseDetailModule.provideUserModel, which hands it
 * back as the interface. The static provideUserModel does the module call inside checkNotNull, so
 * a null result turns into a NullPointerException.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.EnterpriseDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterpriseDetailModule_ProvideUserModelFactory
    implements Factory<EnterpriseDetailContract.Model> {
  private final EnterpriseDetailModule module;

  private final Provider<EnterpriseDetailModel> modelProvider;

  public EnterpriseDetailModule_ProvideUserModelFactory(
      EnterpriseDetailModule module, Provider<EnterpriseDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnterpriseDetailContract.Model get() {
    // modelProvider.get runs on every call; any reuse of one model comes from the Provider's
    // scoping.
    return provideUserModel(module, modelProvider.get());
  }

  public static EnterpriseDetailModule_ProvideUserModelFactory create(
      EnterpriseDetailModule module, Provider<EnterpriseDetailModel> modelProvider) {
    return new EnterpriseDetailModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static EnterpriseDetailContract.Model provideUserModel(
      EnterpriseDetailModule instance, EnterpriseDetailModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
