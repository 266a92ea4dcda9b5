/*
 * Supplies the home fragment's contract view by asking a HomeFragmentModule for it on each get
 * call. The static create and provideUserView methods let callers build the factory, or fetch the
 * view from a module they already hold, without an extra instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.home.contract.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideUserViewFactory implements Factory<HomeFragmentContract.View> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideUserViewFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.View get() {
    return provideUserView(module);
  }

  public static HomeFragmentModule_ProvideUserViewFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideUserViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws NullPointerException with the message
   * below instead of returning null.
   */
  public static HomeFragmentContract.View provideUserView(HomeFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
