/*
 * Dagger factory for ShoppingCartModel: create wraps the IRepositoryManager provider, and get
 * fetches a manager and builds the model through newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartModel_Factory implements Factory<ShoppingCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShoppingCartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a newly built model on each call and caches none, so the provider is queried every
   * time.
   */
  @Override
  public ShoppingCartModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ShoppingCartModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShoppingCartModel_Factory(repositoryManagerProvider);
  }

  public static ShoppingCartModel newInstance(IRepositoryManager repositoryManager) {
    return new ShoppingCartModel(repositoryManager);
  }
}
