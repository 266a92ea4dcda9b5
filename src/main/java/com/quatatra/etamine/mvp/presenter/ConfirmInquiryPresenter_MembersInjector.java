/*
 * Sets the errorHandler field of an existing ConfirmInquiryPresenter. injectMembers takes a
 * handler from the provider and passes it to the static injectErrorHandler, which the presenter
 * factory also calls directly.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmInquiryPresenter_MembersInjector implements MembersInjector<ConfirmInquiryPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ConfirmInquiryPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ConfirmInquiryPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ConfirmInquiryPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ConfirmInquiryPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is possible only because this class is in the
   * presenter's package; the annotation names that field.
   */
  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.ConfirmInquiryPresenter.errorHandler")
  public static void injectErrorHandler(ConfirmInquiryPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
