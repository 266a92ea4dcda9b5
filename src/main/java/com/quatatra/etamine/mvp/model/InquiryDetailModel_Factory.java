/*
 * Builds InquiryDetailModel objects for the injector. The factory keeps one provider of the
 * repository manager, resolves it inside get(), and forwards the manager to the model's
 * constructor through newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InquiryDetailModel_Factory implements Factory<InquiryDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InquiryDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InquiryDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Static creation mirrors the constructor and leaves the provider unresolved.
   */
  public static InquiryDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InquiryDetailModel_Factory(repositoryManagerProvider);
  }

  public static InquiryDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new InquiryDetailModel(repositoryManager);
  }
}
