/*
 * Adapts NotificationMessageListModule.provideUserModel to Dagger's Factory interface. Each get()
 * asks the model provider for a NotificationMessageListModel, hands it to the module and returns
 * the result as the contract Model. The static create and provideUserModel let callers build the
 * factory, or run the same null-checked provision on any module instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.NotificationMessageListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationMessageListModule_ProvideUserModelFactory
    implements Factory<NotificationMessageListContract.Model> {
  private final NotificationMessageListModule module;

  private final Provider<NotificationMessageListModel> modelProvider;

  public NotificationMessageListModule_ProvideUserModelFactory(
      NotificationMessageListModule module, Provider<NotificationMessageListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationMessageListContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static NotificationMessageListModule_ProvideUserModelFactory create(
      NotificationMessageListModule module, Provider<NotificationMessageListModel> modelProvider) {
    return new NotificationMessageListModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static NotificationMessageListContract.Model provideUserModel(
      NotificationMessageListModule instance, NotificationMessageListModel model) {
    // A null from the module's method ends in a NullPointerException carrying this message, rather
    // than a null being injected.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
