/*
 * Dagger factory for MyTrackModel that keeps only an IRepositoryManager provider; get asks the
 * provider for a manager and hands it to newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTrackModel_Factory implements Factory<MyTrackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyTrackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each invocation constructs a separate model and stores no reference to it, so repeated calls
   * never return the same object.
   */
  @Override
  public MyTrackModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MyTrackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyTrackModel_Factory(repositoryManagerProvider);
  }

  public static MyTrackModel newInstance(IRepositoryManager repositoryManager) {
    return new MyTrackModel(repositoryManager);
  }
}
