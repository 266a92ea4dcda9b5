/*
 * Dagger factory for OrderManageFragmentModel that keeps one IRepositoryManager provider; get asks
 * the provider for a manager and passes it to newInstance, the single place where the model's
 * constructor is called.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManageFragmentModel_Factory implements Factory<OrderManageFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderManageFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * A new model comes out of every call, and the provider is asked for a manager each time rather
   * than once.
   */
  @Override
  public OrderManageFragmentModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static OrderManageFragmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderManageFragmentModel_Factory(repositoryManagerProvider);
  }

  public static OrderManageFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderManageFragmentModel(repositoryManager);
  }
}
