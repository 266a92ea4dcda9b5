/*
 * Dagger factory for RefreshLoanStatusModel: the IRepositoryManager provider given to create is
 * asked for a manager inside get, and newInstance builds the model from it.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshLoanStatusModel_Factory implements Factory<RefreshLoanStatusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RefreshLoanStatusModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Nothing is cached, so a new model is constructed every time this is called.
   */
  @Override
  public RefreshLoanStatusModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static RefreshLoanStatusModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RefreshLoanStatusModel_Factory(repositoryManagerProvider);
  }

  public static RefreshLoanStatusModel newInstance(IRepositoryManager repositoryManager) {
    return new RefreshLoanStatusModel(repositoryManager);
  }
}
