/*
 * Sets the injected errorHandler field on an InquiryDetailPresenter that already exists.
 * injectMembers reads the provider again on each call and passes the value to the static
 * injectErrorHandler, which other wiring code can also call with a handler it already holds.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InquiryDetailPresenter_MembersInjector implements MembersInjector<InquiryDetailPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InquiryDetailPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<InquiryDetailPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InquiryDetailPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(InquiryDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.InquiryDetailPresenter.errorHandler")
  public static void injectErrorHandler(InquiryDetailPresenter instance,
      RxErrorHandler errorHandler) {
    // A plain field write with no null check. The field must stay visible to this package for this
    // line to compile.
    instance.errorHandler = errorHandler;
  }
}
