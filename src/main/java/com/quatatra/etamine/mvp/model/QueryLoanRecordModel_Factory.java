/*
 * Dagger factory for QueryLoanRecordModel that holds an IRepositoryManager provider; get fetches a
 * manager from it and passes it to newInstance to build the model.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryLoanRecordModel_Factory implements Factory<QueryLoanRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QueryLoanRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * No instance is kept, so every call returns a newly constructed model.
   */
  @Override
  public QueryLoanRecordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static QueryLoanRecordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QueryLoanRecordModel_Factory(repositoryManagerProvider);
  }

  public static QueryLoanRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new QueryLoanRecordModel(repositoryManager);
  }
}
