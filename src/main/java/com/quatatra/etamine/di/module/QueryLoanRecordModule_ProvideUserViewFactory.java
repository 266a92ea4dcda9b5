/*
 * Presents QueryLoanRecordModule.provideUserView as a Dagger Factory. get() returns the view the
 * module was built with, and create builds the factory around that module.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryLoanRecordModule_ProvideUserViewFactory implements Factory<QueryLoanRecordContract.View> {
  private final QueryLoanRecordModule module;

  public QueryLoanRecordModule_ProvideUserViewFactory(QueryLoanRecordModule module) {
    this.module = module;
  }

  @Override
  public QueryLoanRecordContract.View get() {
    return provideUserView(module);
  }

  public static QueryLoanRecordModule_ProvideUserViewFactory create(QueryLoanRecordModule module) {
    return new QueryLoanRecordModule_ProvideUserViewFactory(module);
  }

  public static QueryLoanRecordContract.View provideUserView(QueryLoanRecordModule instance) {
    // Fails with NullPointerException and this message when the module's view is null.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
