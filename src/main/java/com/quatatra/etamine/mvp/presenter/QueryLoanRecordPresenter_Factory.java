/*
 * Produces a new QueryLoanRecordPresenter on each get() call. The model and view providers feed
 * the constructor through newInstance. The error handler provider is then read, and its value is
 * assigned by QueryLoanRecordPresenter_MembersInjector, giving queryLoanRecord the handler it
 * passes to its subscriber. The static create builds the factory itself, and newInstance builds a
 * presenter without the handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QueryLoanRecordPresenter_Factory implements Factory<QueryLoanRecordPresenter> {
  private final Provider<QueryLoanRecordContract.Model> modelProvider;

  private final Provider<QueryLoanRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QueryLoanRecordPresenter_Factory(Provider<QueryLoanRecordContract.Model> modelProvider,
      Provider<QueryLoanRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public QueryLoanRecordPresenter get() {
    QueryLoanRecordPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection happens after construction, so the handler is never a constructor argument.
    QueryLoanRecordPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static QueryLoanRecordPresenter_Factory create(Provider<QueryLoanRecordContract.Model> modelProvider,
      Provider<QueryLoanRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new QueryLoanRecordPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static QueryLoanRecordPresenter newInstance(QueryLoanRecordContract.Model model, QueryLoanRecordContract.View rootView) {
    return new QueryLoanRecordPresenter(model, rootView);
  }
}
