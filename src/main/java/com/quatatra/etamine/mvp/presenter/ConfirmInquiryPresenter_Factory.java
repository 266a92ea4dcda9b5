/*
 * Creates ConfirmInquiryPresenter objects for Dagger. get() builds the presenter from the model
 * and view providers, then hands it to ConfirmInquiryPresenter_MembersInjector.injectErrorHandler
 * with a handler from the third provider. create() and newInstance() are static entry points for
 * the factory and for a presenter built without injection.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmInquiryPresenter_Factory implements Factory<ConfirmInquiryPresenter> {
  /**
   * Each of these providers is asked again on every get() call.
   */
  private final Provider<ConfirmInquiryContract.Model> modelProvider;

  private final Provider<ConfirmInquiryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ConfirmInquiryPresenter_Factory(Provider<ConfirmInquiryContract.Model> modelProvider,
      Provider<ConfirmInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ConfirmInquiryPresenter get() {
    ConfirmInquiryPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction because errorHandler is a field on the new instance.
    ConfirmInquiryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ConfirmInquiryPresenter_Factory create(
      Provider<ConfirmInquiryContract.Model> modelProvider,
      Provider<ConfirmInquiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ConfirmInquiryPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * The presenter returned here still has a null errorHandler.
   */
  public static ConfirmInquiryPresenter newInstance(ConfirmInquiryContract.Model model,
      ConfirmInquiryContract.View rootView) {
    return new ConfirmInquiryPresenter(model, rootView);
  }
}
