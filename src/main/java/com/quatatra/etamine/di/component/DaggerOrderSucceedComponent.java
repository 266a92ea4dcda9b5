/*
 * Injects an OrderSucceedActivity with its presenter. Builder requires OrderSucceedModule and the
 * AppComponent before the private constructor runs initialize. initialize links, in order, the
 * repository manager, the model, the module's contract model and view, the error handler, and
 * finally the presenter. All links but the two AppComponent adapters are cached by DoubleCheck, so
 * each is built once per component on first demand.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.OrderSucceedModule;
import com.quatatra.etamine.di.module.OrderSucceedModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.OrderSucceedModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.model.OrderSucceedModel;
import com.quatatra.etamine.mvp.model.OrderSucceedModel_Factory;
import com.quatatra.etamine.mvp.presenter.OrderSucceedPresenter;
import com.quatatra.etamine.mvp.presenter.OrderSucceedPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderSucceedComponent implements OrderSucceedComponent {
  /**
   * Not cached here; the model's DoubleCheck wrapper is what keeps a single model.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderSucceedModel> orderSucceedModelProvider;

  private Provider<OrderSucceedContract.Model> provideUserModelProvider;

  private Provider<OrderSucceedContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Sole provider read by inject.
   */
  private Provider<OrderSucceedPresenter> orderSucceedPresenterProvider;

  /**
   * Only Builder.build() reaches this, after both null checks have passed.
   */
  private DaggerOrderSucceedComponent(OrderSucceedModule orderSucceedModuleParam, AppComponent appComponentParam) {
    initialize(orderSucceedModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line depends on fields set above it. Swapping two dependent lines would pass null into a
   * factory's create call.
   */
  private void initialize(final OrderSucceedModule orderSucceedModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.orderSucceedModelProvider = DoubleCheck.provider(OrderSucceedModel_Factory.create(repositoryManagerProvider));
    // Module turns the cached OrderSucceedModel into the contract's Model type; the result is
    // cached as well.
    this.provideUserModelProvider = DoubleCheck.provider(OrderSucceedModule_ProvideUserModelFactory.create(orderSucceedModuleParam, orderSucceedModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(OrderSucceedModule_ProvideUserViewFactory.create(orderSucceedModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Presenter is built from the contract model, the view and the error handler. It is one
    // instance per component thanks to DoubleCheck.
    this.orderSucceedPresenterProvider = DoubleCheck.provider(OrderSucceedPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderSucceedActivity activity) {
    injectOrderSucceedActivity(activity);
  }

  /**
   * Passes the presenter to the base-activity injector. Nothing is built until this first get(),
   * which then builds the whole chain. Returns the argument.
   */
  private OrderSucceedActivity injectOrderSucceedActivity(OrderSucceedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderSucceedPresenterProvider.get());
    return instance;
  }

  /**
   * Null arguments to a setter throw NullPointerException immediately. build() throws
   * IllegalStateException if the module or the AppComponent is still unset, checked in that order.
   */
  public static final class Builder {
    private OrderSucceedModule orderSucceedModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderSucceedModule(OrderSucceedModule orderSucceedModule) {
      this.orderSucceedModule = Preconditions.checkNotNull(orderSucceedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderSucceedComponent build() {
      Preconditions.checkBuilderRequirement(orderSucceedModule, OrderSucceedModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderSucceedComponent(orderSucceedModule, appComponent);
    }
  }

  /**
   * Re-asks the AppComponent on every get(), and a null answer becomes a NullPointerException with
   * the message below.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Matching adapter for the error handler with the same null behavior.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
