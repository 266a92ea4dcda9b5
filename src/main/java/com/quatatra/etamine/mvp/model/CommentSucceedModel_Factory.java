/*
 * Factory for CommentSucceedModel used by Dagger. It stores a repository-manager provider and
 * builds one new model per get() call by passing the provider's result into the constructor.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentSucceedModel_Factory implements Factory<CommentSucceedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentSucceedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentSucceedModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; it only wraps the given provider without resolving it.
   */
  public static CommentSucceedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentSucceedModel_Factory(repositoryManagerProvider);
  }

  public static CommentSucceedModel newInstance(IRepositoryManager repositoryManager) {
    return new CommentSucceedModel(repositoryManager);
  }
}
