/*
 * Dagger factory that supplies MerchantContract.Model for the product add screen: get() takes a
 * MerchantModel from modelProvider and passes it through ProductAddModule.provideUserModel.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.model.MerchantModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductAddModule_ProvideUserModelFactory implements Factory<MerchantContract.Model> {
  private final ProductAddModule module;

  private final Provider<MerchantModel> modelProvider;

  public ProductAddModule_ProvideUserModelFactory(ProductAddModule module, Provider<MerchantModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantContract.Model get() {
    // modelProvider is queried on every get(), and nothing is cached here.
    return provideUserModel(module, modelProvider.get());
  }

  public static ProductAddModule_ProvideUserModelFactory create(ProductAddModule module, Provider<MerchantModel> modelProvider) {
    return new ProductAddModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MerchantContract.Model provideUserModel(ProductAddModule instance, MerchantModel model) {
    // A null from the module method raises a NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
