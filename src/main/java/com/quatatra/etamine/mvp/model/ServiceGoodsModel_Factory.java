/*
 * Dagger factory for ServiceGoodsModel that keeps one IRepositoryManager provider; get obtains a
 * manager and passes it to newInstance to build the model.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGoodsModel_Factory implements Factory<ServiceGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ServiceGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Constructs a separate model on every call, with no instance cached in the factory.
   */
  @Override
  public ServiceGoodsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ServiceGoodsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ServiceGoodsModel_Factory(repositoryManagerProvider);
  }

  public static ServiceGoodsModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceGoodsModel(repositoryManager);
  }
}
