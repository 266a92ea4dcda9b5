/*
 * Hands out the view kept in a MyPublishModule as MyPublishContract.View, with get delegating to
 * the static provideUserView.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyPublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPublishModule_ProvideUserViewFactory
    implements Factory<MyPublishContract.View> {
  private final MyPublishModule module;

  public MyPublishModule_ProvideUserViewFactory(MyPublishModule module) {
    this.module = module;
  }

  @Override
  public MyPublishContract.View get() {
    return provideUserView(module);
  }

  public static MyPublishModule_ProvideUserViewFactory create(MyPublishModule module) {
    return new MyPublishModule_ProvideUserViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw NullPointerException instead of injecting
   * null.
   */
  public static MyPublishContract.View provideUserView(MyPublishModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
