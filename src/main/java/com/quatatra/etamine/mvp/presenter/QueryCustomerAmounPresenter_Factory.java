/*
 * Creates QueryCustomerAmounPresenter objects for Dagger. Each get() call builds a new presenter
 * from the model and view providers and then sets the RxErrorHandler that queryCreditAmoun passes
 * to its subscriber. A presenter from get() can therefore run its query straight away. create
 * wraps the constructor as a static call, and newInstance constructs without injecting, leaving
 * errorHandler unset.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QueryCustomerAmounPresenter_Factory implements Factory<QueryCustomerAmounPresenter> {
  private final Provider<QueryCustomerAmounContract.Model> modelProvider;

  private final Provider<QueryCustomerAmounContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QueryCustomerAmounPresenter_Factory(Provider<QueryCustomerAmounContract.Model> modelProvider,
      Provider<QueryCustomerAmounContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public QueryCustomerAmounPresenter get() {
    QueryCustomerAmounPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must follow construction. Leaving it out gives queryCreditAmoun's subscriber a null handler.
    QueryCustomerAmounPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static QueryCustomerAmounPresenter_Factory create(Provider<QueryCustomerAmounContract.Model> modelProvider,
      Provider<QueryCustomerAmounContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new QueryCustomerAmounPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static QueryCustomerAmounPresenter newInstance(QueryCustomerAmounContract.Model model, QueryCustomerAmounContract.View rootView) {
    return new QueryCustomerAmounPresenter(model, rootView);
  }
}
