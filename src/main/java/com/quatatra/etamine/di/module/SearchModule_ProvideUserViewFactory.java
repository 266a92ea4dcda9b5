/*
 * Supplies SearchModule's stored view to Dagger via a Factory. create builds the factory, and the
 * static provideUserView performs the null-checked lookup.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideUserViewFactory
    implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideUserViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    return provideUserView(module);
  }

  public static SearchModule_ProvideUserViewFactory create(SearchModule module) {
    return new SearchModule_ProvideUserViewFactory(module);
  }

  public static SearchContract.View provideUserView(SearchModule instance) {
    // Throws NullPointerException if the module was given a null view.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
