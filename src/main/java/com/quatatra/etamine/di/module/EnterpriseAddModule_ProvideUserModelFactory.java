/*
 * Dagger Factory for EnterpriseAddContract.Model. Each get pulls an EnterpriseAddModel from
 * modelProvider, then runs it through EnterpriseAddModule.provideUserModel, which returns it
 * unchanged. The static provideUserModel is where the module call and the non-null check live, so
 * callers that already hold a model can use it directly.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.model.EnterpriseAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterpriseAddModule_ProvideUserModelFactory
    implements Factory<EnterpriseAddContract.Model> {
  private final EnterpriseAddModule module;

  private final Provider<EnterpriseAddModel> modelProvider;

  public EnterpriseAddModule_ProvideUserModelFactory(
      EnterpriseAddModule module, Provider<EnterpriseAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnterpriseAddContract.Model get() {
    // The model is fetched on each call, with no caching here.
    return provideUserModel(module, modelProvider.get());
  }

  public static EnterpriseAddModule_ProvideUserModelFactory create(
      EnterpriseAddModule module, Provider<EnterpriseAddModel> modelProvider) {
    return new EnterpriseAddModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static EnterpriseAddContract.Model provideUserModel(
      EnterpriseAddModule instance, EnterpriseAddModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
