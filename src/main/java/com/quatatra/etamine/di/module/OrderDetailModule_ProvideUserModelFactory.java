/*
 * Wraps OrderDetailModule.provideUserModel as a Dagger Factory. get() pulls an OrderDetailModel
 * from the stored provider, passes it through the module and returns the contract Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideUserModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideUserModelFactory(OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // The provider is queried on every call; whether that yields a fresh model depends on how that
    // provider was built.
    return provideUserModel(module, modelProvider.get());
  }

  public static OrderDetailModule_ProvideUserModelFactory create(OrderDetailModule module,
      Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model provideUserModel(OrderDetailModule instance, OrderDetailModel model) {
    // Rejects a null result with NullPointerException, since the module method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
