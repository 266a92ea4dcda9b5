/*
 * Dagger Factory returning the EnterpriseDetailContract.View held by an EnterpriseDetailModule.
 * Both get and the static provideUserView read it through the module's provideUserView, and a null
 * view makes checkNotNull throw a NullPointerException instead of returning it.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterpriseDetailModule_ProvideUserViewFactory
    implements Factory<EnterpriseDetailContract.View> {
  private final EnterpriseDetailModule module;

  public EnterpriseDetailModule_ProvideUserViewFactory(EnterpriseDetailModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseDetailContract.View get() {
    return provideUserView(module);
  }

  /**
   * Same as the constructor; the factory stores the module and nothing else.
   */
  public static EnterpriseDetailModule_ProvideUserViewFactory create(EnterpriseDetailModule module) {
    return new EnterpriseDetailModule_ProvideUserViewFactory(module);
  }

  public static EnterpriseDetailContract.View provideUserView(EnterpriseDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
