/*
 * Supplies HomeFragmentModel instances for Dagger. Each get() call asks repositoryManagerProvider
 * for an IRepositoryManager and passes it to the constructor through newInstance. newInstance can
 * also be called directly when a manager is already at hand.
 */
package com.quatatra.etamine.home.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeFragmentModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HomeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeFragmentModel_Factory(repositoryManagerProvider);
  }

  public static HomeFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeFragmentModel(repositoryManager);
  }
}
