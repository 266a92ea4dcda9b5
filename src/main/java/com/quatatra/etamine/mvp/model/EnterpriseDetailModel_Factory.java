/*
 * Supplies EnterpriseDetailModel instances for dependency injection by wrapping a provider of the
 * repository manager. get() asks that provider each time and passes the result into the model's
 * constructor.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseDetailModel_Factory implements Factory<EnterpriseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EnterpriseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EnterpriseDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static EnterpriseDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EnterpriseDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static construction helper shared by get() and by any caller that holds a repository manager
   * directly.
   */
  public static EnterpriseDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new EnterpriseDetailModel(repositoryManager);
  }
}
