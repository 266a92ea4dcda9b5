/*
 * Supplies MerchantHomeContract.Model by taking a MerchantHomeFragmentModel from modelProvider,
 * passing it through MerchantHomeFragmentModule.provideUserModel, and rejecting null. The static
 * create builds the factory from a module and a provider; the static provideUserModel does the
 * same resolution for a model already in hand.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.merchant.model.MerchantHomeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantHomeFragmentModule_ProvideUserModelFactory implements Factory<MerchantHomeContract.Model> {
  private final MerchantHomeFragmentModule module;

  private final Provider<MerchantHomeFragmentModel> modelProvider;

  public MerchantHomeFragmentModule_ProvideUserModelFactory(MerchantHomeFragmentModule module, Provider<MerchantHomeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantHomeContract.Model get() {
    // The provider is queried on every get call rather than once at construction.
    return provideUserModel(module, modelProvider.get());
  }

  public static MerchantHomeFragmentModule_ProvideUserModelFactory create(MerchantHomeFragmentModule module, Provider<MerchantHomeFragmentModel> modelProvider) {
    return new MerchantHomeFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message below on a null result.
   */
  public static MerchantHomeContract.Model provideUserModel(MerchantHomeFragmentModule instance, MerchantHomeFragmentModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
