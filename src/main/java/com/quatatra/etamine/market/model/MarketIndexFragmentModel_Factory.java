/*
 * Dagger factory for MarketIndexFragmentModel: each get call takes an IRepositoryManager from the
 * provider and builds a new model. Single-instance scoping, if any, comes from the component that
 * wraps this factory.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketIndexFragmentModel_Factory implements Factory<MarketIndexFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MarketIndexFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MarketIndexFragmentModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MarketIndexFragmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MarketIndexFragmentModel_Factory(repositoryManagerProvider);
  }

  /**
   * This static entry lets a component build the model directly, without a factory instance.
   */
  public static MarketIndexFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MarketIndexFragmentModel(repositoryManager);
  }
}
