/*
 * Turns OrderDetailModule.provideUserView into a Dagger Factory whose get() returns the module's
 * stored view after a null check. The static create builds the factory, and the static
 * provideUserView performs the checked lookup on any module instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideUserViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideUserViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return provideUserView(module);
  }

  public static OrderDetailModule_ProvideUserViewFactory create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideUserViewFactory(module);
  }

  public static OrderDetailContract.View provideUserView(OrderDetailModule instance) {
    // A null view throws NullPointerException here with the given message.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
