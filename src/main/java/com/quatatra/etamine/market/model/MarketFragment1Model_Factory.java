/*
 * Dagger factory for MarketFragment1Model: each get call takes an IRepositoryManager from the
 * provider and builds a new model. Scoping, if any, is applied by the component that wraps the
 * factory.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketFragment1Model_Factory implements Factory<MarketFragment1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MarketFragment1Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MarketFragment1Model get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MarketFragment1Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MarketFragment1Model_Factory(repositoryManagerProvider);
  }

  /**
   * This static entry lets a component build the model directly, without a factory instance.
   */
  public static MarketFragment1Model newInstance(IRepositoryManager repositoryManager) {
    return new MarketFragment1Model(repositoryManager);
  }
}
