/*
 * Dagger factory for CommentListContract.Model. On each get it takes a CommentListModel from
 * modelProvider and routes it through the module, which returns the same object under the
 * interface type.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CommentListContract;
import com.quatatra.etamine.mvp.model.CommentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListModule_ProvideUserModelFactory implements Factory<CommentListContract.Model> {
  private final CommentListModule module;

  private final Provider<CommentListModel> modelProvider;

  public CommentListModule_ProvideUserModelFactory(CommentListModule module, Provider<CommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentListContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static CommentListModule_ProvideUserModelFactory create(CommentListModule module,
      Provider<CommentListModel> modelProvider) {
    return new CommentListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static CommentListContract.Model provideUserModel(CommentListModule instance, CommentListModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
