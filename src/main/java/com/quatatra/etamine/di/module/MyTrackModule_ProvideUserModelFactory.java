/*
 * Supplies MyTrackContract.Model by pulling a MyTrackModel from modelProvider and passing it
 * through MyTrackModule.provideUserModel. create builds the factory, and the static
 * provideUserModel applies the same null check to a model already in hand.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.MyTrackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTrackModule_ProvideUserModelFactory
    implements Factory<MyTrackContract.Model> {
  private final MyTrackModule module;

  private final Provider<MyTrackModel> modelProvider;

  public MyTrackModule_ProvideUserModelFactory(
      MyTrackModule module, Provider<MyTrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyTrackContract.Model get() {
    // The provider is queried on every call.
    return provideUserModel(module, modelProvider.get());
  }

  public static MyTrackModule_ProvideUserModelFactory create(
      MyTrackModule module, Provider<MyTrackModel> modelProvider) {
    return new MyTrackModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static MyTrackContract.Model provideUserModel(
      MyTrackModule instance, MyTrackModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
