/*
 * Creates the shopping-cart presenter and its dependencies and sets it on ShoppingCartActivity.
 * The Builder takes a ShoppingCartModule and an AppComponent and refuses to build without both.
 * initialize() wires the providers so the presenter draws its contract model, its view from the
 * module and the RxErrorHandler from the AppComponent; the contract model is backed by a
 * ShoppingCartModel that reads the repository manager. Each DoubleCheck-wrapped provider makes its
 * object once, on first get(), and returns that same object afterward.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ShoppingCartModule;
import com.quatatra.etamine.di.module.ShoppingCartModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ShoppingCartModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.model.ShoppingCartModel;
import com.quatatra.etamine.mvp.model.ShoppingCartModel_Factory;
import com.quatatra.etamine.mvp.presenter.ShoppingCartPresenter;
import com.quatatra.etamine.mvp.presenter.ShoppingCartPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  /**
   * Uncached view of the AppComponent's repository manager, consulted only when the cached model
   * is first created.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ShoppingCartModel> shoppingCartModelProvider;

  private Provider<ShoppingCartContract.Model> provideUserModelProvider;

  private Provider<ShoppingCartContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  private DaggerShoppingCartComponent(ShoppingCartModule shoppingCartModule, AppComponent appComponent) {
    initialize(shoppingCartModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled so that each provider exists before any factory that keeps a reference to it
   * is created. Reordering them would capture null.
   */
  private void initialize(final ShoppingCartModule shoppingCartModule, final AppComponent appComponent) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponent);

    this.shoppingCartModelProvider =
        DoubleCheck.provider(ShoppingCartModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ShoppingCartModule_ProvideUserModelFactory.create(
                shoppingCartModule, shoppingCartModelProvider));

    // Depends only on the module, so it needs nothing from the AppComponent.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            ShoppingCartModule_ProvideUserViewFactory.create(shoppingCartModule));

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandler(appComponent);

    // With all three inputs cached, the presenter and everything it holds are single instances per
    // component.
    this.shoppingCartPresenterProvider =
        DoubleCheck.provider(
            ShoppingCartPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    injectShoppingCartActivity(activity);
  }

  private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
    // The first call walks the chain and builds every object. A second ShoppingCartActivity
    // injected through this same component gets the existing presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, shoppingCartPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShoppingCartModule shoppingCartModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing input raises IllegalStateException naming its class; otherwise the component
     * is constructed and initialized right away.
     */
    public ShoppingCartComponent build() {
      Preconditions.checkBuilderRequirement(shoppingCartModule, ShoppingCartModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShoppingCartComponent(shoppingCartModule, appComponent);
    }

    public Builder shoppingCartModule(ShoppingCartModule shoppingCartModule) {
      // Null throws a NullPointerException here, before build().
      this.shoppingCartModule = Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Converts a null handler from the AppComponent into a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
