/*
 * Produces the inquiry detail contract model by pulling an InquiryDetailModel from modelProvider
 * and passing it through InquiryDetailModule.provideUserModel. Each get call asks the provider
 * again, so whether the same model comes back depends on how that provider is scoped.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.model.InquiryDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InquiryDetailModule_ProvideUserModelFactory
    implements Factory<InquiryDetailContract.Model> {
  private final InquiryDetailModule module;

  private final Provider<InquiryDetailModel> modelProvider;

  public InquiryDetailModule_ProvideUserModelFactory(
      InquiryDetailModule module, Provider<InquiryDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InquiryDetailContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static InquiryDetailModule_ProvideUserModelFactory create(
      InquiryDetailModule module, Provider<InquiryDetailModel> modelProvider) {
    return new InquiryDetailModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the message below instead of
   * being injected.
   */
  public static InquiryDetailContract.Model provideUserModel(
      InquiryDetailModule instance, InquiryDetailModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
