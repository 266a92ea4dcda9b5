/*
 * Dagger Factory that returns the EnterpriseAddContract.View kept in an EnterpriseAddModule. get
 * and the static provideUserView both read it via the module's provideUserView, and checkNotNull
 * turns a null view into a NullPointerException.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterpriseAddModule_ProvideUserViewFactory
    implements Factory<EnterpriseAddContract.View> {
  private final EnterpriseAddModule module;

  public EnterpriseAddModule_ProvideUserViewFactory(EnterpriseAddModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseAddContract.View get() {
    return provideUserView(module);
  }

  /**
   * Builds a factory bound to one module; it behaves the same as calling the constructor.
   */
  public static EnterpriseAddModule_ProvideUserViewFactory create(EnterpriseAddModule module) {
    return new EnterpriseAddModule_ProvideUserViewFactory(module);
  }

  public static EnterpriseAddContract.View provideUserView(EnterpriseAddModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
