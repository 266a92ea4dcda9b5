/*
 * Creates MineMerchantModel objects for Dagger: get() takes a repository manager from the provider
 * each time and builds a fresh model through newInstance, holding no instance of its own.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMerchantModel_Factory implements Factory<MineMerchantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineMerchantModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineMerchantModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MineMerchantModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineMerchantModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the manager rather than a provider.
   */
  public static MineMerchantModel newInstance(IRepositoryManager repositoryManager) {
    return new MineMerchantModel(repositoryManager);
  }
}
