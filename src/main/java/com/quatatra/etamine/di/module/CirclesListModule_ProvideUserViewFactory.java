/*
 * Dagger factory for CirclesListContract.View that returns the view the CirclesListModule was
 * constructed with, with no caching of its own.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.CirclesListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesListModule_ProvideUserViewFactory
    implements Factory<CirclesListContract.View> {
  private final CirclesListModule module;

  public CirclesListModule_ProvideUserViewFactory(CirclesListModule module) {
    this.module = module;
  }

  @Override
  public CirclesListContract.View get() {
    return provideUserView(module);
  }

  public static CirclesListModule_ProvideUserViewFactory create(CirclesListModule module) {
    return new CirclesListModule_ProvideUserViewFactory(module);
  }

  public static CirclesListContract.View provideUserView(CirclesListModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
