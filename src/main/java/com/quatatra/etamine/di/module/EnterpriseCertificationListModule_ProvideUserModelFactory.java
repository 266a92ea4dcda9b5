/*
 * Dagger Factory for EnterpriseCertificationListContract.Model. get obtains an
 * EnterpriseCertificationListModel from the stored Provider and passes it to
 * EnterpriseCertificationListModule.provideUserModel, which returns it unchanged. The static
 * provideUserModel carries out that call and the null check, so a null result raises a
 * NullPointerException with the message below instead of reaching the caller.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.model.EnterpriseCertificationListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterpriseCertificationListModule_ProvideUserModelFactory
    implements Factory<EnterpriseCertificationListContract.Model> {
  private final EnterpriseCertificationListModule module;

  private final Provider<EnterpriseCertificationListModel> modelProvider;

  public EnterpriseCertificationListModule_ProvideUserModelFactory(
      EnterpriseCertificationListModule module, Provider<EnterpriseCertificationListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnterpriseCertificationListContract.Model get() {
    // The Provider is asked first and on every call, so whether instances repeat is decided by the
    // Provider's binding, not by this factory.
    return provideUserModel(module, modelProvider.get());
  }

  public static EnterpriseCertificationListModule_ProvideUserModelFactory create(
      EnterpriseCertificationListModule module, Provider<EnterpriseCertificationListModel> modelProvider) {
    return new EnterpriseCertificationListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static EnterpriseCertificationListContract.Model provideUserModel(
      EnterpriseCertificationListModule instance, EnterpriseCertificationListModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
