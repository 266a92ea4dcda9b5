/*
 * Builds MeFragmentModel instances for Dagger from a provider of IRepositoryManager.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragmentModel_Factory implements Factory<MeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call pulls a manager from the provider and makes a new model; any reuse of instances
   * comes from the scope around this factory, not from here.
   */
  @Override
  public MeFragmentModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static MeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MeFragmentModel(repositoryManager);
  }
}
