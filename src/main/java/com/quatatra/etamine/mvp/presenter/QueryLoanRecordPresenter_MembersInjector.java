/*
 * Fills the errorHandler field of a QueryLoanRecordPresenter after construction. injectMembers
 * reads a handler from the provider passed to the constructor or to create. It then delegates to
 * the static injectErrorHandler, which assigns the field directly from this package.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QueryLoanRecordPresenter_MembersInjector implements MembersInjector<QueryLoanRecordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QueryLoanRecordPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<QueryLoanRecordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new QueryLoanRecordPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(QueryLoanRecordPresenter instance) {
    // Each call takes a fresh value from the provider rather than reusing an earlier one.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.QueryLoanRecordPresenter.errorHandler")
  public static void injectErrorHandler(QueryLoanRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
