/*
 * Adapts QueryLoanRecordModule.provideUserModel to Dagger's Factory interface. get() takes a
 * QueryLoanRecordModel from the stored provider, passes it through the module and returns the
 * contract Model after a null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.QueryLoanRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryLoanRecordModule_ProvideUserModelFactory implements Factory<QueryLoanRecordContract.Model> {
  private final QueryLoanRecordModule module;

  private final Provider<QueryLoanRecordModel> modelProvider;

  public QueryLoanRecordModule_ProvideUserModelFactory(QueryLoanRecordModule module, Provider<QueryLoanRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QueryLoanRecordContract.Model get() {
    // The provider is called on every get(); the factory itself keeps no model between calls.
    return provideUserModel(module, modelProvider.get());
  }

  public static QueryLoanRecordModule_ProvideUserModelFactory create(QueryLoanRecordModule module,
      Provider<QueryLoanRecordModel> modelProvider) {
    return new QueryLoanRecordModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static QueryLoanRecordContract.Model provideUserModel(QueryLoanRecordModule instance, QueryLoanRecordModel model) {
    // A null result is rejected with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
