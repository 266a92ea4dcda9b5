/*
 * Supplies a QueryCustomerAmounPresenter with its RxErrorHandler through field injection. The
 * instance method fetches a handler from the provider given at creation. The static
 * injectErrorHandler then writes it into the presenter's errorHandler field, which is reachable
 * from this package.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QueryCustomerAmounPresenter_MembersInjector implements MembersInjector<QueryCustomerAmounPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QueryCustomerAmounPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<QueryCustomerAmounPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new QueryCustomerAmounPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(QueryCustomerAmounPresenter instance) {
    // The provider is consulted on every injection, so reusing this injector does not share a
    // cached handler by itself.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.QueryCustomerAmounPresenter.errorHandler")
  public static void injectErrorHandler(QueryCustomerAmounPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
