/*
 * Hands FindGoodsModel instances to Dagger by resolving the stored repository-manager provider and
 * calling the model constructor with it.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindGoodsModel_Factory implements Factory<FindGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FindGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FindGoodsModel get() {
    // Builds a separate model on every call, so repeated get() calls return distinct objects.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FindGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FindGoodsModel_Factory(repositoryManagerProvider);
  }

  public static FindGoodsModel newInstance(IRepositoryManager repositoryManager) {
    return new FindGoodsModel(repositoryManager);
  }
}
