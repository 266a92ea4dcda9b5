/*
 * Dagger factory for BannerContract.Model that obtains a BannerModel from modelProvider on every
 * get and returns it through the module's pass-through provider.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.BannerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerModule_ProvideUserModelFactory implements Factory<BannerContract.Model> {
  private final BannerModule module;

  private final Provider<BannerModel> modelProvider;

  public BannerModule_ProvideUserModelFactory(BannerModule module, Provider<BannerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BannerContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static BannerModule_ProvideUserModelFactory create(BannerModule module, Provider<BannerModel> modelProvider) {
    return new BannerModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static BannerContract.Model provideUserModel(BannerModule instance, BannerModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
