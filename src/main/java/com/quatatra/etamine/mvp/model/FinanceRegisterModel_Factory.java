/*
 * Creates FinanceRegisterModel objects for the injector. A provider of the repository manager is
 * stored at construction and resolved only inside get(), which then builds a new model via
 * newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceRegisterModel_Factory implements Factory<FinanceRegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FinanceRegisterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FinanceRegisterModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Static form of the constructor that wraps the given provider without resolving it.
   */
  public static FinanceRegisterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FinanceRegisterModel_Factory(repositoryManagerProvider);
  }

  public static FinanceRegisterModel newInstance(IRepositoryManager repositoryManager) {
    return new FinanceRegisterModel(repositoryManager);
  }
}
