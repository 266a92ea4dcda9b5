/*
 * Dagger factory that yields the quote detail contract model: get() obtains a MyQuoteDetailModel
 * from modelProvider and passes it through MyQuoteDetailModule.provideUserModel.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;
import com.quatatra.etamine.merchant.model.MyQuoteDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyQuoteDetailModule_ProvideUserModelFactory implements Factory<MyQuoteDetailContract.Model> {
  private final MyQuoteDetailModule module;

  private final Provider<MyQuoteDetailModel> modelProvider;

  public MyQuoteDetailModule_ProvideUserModelFactory(MyQuoteDetailModule module, Provider<MyQuoteDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyQuoteDetailContract.Model get() {
    // modelProvider is asked again on each get(), and no result is stored in this class.
    return provideUserModel(module, modelProvider.get());
  }

  public static MyQuoteDetailModule_ProvideUserModelFactory create(MyQuoteDetailModule module, Provider<MyQuoteDetailModel> modelProvider) {
    return new MyQuoteDetailModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static MyQuoteDetailContract.Model provideUserModel(MyQuoteDetailModule instance, MyQuoteDetailModel model) {
    // A null from the module method becomes a NullPointerException with this message, so the
    // presenter never receives a null model.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
