/*
 * Hands out the CommentSucceedContract.View held by a CommentSucceedModule through Dagger's
 * Factory interface. Both get and the static provideUserView go through the module's
 * provideUserView. A null result is never returned: Preconditions.checkNotNull throws a
 * NullPointerException carrying the message instead.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CommentSucceedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentSucceedModule_ProvideUserViewFactory implements Factory<CommentSucceedContract.View> {
  private final CommentSucceedModule module;

  public CommentSucceedModule_ProvideUserViewFactory(CommentSucceedModule module) {
    this.module = module;
  }

  @Override
  public CommentSucceedContract.View get() {
    return provideUserView(module);
  }

  /**
   * Does the same as the constructor and keeps no cache, so each get asks the module again.
   */
  public static CommentSucceedModule_ProvideUserViewFactory create(CommentSucceedModule module) {
    return new CommentSucceedModule_ProvideUserViewFactory(module);
  }

  public static CommentSucceedContract.View provideUserView(CommentSucceedModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
