/*
 * Builds InquiryDetailPresenter objects for injection: get() passes values from the model and view
 * providers to the constructor through newInstance, then sets errorHandler through
 * InquiryDetailPresenter_MembersInjector. Only providers are stored, so every get() call asks each
 * of them again and returns a new presenter.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.InquiryDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InquiryDetailPresenter_Factory implements Factory<InquiryDetailPresenter> {
  private final Provider<InquiryDetailContract.Model> modelProvider;

  private final Provider<InquiryDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InquiryDetailPresenter_Factory(Provider<InquiryDetailContract.Model> modelProvider,
      Provider<InquiryDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InquiryDetailPresenter get() {
    InquiryDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must come after construction; the presenter's request methods depend on this field being set
    // before they run.
    InquiryDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; they are not called until get().
   */
  public static InquiryDetailPresenter_Factory create(
      Provider<InquiryDetailContract.Model> modelProvider,
      Provider<InquiryDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InquiryDetailPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /**
   * Calls the constructor without field injection, so errorHandler stays unset if only this method
   * is used.
   */
  public static InquiryDetailPresenter newInstance(InquiryDetailContract.Model model,
      InquiryDetailContract.View rootView) {
    return new InquiryDetailPresenter(model, rootView);
  }
}
