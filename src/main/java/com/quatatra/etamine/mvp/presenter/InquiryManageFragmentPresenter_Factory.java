/*
 * Builds InquiryManageFragmentPresenter objects for Dagger in two steps: the constructor receives
 * the model and view, and then the error handler is written into the presenter's field. The three
 * providers are stored as given and read only inside get(), so each get() call creates a new
 * presenter and asks each provider once. The static create builds the factory, and newInstance
 * builds a bare presenter whose handler is left unset.
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InquiryManageFragmentPresenter_Factory implements Factory<InquiryManageFragmentPresenter> {
  private final Provider<InquiryManageFragmentContract.Model> modelProvider;

  private final Provider<InquiryManageFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public InquiryManageFragmentPresenter_Factory(Provider<InquiryManageFragmentContract.Model> modelProvider,
      Provider<InquiryManageFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InquiryManageFragmentPresenter get() {
    // The presenter has to exist before its handler field can be set, so construction comes before
    // injection.
    InquiryManageFragmentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    InquiryManageFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static InquiryManageFragmentPresenter_Factory create(
      Provider<InquiryManageFragmentContract.Model> modelProvider,
      Provider<InquiryManageFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new InquiryManageFragmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static InquiryManageFragmentPresenter newInstance(InquiryManageFragmentContract.Model model,
      InquiryManageFragmentContract.View rootView) {
    return new InquiryManageFragmentPresenter(model, rootView);
  }
}
