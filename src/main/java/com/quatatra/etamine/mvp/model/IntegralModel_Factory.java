/*
 * Creates IntegralModel objects for the injector from a stored provider of the repository manager,
 * which is resolved lazily at get().
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralModel_Factory implements Factory<IntegralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public IntegralModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IntegralModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static IntegralModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new IntegralModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static construction path used by get(); callers that already hold a repository manager can use
   * it directly.
   */
  public static IntegralModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegralModel(repositoryManager);
  }
}
