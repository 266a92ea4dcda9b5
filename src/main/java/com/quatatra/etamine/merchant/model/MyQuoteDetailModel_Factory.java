/*
 * Creates MyQuoteDetailModel objects for Dagger: each get() call pulls a repository manager from
 * the provider and builds a new model through newInstance, so nothing is cached here.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQuoteDetailModel_Factory implements Factory<MyQuoteDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyQuoteDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyQuoteDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyQuoteDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyQuoteDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a manager already in hand, skipping the provider.
   */
  public static MyQuoteDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new MyQuoteDetailModel(repositoryManager);
  }
}
