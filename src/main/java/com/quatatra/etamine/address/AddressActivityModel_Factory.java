/*
 * Dagger factory that builds an AddressActivityModel from a provided repository manager. get
 * resolves the provider each time it is called, so keeping one instance per scope is left to the
 * component that wraps this factory.
 */
package com.quatatra.etamine.address;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressActivityModel_Factory implements Factory<AddressActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddressActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddressActivityModel get() {
    // Each call produces a new model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static AddressActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddressActivityModel_Factory(repositoryManagerProvider);
  }

  public static AddressActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressActivityModel(repositoryManager);
  }
}
