/*
 * Returns the view stored in a MyTrackModule as MyTrackContract.View, with get delegating to the
 * static provideUserView.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MyTrackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTrackModule_ProvideUserViewFactory
    implements Factory<MyTrackContract.View> {
  private final MyTrackModule module;

  public MyTrackModule_ProvideUserViewFactory(MyTrackModule module) {
    this.module = module;
  }

  @Override
  public MyTrackContract.View get() {
    return provideUserView(module);
  }

  public static MyTrackModule_ProvideUserViewFactory create(MyTrackModule module) {
    return new MyTrackModule_ProvideUserViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module's view is null rather than returning it.
   */
  public static MyTrackContract.View provideUserView(MyTrackModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
