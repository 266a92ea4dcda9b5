/*
 * Makes OrderManageFragmentModule.provideUserView available as a Dagger Factory. get() delegates
 * to the static method, which calls the module and checks the view for null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderManageFragmentModule_ProvideUserViewFactory implements Factory<OrderManageFragmentContract.View> {
  private final OrderManageFragmentModule module;

  public OrderManageFragmentModule_ProvideUserViewFactory(OrderManageFragmentModule module) {
    this.module = module;
  }

  @Override
  public OrderManageFragmentContract.View get() {
    return provideUserView(module);
  }

  public static OrderManageFragmentModule_ProvideUserViewFactory create(OrderManageFragmentModule module) {
    return new OrderManageFragmentModule_ProvideUserViewFactory(module);
  }

  public static OrderManageFragmentContract.View provideUserView(OrderManageFragmentModule instance) {
    // A module created with a null view fails here with NullPointerException on the first lookup.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
