/*
 * Supplies InquiryManageFragmentModel instances through Dagger's Factory interface, wrapping a
 * provider of the repository manager from which the fragment-scoped model is constructed.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InquiryManageFragmentModel_Factory implements Factory<InquiryManageFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InquiryManageFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InquiryManageFragmentModel get() {
    // Resolves the provider on each call and builds a new model through newInstance, so this
    // factory never reuses an instance.
    return newInstance(repositoryManagerProvider.get());
  }

  public static InquiryManageFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InquiryManageFragmentModel_Factory(repositoryManagerProvider);
  }

  public static InquiryManageFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new InquiryManageFragmentModel(repositoryManager);
  }
}
