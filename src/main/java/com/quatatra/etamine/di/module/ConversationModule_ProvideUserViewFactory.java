/*
 * Hands the graph the conversation view that the module holds. get() delegates to the static
 * provideUserView, which can also be called directly with any module instance.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConversationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationModule_ProvideUserViewFactory
    implements Factory<ConversationContract.View> {
  private final ConversationModule module;

  public ConversationModule_ProvideUserViewFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public ConversationContract.View get() {
    return provideUserView(module);
  }

  public static ConversationModule_ProvideUserViewFactory create(ConversationModule module) {
    return new ConversationModule_ProvideUserViewFactory(module);
  }

  public static ConversationContract.View provideUserView(ConversationModule instance) {
    // A module built with a null view makes this throw NullPointerException at injection time.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
