/*
 * Dagger factory for CirclesListContract.Model. get fetches a CirclesListModel from modelProvider
 * and returns it through the module's pass-through provideUserModel as the interface type.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.model.CirclesListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CirclesListModule_ProvideUserModelFactory
    implements Factory<CirclesListContract.Model> {
  private final CirclesListModule module;

  private final Provider<CirclesListModel> modelProvider;

  public CirclesListModule_ProvideUserModelFactory(
      CirclesListModule module, Provider<CirclesListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CirclesListContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static CirclesListModule_ProvideUserModelFactory create(
      CirclesListModule module, Provider<CirclesListModel> modelProvider) {
    return new CirclesListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static CirclesListContract.Model provideUserModel(
      CirclesListModule instance, CirclesListModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
