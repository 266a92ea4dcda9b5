/*
 * Hands the graph the order-success view stored in the module. get() delegates to the static
 * provideUserView, which can also be called directly.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderSucceedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSucceedModule_ProvideUserViewFactory
    implements Factory<OrderSucceedContract.View> {
  private final OrderSucceedModule module;

  public OrderSucceedModule_ProvideUserViewFactory(OrderSucceedModule module) {
    this.module = module;
  }

  @Override
  public OrderSucceedContract.View get() {
    return provideUserView(module);
  }

  public static OrderSucceedModule_ProvideUserViewFactory create(OrderSucceedModule module) {
    return new OrderSucceedModule_ProvideUserViewFactory(module);
  }

  public static OrderSucceedContract.View provideUserView(OrderSucceedModule instance) {
    // Throws NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
