/*
 * Dagger factory for RefreshAccessTokenModel: create wraps the IRepositoryManager provider, and
 * get draws a manager from it and builds the model through newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAccessTokenModel_Factory implements Factory<RefreshAccessTokenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RefreshAccessTokenModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call constructs a distinct model and queries the provider again, since the factory keeps
   * no reference to what it built.
   */
  @Override
  public RefreshAccessTokenModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static RefreshAccessTokenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefreshAccessTokenModel_Factory(repositoryManagerProvider);
  }

  public static RefreshAccessTokenModel newInstance(IRepositoryManager repositoryManager) {
    return new RefreshAccessTokenModel(repositoryManager);
  }
}
