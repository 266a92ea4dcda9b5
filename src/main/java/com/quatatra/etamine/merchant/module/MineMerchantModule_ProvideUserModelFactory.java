/*
 * Dagger factory that turns MineMerchantModule.provideUserModel into a Provider of the contract
 * model: get() pulls a MineMerchantModel from modelProvider and routes it through the module
 * method.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.merchant.model.MineMerchantModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineMerchantModule_ProvideUserModelFactory implements Factory<MineMerchanContract.Model> {
  private final MineMerchantModule module;

  private final Provider<MineMerchantModel> modelProvider;

  public MineMerchantModule_ProvideUserModelFactory(MineMerchantModule module, Provider<MineMerchantModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineMerchanContract.Model get() {
    // A MineMerchantModel is requested from modelProvider on every get(), and this class caches
    // nothing.
    return provideUserModel(module, modelProvider.get());
  }

  public static MineMerchantModule_ProvideUserModelFactory create(MineMerchantModule module, Provider<MineMerchantModel> modelProvider) {
    return new MineMerchantModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MineMerchanContract.Model provideUserModel(MineMerchantModule instance, MineMerchantModel model) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of handing null to the presenter.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
