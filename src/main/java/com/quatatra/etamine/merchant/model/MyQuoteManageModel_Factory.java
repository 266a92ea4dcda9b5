/*
 * Creates MyQuoteManageModel objects for Dagger: get() asks the provider for a repository manager
 * on every call and hands it to newInstance, so each call yields a new model and the factory holds
 * none.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQuoteManageModel_Factory implements Factory<MyQuoteManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyQuoteManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyQuoteManageModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyQuoteManageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyQuoteManageModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model directly from a manager the caller already has.
   */
  public static MyQuoteManageModel newInstance(IRepositoryManager repositoryManager) {
    return new MyQuoteManageModel(repositoryManager);
  }
}
