/*
 * Dagger factory that supplies MerchantContract.Model for the product quote activity: get()
 * obtains a MerchantModel from modelProvider and passes it through
 * ProductQuoteModule.provideUserModel.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.model.MerchantModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductQuoteModule_ProvideUserModelFactory implements Factory<MerchantContract.Model> {
  private final ProductQuoteModule module;

  private final Provider<MerchantModel> modelProvider;

  public ProductQuoteModule_ProvideUserModelFactory(ProductQuoteModule module, Provider<MerchantModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantContract.Model get() {
    // Each get() requests a model from modelProvider again, and this class stores none.
    return provideUserModel(module, modelProvider.get());
  }

  public static ProductQuoteModule_ProvideUserModelFactory create(ProductQuoteModule module, Provider<MerchantModel> modelProvider) {
    return new ProductQuoteModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MerchantContract.Model provideUserModel(ProductQuoteModule instance, MerchantModel model) {
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
