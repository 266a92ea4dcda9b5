/*
 * Hands out CompareGoodsModel instances through Dagger's Factory interface, constructing each one
 * from a repository manager obtained from the stored provider.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareGoodsModel_Factory implements Factory<CompareGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompareGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompareGoodsModel get() {
    // There is no caching: every get() queries the provider and builds a separate model, so this
    // class shares no instance across calls.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CompareGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompareGoodsModel_Factory(repositoryManagerProvider);
  }

  public static CompareGoodsModel newInstance(IRepositoryManager repositoryManager) {
    return new CompareGoodsModel(repositoryManager);
  }
}
