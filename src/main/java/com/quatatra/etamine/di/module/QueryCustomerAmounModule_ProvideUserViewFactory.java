/*
 * Wraps QueryCustomerAmounModule.provideUserView in a Dagger Factory, so get() yields the module's
 * stored view, checked for null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryCustomerAmounModule_ProvideUserViewFactory implements Factory<QueryCustomerAmounContract.View> {
  private final QueryCustomerAmounModule module;

  public QueryCustomerAmounModule_ProvideUserViewFactory(QueryCustomerAmounModule module) {
    this.module = module;
  }

  @Override
  public QueryCustomerAmounContract.View get() {
    // Calls through the static helper so the instance path and the static path share the same null
    // check.
    return provideUserView(module);
  }

  public static QueryCustomerAmounModule_ProvideUserViewFactory create(QueryCustomerAmounModule module) {
    return new QueryCustomerAmounModule_ProvideUserViewFactory(module);
  }

  public static QueryCustomerAmounContract.View provideUserView(QueryCustomerAmounModule instance) {
    // Throws NullPointerException with the message when the view is null.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
