/*
 * Produces EnterpriseCertificationListModel objects through Dagger's Factory contract, so the
 * fragment-scoped model can be obtained without calling its constructor directly. A provider of
 * the repository manager is stored and read once per get().
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseCertificationListModel_Factory implements Factory<EnterpriseCertificationListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EnterpriseCertificationListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EnterpriseCertificationListModel get() {
    // Each call builds a new model from the provider's current manager; no instance is kept.
    return newInstance(repositoryManagerProvider.get());
  }

  public static EnterpriseCertificationListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EnterpriseCertificationListModel_Factory(repositoryManagerProvider);
  }

  public static EnterpriseCertificationListModel newInstance(IRepositoryManager repositoryManager) {
    return new EnterpriseCertificationListModel(repositoryManager);
  }
}
