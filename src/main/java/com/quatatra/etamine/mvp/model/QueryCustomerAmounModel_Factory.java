/*
 * Dagger factory that builds QueryCustomerAmounModel: the stored IRepositoryManager provider is
 * asked for a manager inside get, and newInstance does the construction.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryCustomerAmounModel_Factory implements Factory<QueryCustomerAmounModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QueryCustomerAmounModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Produces a new model on every call and caches nothing, so the provider is consulted each time.
   */
  @Override
  public QueryCustomerAmounModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static QueryCustomerAmounModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QueryCustomerAmounModel_Factory(repositoryManagerProvider);
  }

  public static QueryCustomerAmounModel newInstance(IRepositoryManager repositoryManager) {
    return new QueryCustomerAmounModel(repositoryManager);
  }
}
