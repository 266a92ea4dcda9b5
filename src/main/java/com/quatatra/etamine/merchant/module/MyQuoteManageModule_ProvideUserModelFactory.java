/*
 * Dagger factory for the quote list contract model: get() fetches a MyQuoteManageModel from
 * modelProvider and routes it through MyQuoteManageModule.provideUserModel.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.merchant.model.MyQuoteManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyQuoteManageModule_ProvideUserModelFactory implements Factory<MyQuoteManageContract.Model> {
  private final MyQuoteManageModule module;

  private final Provider<MyQuoteManageModel> modelProvider;

  public MyQuoteManageModule_ProvideUserModelFactory(MyQuoteManageModule module, Provider<MyQuoteManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyQuoteManageContract.Model get() {
    // Each get() asks modelProvider again, and this factory keeps no instance of its own.
    return provideUserModel(module, modelProvider.get());
  }

  public static MyQuoteManageModule_ProvideUserModelFactory create(MyQuoteManageModule module, Provider<MyQuoteManageModel> modelProvider) {
    return new MyQuoteManageModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MyQuoteManageContract.Model provideUserModel(MyQuoteManageModule instance, MyQuoteManageModel model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than injecting null.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
