/*
 * Turns SearchModule.provideUserModel into a Dagger Factory. get() resolves a SearchModel from the
 * provider captured at construction and returns the module's result as SearchContract.Model.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SearchContract;
import com.quatatra.etamine.mvp.model.bean.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideUserModelFactory
    implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideUserModelFactory(
      SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // The provider is asked for a model on each call.
    return provideUserModel(module, modelProvider.get());
  }

  public static SearchModule_ProvideUserModelFactory create(
      SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static SearchContract.Model provideUserModel(
      SearchModule instance, SearchModel model) {
    // Non-null is enforced here: a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
