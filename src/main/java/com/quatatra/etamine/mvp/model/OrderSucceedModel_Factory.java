/*
 * Creates OrderSucceedModel instances for Dagger, each from a manager taken from the stored
 * provider.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSucceedModel_Factory implements Factory<OrderSucceedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderSucceedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderSucceedModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * create wraps a provider in a new factory, while newInstance builds a model directly from a
   * manager; get() routes through newInstance.
   */
  public static OrderSucceedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderSucceedModel_Factory(repositoryManagerProvider);
  }

  public static OrderSucceedModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderSucceedModel(repositoryManager);
  }
}
