/*
 * Produces the order-success contract's model for the graph. Each get() pulls an OrderSucceedModel
 * from modelProvider, routes it through the module's provideUserModel and rejects a null result.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.model.OrderSucceedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderSucceedModule_ProvideUserModelFactory
    implements Factory<OrderSucceedContract.Model> {
  private final OrderSucceedModule module;

  private final Provider<OrderSucceedModel> modelProvider;

  public OrderSucceedModule_ProvideUserModelFactory(
      OrderSucceedModule module, Provider<OrderSucceedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderSucceedContract.Model get() {
    // Each call asks the provider again and this class keeps no copy, so reuse depends on the
    // provider's scoping.
    return provideUserModel(module, modelProvider.get());
  }

  public static OrderSucceedModule_ProvideUserModelFactory create(
      OrderSucceedModule module, Provider<OrderSucceedModel> modelProvider) {
    return new OrderSucceedModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OrderSucceedContract.Model provideUserModel(
      OrderSucceedModule instance, OrderSucceedModel model) {
    // Throws NullPointerException with this message when the module returns null, so the failure
    // appears at injection.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
