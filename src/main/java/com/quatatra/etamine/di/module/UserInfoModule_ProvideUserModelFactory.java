/*
 * Dagger factory for UserInfoContract.Model. Each get takes a UserInfoModel from its provider,
 * runs it through the module's provideUserModel and returns the result, throwing rather than
 * returning null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserModelFactory
    implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserModelFactory(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static UserInfoModule_ProvideUserModelFactory create(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model provideUserModel(
      UserInfoModule instance, UserInfoModel model) {
    // provideUserModel passes its argument straight back, so this check fails only if the model
    // provider yields null, since the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
