/*
 * Supplies MyLikeContract.Model by pulling a MyLikeModel from modelProvider and passing it through
 * MyLikeModule.provideUserModel. The provider is asked on each get, so successive calls return one
 * shared model only if that provider shares it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.model.MyLikeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyLikeModule_ProvideUserModelFactory
    implements Factory<MyLikeContract.Model> {
  private final MyLikeModule module;

  private final Provider<MyLikeModel> modelProvider;

  public MyLikeModule_ProvideUserModelFactory(
      MyLikeModule module, Provider<MyLikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyLikeContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static MyLikeModule_ProvideUserModelFactory create(
      MyLikeModule module, Provider<MyLikeModel> modelProvider) {
    return new MyLikeModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static MyLikeContract.Model provideUserModel(
      MyLikeModule instance, MyLikeModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
