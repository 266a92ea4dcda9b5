/*
 * Returns the view held by a MyLikeModule as MyLikeContract.View, with get delegating to the
 * static provideUserView.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyLikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLikeModule_ProvideUserViewFactory
    implements Factory<MyLikeContract.View> {
  private final MyLikeModule module;

  public MyLikeModule_ProvideUserViewFactory(MyLikeModule module) {
    this.module = module;
  }

  @Override
  public MyLikeContract.View get() {
    return provideUserView(module);
  }

  public static MyLikeModule_ProvideUserViewFactory create(MyLikeModule module) {
    return new MyLikeModule_ProvideUserViewFactory(module);
  }

  /**
   * Throws NullPointerException rather than returning null when the module's view is null.
   */
  public static MyLikeContract.View provideUserView(MyLikeModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
