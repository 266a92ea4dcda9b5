/*
 * Lets Dagger obtain RefreshAccessTokenModule's view through a Factory. get() calls the static
 * provideUserView, which asks the module and rejects null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshAccessTokenModule_ProvideUserViewFactory
    implements Factory<RefreshAccessTokenContract.View> {
  private final RefreshAccessTokenModule module;

  public RefreshAccessTokenModule_ProvideUserViewFactory(RefreshAccessTokenModule module) {
    this.module = module;
  }

  @Override
  public RefreshAccessTokenContract.View get() {
    // Each call returns the same view object the module holds.
    return provideUserView(module);
  }

  public static RefreshAccessTokenModule_ProvideUserViewFactory create(RefreshAccessTokenModule module) {
    return new RefreshAccessTokenModule_ProvideUserViewFactory(module);
  }

  public static RefreshAccessTokenContract.View provideUserView(RefreshAccessTokenModule instance) {
    // A module constructed with a null view throws NullPointerException here on first lookup.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
