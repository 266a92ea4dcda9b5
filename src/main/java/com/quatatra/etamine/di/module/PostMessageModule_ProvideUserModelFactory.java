/*
 * Serves PostMessageModule.provideUserModel as a Dagger Factory. Each get() requests a
 * PostMessageModel from the provider, passes it to the module and returns the non-null contract
 * Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.model.PostMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostMessageModule_ProvideUserModelFactory
    implements Factory<PostMessageContract.Model> {
  private final PostMessageModule module;

  private final Provider<PostMessageModel> modelProvider;

  public PostMessageModule_ProvideUserModelFactory(
      PostMessageModule module, Provider<PostMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostMessageContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static PostMessageModule_ProvideUserModelFactory create(
      PostMessageModule module, Provider<PostMessageModel> modelProvider) {
    return new PostMessageModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Static, so it can be called with any module instance and model without building a factory; the
   * module's result is checked for null before returning.
   */
  public static PostMessageContract.Model provideUserModel(
      PostMessageModule instance, PostMessageModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
