/*
 * Supplies ForgetPassWordModel objects through Dagger's Factory interface. Construction always
 * goes through newInstance, which get() and outside callers can both use, with get() first pulling
 * a repository manager from the provider.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassWordModel_Factory implements Factory<ForgetPassWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Stores the provider without calling it, so nothing is resolved until get().
   */
  public ForgetPassWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetPassWordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ForgetPassWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ForgetPassWordModel_Factory(repositoryManagerProvider);
  }

  public static ForgetPassWordModel newInstance(IRepositoryManager repositoryManager) {
    return new ForgetPassWordModel(repositoryManager);
  }
}
