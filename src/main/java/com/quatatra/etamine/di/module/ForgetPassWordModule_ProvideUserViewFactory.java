/*
 * Dagger Factory that returns the ForgetPassWordContract.View kept in a ForgetPassWordModule. get
 * and the static provideUserView both read it through the module's provideUserView. If the view is
 * null, checkNotNull throws a NullPointerException instead of returning it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPassWordModule_ProvideUserViewFactory
    implements Factory<ForgetPassWordContract.View> {
  private final ForgetPassWordModule module;

  public ForgetPassWordModule_ProvideUserViewFactory(ForgetPassWordModule module) {
    this.module = module;
  }

  @Override
  public ForgetPassWordContract.View get() {
    return provideUserView(module);
  }

  /**
   * Same as the constructor; only the module reference is stored.
   */
  public static ForgetPassWordModule_ProvideUserViewFactory create(ForgetPassWordModule module) {
    return new ForgetPassWordModule_ProvideUserViewFactory(module);
  }

  public static ForgetPassWordContract.View provideUserView(ForgetPassWordModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
