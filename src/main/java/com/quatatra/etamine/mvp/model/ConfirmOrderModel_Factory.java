/*
 * Builds ConfirmOrderModel instances for dependency injection. create() or the constructor
 * captures a provider, get() pulls a repository manager from it, and newInstance() calls the model
 * constructor with that manager.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmOrderModel_Factory implements Factory<ConfirmOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConfirmOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConfirmOrderModel get() {
    // Returns a new model per call; nothing is memoized in this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ConfirmOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConfirmOrderModel_Factory(repositoryManagerProvider);
  }

  public static ConfirmOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new ConfirmOrderModel(repositoryManager);
  }
}
