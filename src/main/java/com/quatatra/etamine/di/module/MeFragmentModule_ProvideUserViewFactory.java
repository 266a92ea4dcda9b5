/*
 * Returns the profile fragment view that the module holds. get() delegates to the static
 * provideUserView, so both paths apply the same non-null check.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.MeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeFragmentModule_ProvideUserViewFactory
    implements Factory<MeFragmentContract.View> {
  private final MeFragmentModule module;

  public MeFragmentModule_ProvideUserViewFactory(MeFragmentModule module) {
    this.module = module;
  }

  @Override
  public MeFragmentContract.View get() {
    return provideUserView(module);
  }

  public static MeFragmentModule_ProvideUserViewFactory create(MeFragmentModule module) {
    return new MeFragmentModule_ProvideUserViewFactory(module);
  }

  public static MeFragmentContract.View provideUserView(MeFragmentModule instance) {
    // A module constructed with a null view makes this throw NullPointerException during
    // injection.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
