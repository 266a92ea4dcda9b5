/*
 * Exposes NotificationMessageListModule.provideUserView through Dagger's Factory interface, so
 * each get() returns the view held by the module after a null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationMessageListModule_ProvideUserViewFactory
    implements Factory<NotificationMessageListContract.View> {
  private final NotificationMessageListModule module;

  public NotificationMessageListModule_ProvideUserViewFactory(NotificationMessageListModule module) {
    this.module = module;
  }

  @Override
  public NotificationMessageListContract.View get() {
    return provideUserView(module);
  }

  public static NotificationMessageListModule_ProvideUserViewFactory create(
      NotificationMessageListModule module) {
    return new NotificationMessageListModule_ProvideUserViewFactory(module);
  }

  public static NotificationMessageListContract.View provideUserView(
      NotificationMessageListModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // at the first request instead of injecting null.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
