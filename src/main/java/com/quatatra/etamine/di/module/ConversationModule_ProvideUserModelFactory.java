/*
 * Produces the conversation contract's model for the graph. Each get() takes a ConversationModel
 * from its provider, passes it through the module's provideUserModel and rejects a null result.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.ConversationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUserModelFactory
    implements Factory<ConversationContract.Model> {
  private final ConversationModule module;

  private final Provider<ConversationModel> modelProvider;

  public ConversationModule_ProvideUserModelFactory(
      ConversationModule module, Provider<ConversationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConversationContract.Model get() {
    // The provider is asked on every call and nothing is cached here, so reuse depends entirely on
    // how modelProvider was built.
    return provideUserModel(module, modelProvider.get());
  }

  public static ConversationModule_ProvideUserModelFactory create(
      ConversationModule module, Provider<ConversationModel> modelProvider) {
    return new ConversationModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static ConversationContract.Model provideUserModel(
      ConversationModule instance, ConversationModel model) {
    // Throws NullPointerException with this message if the module returns null, so a missing model
    // fails at injection rather than later.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
