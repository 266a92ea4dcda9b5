/*
 * Supplies ShoppingCartPresenter instances: get() resolves a model and a view, builds the
 * presenter with them via newInstance, then resolves an RxErrorHandler and hands it to
 * ShoppingCartPresenter_MembersInjector.injectErrorHandler along with that presenter. The static
 * create() and the constructor just keep the three providers for later calls to get().
 */
package com.quatatra.etamine.mvp.presenter;

import com.quatatra.etamine.mvp.contract.ShoppingCartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<ShoppingCartContract.Model> modelProvider;

  private final Provider<ShoppingCartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ShoppingCartPresenter_Factory(Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    // Each get() produces a fresh presenter from freshly resolved dependencies; any sharing of
    // instances would come from the providers, not from this class.
    ShoppingCartPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Happens after construction, so the error handler is not yet set while the presenter's
    // constructor runs.
    ShoppingCartPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static ShoppingCartPresenter_Factory create(Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ShoppingCartPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static ShoppingCartPresenter newInstance(ShoppingCartContract.Model model, ShoppingCartContract.View rootView) {
    return new ShoppingCartPresenter(model, rootView);
  }
}
