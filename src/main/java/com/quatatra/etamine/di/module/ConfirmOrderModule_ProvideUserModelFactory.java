/*
 * Dagger Factory for ConfirmOrderContract.Model. Each get obtains a ConfirmOrderModel from
 * modelProvider and passes it through ConfirmOrderModule.provideUserModel, which returns it
 * unchanged. The static provideUserModel wraps that call in Preconditions.checkNotNull, so a null
 * result becomes a NullPointerException rather than a return value.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.model.ConfirmOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmOrderModule_ProvideUserModelFactory implements Factory<ConfirmOrderContract.Model> {
  private final ConfirmOrderModule module;

  private final Provider<ConfirmOrderModel> modelProvider;

  public ConfirmOrderModule_ProvideUserModelFactory(ConfirmOrderModule module, Provider<ConfirmOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmOrderContract.Model get() {
    // The Provider is queried on every call; this factory stores no result of its own.
    return provideUserModel(module, modelProvider.get());
  }

  public static ConfirmOrderModule_ProvideUserModelFactory create(ConfirmOrderModule module,
      Provider<ConfirmOrderModel> modelProvider) {
    return new ConfirmOrderModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ConfirmOrderContract.Model provideUserModel(ConfirmOrderModule instance, ConfirmOrderModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
