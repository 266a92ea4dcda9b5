/*
 * Dagger Factory for ConfirmInquiryContract.Model. On get it asks the stored Provider for a
 * ConfirmInquiryModel, hands it to ConfirmInquiryModule.provideUserModel, and returns what comes
 * back. The static provideUserModel does the module call and the null check. A null from the
 * module raises a NullPointerException with the message shown.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.model.ConfirmInquiryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmInquiryModule_ProvideUserModelFactory
    implements Factory<ConfirmInquiryContract.Model> {
  private final ConfirmInquiryModule module;

  private final Provider<ConfirmInquiryModel> modelProvider;

  public ConfirmInquiryModule_ProvideUserModelFactory(
      ConfirmInquiryModule module, Provider<ConfirmInquiryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmInquiryContract.Model get() {
    // The model is fetched before the module is called, and it is fetched again on each get, so
    // any caching comes from the Provider.
    return provideUserModel(module, modelProvider.get());
  }

  public static ConfirmInquiryModule_ProvideUserModelFactory create(
      ConfirmInquiryModule module, Provider<ConfirmInquiryModel> modelProvider) {
    return new ConfirmInquiryModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ConfirmInquiryContract.Model provideUserModel(
      ConfirmInquiryModule instance, ConfirmInquiryModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
