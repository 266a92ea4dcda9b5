/*
 * Dagger factory that creates OrderDetailModel objects: the IRepositoryManager provider given to
 * create or the constructor is queried inside get and passed to newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached here, so each call yields a distinct model built around whatever manager the
   * provider returns.
   */
  @Override
  public OrderDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static OrderDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderDetailModel_Factory(repositoryManagerProvider);
  }

  public static OrderDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderDetailModel(repositoryManager);
  }
}
