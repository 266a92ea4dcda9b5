/*
 * Dagger factory for MarketActivityModel: each get call takes an IRepositoryManager from the
 * provider and builds a new model. Any single-instance scoping is applied by the component that
 * wraps this factory, not here.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketActivityModel_Factory implements Factory<MarketActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MarketActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MarketActivityModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MarketActivityModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MarketActivityModel_Factory(repositoryManagerProvider);
  }

  /**
   * This static entry lets a component build the model directly, without a factory instance.
   */
  public static MarketActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new MarketActivityModel(repositoryManager);
  }
}
