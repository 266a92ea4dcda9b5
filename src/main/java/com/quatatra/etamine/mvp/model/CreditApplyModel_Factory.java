/*
 * Supplies CreditApplyModel objects via Dagger's Factory interface, keeping a single final
 * provider field for the repository manager the model needs.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditApplyModel_Factory implements Factory<CreditApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CreditApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CreditApplyModel get() {
    // Resolves the provider at call time and constructs a fresh model through newInstance, so each
    // get() returns a distinct object.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CreditApplyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CreditApplyModel_Factory(repositoryManagerProvider);
  }

  public static CreditApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new CreditApplyModel(repositoryManager);
  }
}
