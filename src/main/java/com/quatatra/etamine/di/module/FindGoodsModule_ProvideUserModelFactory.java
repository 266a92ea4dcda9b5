/*
 * Produces the goods-search contract's model for the graph. Each get() pulls a FindGoodsModel from
 * modelProvider, routes it through the module's provideUserModel and checks the result is not
 * null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.model.FindGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindGoodsModule_ProvideUserModelFactory
    implements Factory<FindGoodsContract.Model> {
  private final FindGoodsModule module;

  private final Provider<FindGoodsModel> modelProvider;

  public FindGoodsModule_ProvideUserModelFactory(
      FindGoodsModule module, Provider<FindGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FindGoodsContract.Model get() {
    // No caching happens in this class; each call asks the provider again, so scoping must come
    // from the provider passed to create.
    return provideUserModel(module, modelProvider.get());
  }

  public static FindGoodsModule_ProvideUserModelFactory create(
      FindGoodsModule module, Provider<FindGoodsModel> modelProvider) {
    return new FindGoodsModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static FindGoodsContract.Model provideUserModel(
      FindGoodsModule instance, FindGoodsModel model) {
    // A null return from the module throws NullPointerException with this message, so the failure
    // appears during injection.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
