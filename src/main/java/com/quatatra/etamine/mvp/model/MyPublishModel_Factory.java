/*
 * Dagger factory that builds MyPublishModel instances: create stores the IRepositoryManager
 * provider, and get asks it for a manager before calling newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPublishModel_Factory implements Factory<MyPublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyPublishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * A new model is built on every call, since nothing is cached in this factory; sharing within a
   * fragment scope is decided outside it.
   */
  @Override
  public MyPublishModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyPublishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyPublishModel_Factory(repositoryManagerProvider);
  }

  public static MyPublishModel newInstance(IRepositoryManager repositoryManager) {
    return new MyPublishModel(repositoryManager);
  }
}
