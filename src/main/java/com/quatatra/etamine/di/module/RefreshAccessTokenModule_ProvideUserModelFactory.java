/*
 * Serves RefreshAccessTokenModule.provideUserModel through Dagger's Factory interface. The
 * constructor stores the module and a RefreshAccessTokenModel provider. Each get() resolves that
 * provider and returns the module's result as the contract Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.RefreshAccessTokenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefreshAccessTokenModule_ProvideUserModelFactory
    implements Factory<RefreshAccessTokenContract.Model> {
  private final RefreshAccessTokenModule module;

  private final Provider<RefreshAccessTokenModel> modelProvider;

  public RefreshAccessTokenModule_ProvideUserModelFactory(
      RefreshAccessTokenModule module, Provider<RefreshAccessTokenModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefreshAccessTokenContract.Model get() {
    // The model is resolved first and then handed to the module, so the module never creates it
    // itself.
    return provideUserModel(module, modelProvider.get());
  }

  public static RefreshAccessTokenModule_ProvideUserModelFactory create(
      RefreshAccessTokenModule module, Provider<RefreshAccessTokenModel> modelProvider) {
    return new RefreshAccessTokenModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static RefreshAccessTokenContract.Model provideUserModel(
      RefreshAccessTokenModule instance, RefreshAccessTokenModel model) {
    // A null is turned into a NullPointerException carrying this message, because the module
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
