/*
 * Makes ServiceGoodsModule's view available to Dagger as a Factory whose get() returns the
 * module's stored view after a null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceGoodsModule_ProvideUserViewFactory implements Factory<ServiceGoodsContract.View> {
  private final ServiceGoodsModule module;

  public ServiceGoodsModule_ProvideUserViewFactory(ServiceGoodsModule module) {
    this.module = module;
  }

  @Override
  public ServiceGoodsContract.View get() {
    return provideUserView(module);
  }

  public static ServiceGoodsModule_ProvideUserViewFactory create(ServiceGoodsModule module) {
    return new ServiceGoodsModule_ProvideUserViewFactory(module);
  }

  public static ServiceGoodsContract.View provideUserView(ServiceGoodsModule instance) {
    // A null view fails here with NullPointerException on first request, instead of reaching the
    // injection target.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
