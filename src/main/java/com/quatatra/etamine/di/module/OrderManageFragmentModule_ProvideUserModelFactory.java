/*
 * Bridges OrderManageFragmentModule.provideUserModel to Dagger's Factory type. get() takes an
 * OrderManageFragmentModel from the provider captured at construction, lets the module return it
 * as the contract Model, and checks the result for null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.model.OrderManageFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderManageFragmentModule_ProvideUserModelFactory implements Factory<OrderManageFragmentContract.Model> {
  private final OrderManageFragmentModule module;

  private final Provider<OrderManageFragmentModel> modelProvider;

  public OrderManageFragmentModule_ProvideUserModelFactory(OrderManageFragmentModule module, Provider<OrderManageFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderManageFragmentContract.Model get() {
    // The model is fetched before the module method runs, so a failure inside the provider
    // surfaces here before the module is touched.
    return provideUserModel(module, modelProvider.get());
  }

  public static OrderManageFragmentModule_ProvideUserModelFactory create(OrderManageFragmentModule module,
      Provider<OrderManageFragmentModel> modelProvider) {
    return new OrderManageFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OrderManageFragmentContract.Model provideUserModel(OrderManageFragmentModule instance, OrderManageFragmentModel model) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
