/*
 * Turns a provider of the repository manager into CommentListModel objects. get() reads the
 * provider and delegates construction to the static newInstance, which wraps the constructor call.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListModel_Factory implements Factory<CommentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The provider is stored as is and only queried later, inside get().
   */
  public CommentListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CommentListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentListModel_Factory(repositoryManagerProvider);
  }

  public static CommentListModel newInstance(IRepositoryManager repositoryManager) {
    return new CommentListModel(repositoryManager);
  }
}
