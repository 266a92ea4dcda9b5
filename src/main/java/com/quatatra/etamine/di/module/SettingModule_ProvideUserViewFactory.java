/*
 * Exposes SettingModule.provideUserView as a Dagger Factory; get() returns the view the module was
 * built with, checked for null.
 */
package com.quatatra.etamine.di.module;

import com.quatatra.etamine.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideUserViewFactory
    implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideUserViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return provideUserView(module);
  }

  public static SettingModule_ProvideUserViewFactory create(SettingModule module) {
    return new SettingModule_ProvideUserViewFactory(module);
  }

  public static SettingContract.View provideUserView(SettingModule instance) {
    // Throws NullPointerException with this message when that view is null.
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
