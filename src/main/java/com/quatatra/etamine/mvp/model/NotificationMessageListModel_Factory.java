/*
 * Dagger factory for NotificationMessageListModel that holds an IRepositoryManager provider; get
 * obtains a manager from it and routes construction through the static newInstance, which create
 * and direct callers can also use.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationMessageListModel_Factory implements Factory<NotificationMessageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NotificationMessageListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Constructs a fresh model per call and keeps nothing, so the provider is consulted again each
   * time this runs.
   */
  @Override
  public NotificationMessageListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static NotificationMessageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NotificationMessageListModel_Factory(repositoryManagerProvider);
  }

  public static NotificationMessageListModel newInstance(IRepositoryManager repositoryManager) {
    return new NotificationMessageListModel(repositoryManager);
  }
}
