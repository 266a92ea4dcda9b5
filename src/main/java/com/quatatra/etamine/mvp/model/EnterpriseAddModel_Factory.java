/*
 * Creates EnterpriseAddModel instances for the injection graph. The stored provider is asked for a
 * repository manager each time get() runs, and that manager goes straight into the model's
 * constructor.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseAddModel_Factory implements Factory<EnterpriseAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EnterpriseAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EnterpriseAddModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static EnterpriseAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EnterpriseAddModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository manager.
   */
  public static EnterpriseAddModel newInstance(IRepositoryManager repositoryManager) {
    return new EnterpriseAddModel(repositoryManager);
  }
}
