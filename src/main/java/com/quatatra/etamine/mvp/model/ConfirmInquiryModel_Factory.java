/*
 * Provides ConfirmInquiryModel objects to the injector by combining a repository-manager provider
 * with the model's constructor. The provider is dereferenced lazily, in get(), not when the
 * factory is made.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmInquiryModel_Factory implements Factory<ConfirmInquiryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConfirmInquiryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConfirmInquiryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ConfirmInquiryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConfirmInquiryModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction path that takes an already resolved repository manager.
   */
  public static ConfirmInquiryModel newInstance(IRepositoryManager repositoryManager) {
    return new ConfirmInquiryModel(repositoryManager);
  }
}
