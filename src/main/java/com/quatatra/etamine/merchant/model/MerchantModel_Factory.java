/*
 * Creates MerchantModel objects for Dagger. get() asks the stored provider for an
 * IRepositoryManager on every call and passes it to newInstance, so the factory keeps no instance
 * and each call returns a new model.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantModel_Factory implements Factory<MerchantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MerchantModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a manager the caller already holds, with no provider involved.
   */
  public static MerchantModel newInstance(IRepositoryManager repositoryManager) {
    return new MerchantModel(repositoryManager);
  }
}
