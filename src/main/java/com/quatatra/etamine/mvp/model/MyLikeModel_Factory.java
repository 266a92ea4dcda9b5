/*
 * Dagger factory that produces a MyLikeModel from an IRepositoryManager provider: create wraps the
 * provider, and get pulls a manager from it and passes that to newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLikeModel_Factory implements Factory<MyLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyLikeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call constructs a new model, because this factory keeps no instance; any reuse must come
   * from whatever scoping wraps it.
   */
  @Override
  public MyLikeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyLikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyLikeModel_Factory(repositoryManagerProvider);
  }

  public static MyLikeModel newInstance(IRepositoryManager repositoryManager) {
    return new MyLikeModel(repositoryManager);
  }
}
