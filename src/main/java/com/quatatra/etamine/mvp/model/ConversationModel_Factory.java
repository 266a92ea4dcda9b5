/*
 * Builds ConversationModel instances for Dagger. get() asks the stored provider for an
 * IRepositoryManager on every call and passes it to newInstance, which calls the injected
 * constructor directly. create() only wraps the provider and does no work until get() runs.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationModel_Factory implements Factory<ConversationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConversationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConversationModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ConversationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConversationModel_Factory(repositoryManagerProvider);
  }

  public static ConversationModel newInstance(IRepositoryManager repositoryManager) {
    return new ConversationModel(repositoryManager);
  }
}
