/*
 * Dagger factory for SplashModel: the IRepositoryManager provider kept here is queried inside get,
 * and newInstance does the construction.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call builds another model, because no instance is stored in this factory.
   */
  @Override
  public SplashModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SplashModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SplashModel_Factory(repositoryManagerProvider);
  }

  public static SplashModel newInstance(IRepositoryManager repositoryManager) {
    return new SplashModel(repositoryManager);
  }
}
