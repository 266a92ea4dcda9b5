/*
 * Sets the error handler field on an existing SearchPresenter, either from its stored provider in
 * injectMembers or from a given value in the static injectErrorHandler. SearchPresenter_Factory
 * uses the static form.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Never creates a presenter; it only fills the error handler field.
 */
public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SearchPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SearchPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Reads the provider on each call, so repeated injection may set a different handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the field written below; this write replaces any earlier value.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.SearchPresenter.errorHandler")
  public static void injectErrorHandler(SearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
