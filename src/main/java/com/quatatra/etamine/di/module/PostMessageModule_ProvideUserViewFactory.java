/*
 * Delegates Dagger's Factory.get() to PostMessageModule.provideUserView, returning the view given
 * to that module.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.PostMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostMessageModule_ProvideUserViewFactory
    implements Factory<PostMessageContract.View> {
  private final PostMessageModule module;

  public PostMessageModule_ProvideUserViewFactory(PostMessageModule module) {
    this.module = module;
  }

  @Override
  public PostMessageContract.View get() {
    return provideUserView(module);
  }

  public static PostMessageModule_ProvideUserViewFactory create(PostMessageModule module) {
    return new PostMessageModule_ProvideUserViewFactory(module);
  }

  public static PostMessageContract.View provideUserView(PostMessageModule instance) {
    // checkNotNull throws NullPointerException with the given message if the module holds no view,
    // so a missing view is caught at injection time.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
