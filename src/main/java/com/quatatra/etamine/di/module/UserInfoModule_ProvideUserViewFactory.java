/*
 * Dagger factory for UserInfoContract.View. It returns the view the module was built with, so a
 * null view in the module makes every get throw.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserViewFactory
    implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    return provideUserView(module);
  }

  public static UserInfoModule_ProvideUserViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserViewFactory(module);
  }

  public static UserInfoContract.View provideUserView(UserInfoModule instance) {
    // Static form of the lookup, callable without a factory instance, with the same null check.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
