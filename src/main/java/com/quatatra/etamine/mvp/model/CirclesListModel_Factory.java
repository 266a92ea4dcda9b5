/*
 * Supplies CirclesListModel objects through Dagger's Factory contract. create() wraps a
 * repository-manager provider, and get() turns the provider's current value into a fresh model via
 * newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CirclesListModel_Factory implements Factory<CirclesListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CirclesListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CirclesListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CirclesListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CirclesListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Also usable without a provider when a repository manager is already available.
   */
  public static CirclesListModel newInstance(IRepositoryManager repositoryManager) {
    return new CirclesListModel(repositoryManager);
  }
}
