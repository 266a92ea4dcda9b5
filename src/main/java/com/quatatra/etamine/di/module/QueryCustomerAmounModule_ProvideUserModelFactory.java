/*
 * Exposes QueryCustomerAmounModule.provideUserModel as a Dagger Factory. The constructor captures
 * the module and a model provider. get() resolves the provider, hands the model to the module and
 * returns it as the contract Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.model.QueryCustomerAmounModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryCustomerAmounModule_ProvideUserModelFactory implements Factory<QueryCustomerAmounContract.Model> {
  private final QueryCustomerAmounModule module;

  private final Provider<QueryCustomerAmounModel> modelProvider;

  public QueryCustomerAmounModule_ProvideUserModelFactory(QueryCustomerAmounModule module, Provider<QueryCustomerAmounModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QueryCustomerAmounContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static QueryCustomerAmounModule_ProvideUserModelFactory create(QueryCustomerAmounModule module,
      Provider<QueryCustomerAmounModel> modelProvider) {
    return new QueryCustomerAmounModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static QueryCustomerAmounContract.Model provideUserModel(QueryCustomerAmounModule instance, QueryCustomerAmounModel model) {
    // The module method returns its argument unchanged, so a null here means the provider gave
    // null; that null is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
