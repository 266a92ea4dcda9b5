/*
 * Builds BannerModel objects for dependency injection. It keeps a provider of the repository
 * manager, and on each get() it asks that provider for a manager and hands it to the model's
 * constructor, so every get() yields a new model.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerModel_Factory implements Factory<BannerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BannerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BannerModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BannerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BannerModel_Factory(repositoryManagerProvider);
  }

  public static BannerModel newInstance(IRepositoryManager repositoryManager) {
    return new BannerModel(repositoryManager);
  }
}
