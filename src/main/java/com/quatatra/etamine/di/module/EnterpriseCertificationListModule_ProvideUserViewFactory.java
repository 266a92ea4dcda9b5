/*
 * Dagger Factory that supplies the EnterpriseCertificationListContract.View stored in an
 * EnterpriseCertificationListModule. get forwards to the static provideUserView, which reads the
 * view through the module's provideUserView. A null view is never handed out;
 * Preconditions.checkNotNull throws a NullPointerException instead.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterpriseCertificationListModule_ProvideUserViewFactory
    implements Factory<EnterpriseCertificationListContract.View> {
  private final EnterpriseCertificationListModule module;

  public EnterpriseCertificationListModule_ProvideUserViewFactory(EnterpriseCertificationListModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseCertificationListContract.View get() {
    return provideUserView(module);
  }

  /**
   * Same result as the constructor; no instance is cached, so each get rereads the module.
   */
  public static EnterpriseCertificationListModule_ProvideUserViewFactory create(EnterpriseCertificationListModule module) {
    return new EnterpriseCertificationListModule_ProvideUserViewFactory(module);
  }

  public static EnterpriseCertificationListContract.View provideUserView(EnterpriseCertificationListModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
