/*
 * Produces the profile fragment contract's model for the graph. Each get() takes a MeFragmentModel
 * from modelProvider, routes it through the module's provideUserModel and checks the result is not
 * null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.MeFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeFragmentModule_ProvideUserModelFactory
    implements Factory<MeFragmentContract.Model> {
  private final MeFragmentModule module;

  private final Provider<MeFragmentModel> modelProvider;

  public MeFragmentModule_ProvideUserModelFactory(
      MeFragmentModule module, Provider<MeFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeFragmentContract.Model get() {
    // The provider is called again on every get(), and nothing is cached here, so sharing depends
    // on how modelProvider is scoped.
    return provideUserModel(module, modelProvider.get());
  }

  public static MeFragmentModule_ProvideUserModelFactory create(
      MeFragmentModule module, Provider<MeFragmentModel> modelProvider) {
    return new MeFragmentModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MeFragmentContract.Model provideUserModel(
      MeFragmentModule instance, MeFragmentModel model) {
    // Throws NullPointerException with this message if the module returns null, so the problem
    // surfaces while the fragment is injected.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
