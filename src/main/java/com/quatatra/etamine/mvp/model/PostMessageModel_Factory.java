/*
 * Dagger factory for PostMessageModel: create keeps the IRepositoryManager provider, and get pulls
 * a manager from it before constructing the model through newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMessageModel_Factory implements Factory<PostMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PostMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call builds a separate model, because the factory holds no instance of its own.
   */
  @Override
  public PostMessageModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PostMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PostMessageModel_Factory(repositoryManagerProvider);
  }

  public static PostMessageModel newInstance(IRepositoryManager repositoryManager) {
    return new PostMessageModel(repositoryManager);
  }
}
