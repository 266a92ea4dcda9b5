/*
 * Produces ChooseBuyerModel instances for the injection graph, holding only a provider for the
 * repository manager that the model is built from.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseBuyerModel_Factory implements Factory<ChooseBuyerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChooseBuyerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChooseBuyerModel get() {
    // Each call resolves the provider again and constructs a new model, so no instance is cached
    // here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ChooseBuyerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChooseBuyerModel_Factory(repositoryManagerProvider);
  }

  public static ChooseBuyerModel newInstance(IRepositoryManager repositoryManager) {
    return new ChooseBuyerModel(repositoryManager);
  }
}
