/*
 * Adapts ServiceGoodsModule.provideUserModel to Dagger's Factory. get() takes a ServiceGoodsModel
 * from the stored provider, passes it to the module and returns the contract Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.model.ServiceGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceGoodsModule_ProvideUserModelFactory implements Factory<ServiceGoodsContract.Model> {
  private final ServiceGoodsModule module;

  private final Provider<ServiceGoodsModel> modelProvider;

  public ServiceGoodsModule_ProvideUserModelFactory(ServiceGoodsModule module, Provider<ServiceGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceGoodsContract.Model get() {
    // Resolving the provider before the module call means any error from building the model
    // surfaces here.
    return provideUserModel(module, modelProvider.get());
  }

  public static ServiceGoodsModule_ProvideUserModelFactory create(ServiceGoodsModule module, Provider<ServiceGoodsModel> modelProvider) {
    return new ServiceGoodsModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ServiceGoodsContract.Model provideUserModel(ServiceGoodsModule instance, ServiceGoodsModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
