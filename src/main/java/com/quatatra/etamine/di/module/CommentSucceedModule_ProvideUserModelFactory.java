/*
 * Dagger factory for the CommentSucceedContract.Model binding. get obtains a CommentSucceedModel
 * from modelProvider and passes it to the module's provideUserModel, which returns it unchanged as
 * the interface.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.model.CommentSucceedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentSucceedModule_ProvideUserModelFactory implements Factory<CommentSucceedContract.Model> {
  private final CommentSucceedModule module;

  private final Provider<CommentSucceedModel> modelProvider;

  public CommentSucceedModule_ProvideUserModelFactory(CommentSucceedModule module, Provider<CommentSucceedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentSucceedContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static CommentSucceedModule_ProvideUserModelFactory create(CommentSucceedModule module,
      Provider<CommentSucceedModel> modelProvider) {
    return new CommentSucceedModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static CommentSucceedContract.Model provideUserModel(CommentSucceedModule instance, CommentSucceedModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
