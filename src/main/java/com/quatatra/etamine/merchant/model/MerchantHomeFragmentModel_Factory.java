/*
 * Lets the DI container build MerchantHomeFragmentModel. get reads a repository manager from the
 * stored provider on each call and passes it to newInstance, which constructs a fresh model. Any
 * reuse comes from wrapping this factory, for example in DoubleCheck.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantHomeFragmentModel_Factory implements Factory<MerchantHomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantHomeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantHomeFragmentModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MerchantHomeFragmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantHomeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static MerchantHomeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MerchantHomeFragmentModel(repositoryManager);
  }
}
