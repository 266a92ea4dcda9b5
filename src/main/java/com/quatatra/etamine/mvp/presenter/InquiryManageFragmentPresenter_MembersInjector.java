/*
 * Sets the errorHandler field of an InquiryManageFragmentPresenter from a Provider, so the
 * presenter receives its RxErrorHandler after construction.
 */
package com.quatatra.etamine.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InquiryManageFragmentPresenter_MembersInjector implements MembersInjector<InquiryManageFragmentPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InquiryManageFragmentPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<InquiryManageFragmentPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InquiryManageFragmentPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(InquiryManageFragmentPresenter instance) {
    // Calls get() on the provider once for each injected instance; which handler comes back
    // depends on how the provider is bound.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.quatatra.etamine.mvp.presenter.InquiryManageFragmentPresenter.errorHandler")
  public static void injectErrorHandler(InquiryManageFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
