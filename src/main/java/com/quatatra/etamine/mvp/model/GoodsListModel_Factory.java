/*
 * Produces GoodsListModel instances for dependency injection from a stored provider of the
 * repository manager.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListModel_Factory implements Factory<GoodsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsListModel get() {
    // Queries the provider at each call and passes its manager to newInstance, giving a fresh
    // model every time; an exception thrown by the provider propagates out of this call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static GoodsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsListModel_Factory(repositoryManagerProvider);
  }

  public static GoodsListModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsListModel(repositoryManager);
  }
}
