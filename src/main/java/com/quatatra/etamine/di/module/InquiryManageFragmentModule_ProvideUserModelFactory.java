/*
 * Yields the inquiry management contract model: get pulls an InquiryManageFragmentModel from
 * modelProvider and routes it through the module's provideUserModel, which returns it under the
 * interface type. The static create builds the factory, and the static provideUserModel lets code
 * that already holds a model skip the provider.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.model.InquiryManageFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InquiryManageFragmentModule_ProvideUserModelFactory
    implements Factory<InquiryManageFragmentContract.Model> {
  private final InquiryManageFragmentModule module;

  private final Provider<InquiryManageFragmentModel> modelProvider;

  public InquiryManageFragmentModule_ProvideUserModelFactory(
      InquiryManageFragmentModule module, Provider<InquiryManageFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InquiryManageFragmentContract.Model get() {
    // The provider is queried on every call, not once at construction.
    return provideUserModel(module, modelProvider.get());
  }

  public static InquiryManageFragmentModule_ProvideUserModelFactory create(
      InquiryManageFragmentModule module, Provider<InquiryManageFragmentModel> modelProvider) {
    return new InquiryManageFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  /**
   * A null from the module ends in NullPointerException with the message below.
   */
  public static InquiryManageFragmentContract.Model provideUserModel(
      InquiryManageFragmentModule instance, InquiryManageFragmentModel model) {
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
