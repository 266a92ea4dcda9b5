/*
 * Creates ChangePassWordModel instances on demand through Dagger's Factory interface. The
 * repository manager is not captured up front but fetched from its provider at each get().
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassWordModel_Factory implements Factory<ChangePassWordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangePassWordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangePassWordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ChangePassWordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangePassWordModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static entry that skips the provider and constructs the model directly from a given manager.
   */
  public static ChangePassWordModel newInstance(IRepositoryManager repositoryManager) {
    return new ChangePassWordModel(repositoryManager);
  }
}
