/*
 * Dagger factory for CommentListContract.View that returns the mView held by CommentListModule on
 * each get.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProvideUserViewFactory implements Factory<CommentListContract.View> {
  private final CommentListModule module;

  public CommentListModule_ProvideUserViewFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListContract.View get() {
    return provideUserView(module);
  }

  public static CommentListModule_ProvideUserViewFactory create(CommentListModule module) {
    return new CommentListModule_ProvideUserViewFactory(module);
  }

  public static CommentListContract.View provideUserView(CommentListModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
