/*
 * Dagger factory for UserInfoModel: create stores the IRepositoryManager provider, and get asks it
 * for a manager and passes that to newInstance.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * A fresh model is built on every call, with nothing cached between calls.
   */
  @Override
  public UserInfoModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserInfoModel_Factory(repositoryManagerProvider);
  }

  public static UserInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new UserInfoModel(repositoryManager);
  }
}
