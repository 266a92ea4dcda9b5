/*
 * Supplies MyPublishContract.Model by taking a MyPublishModel from modelProvider and routing it
 * through MyPublishModule.provideUserModel. The provider is asked on every get, so whether calls
 * share one model depends on that provider.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.model.MyPublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyPublishModule_ProvideUserModelFactory
    implements Factory<MyPublishContract.Model> {
  private final MyPublishModule module;

  private final Provider<MyPublishModel> modelProvider;

  public MyPublishModule_ProvideUserModelFactory(
      MyPublishModule module, Provider<MyPublishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPublishContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static MyPublishModule_ProvideUserModelFactory create(
      MyPublishModule module, Provider<MyPublishModel> modelProvider) {
    return new MyPublishModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static MyPublishContract.Model provideUserModel(
      MyPublishModule instance, MyPublishModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
