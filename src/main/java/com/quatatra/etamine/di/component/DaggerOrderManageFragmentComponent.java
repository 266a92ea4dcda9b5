/*
 * Injects an OrderManageFragment with its presenter. Builder takes OrderManageFragmentModule and
 * the AppComponent, and build() stops with an exception if either is absent. initialize then links
 * the providers: the AppComponent's repository manager feeds the model, the module turns that
 * model into the contract model and supplies the view, and the presenter combines those with the
 * AppComponent's error handler. Cached links mean one component yields one presenter no matter how
 * many times inject is called.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.OrderManageFragmentModule;
import com.quatatra.etamine.di.module.OrderManageFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.OrderManageFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.model.OrderManageFragmentModel;
import com.quatatra.etamine.mvp.model.OrderManageFragmentModel_Factory;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.OrderManageFragmentPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.OrderManageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderManageFragmentComponent implements OrderManageFragmentComponent {
  /**
   * Bridge to the AppComponent that re-reads the repository manager on each get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderManageFragmentModel> orderManageFragmentModelProvider;

  private Provider<OrderManageFragmentContract.Model> provideUserModelProvider;

  private Provider<OrderManageFragmentContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Only provider that inject reads; everything else in the chain is reached through it.
   */
  private Provider<OrderManageFragmentPresenter> orderManageFragmentPresenterProvider;

  /**
   * Private; reached only from Builder.build() once both inputs are set.
   */
  private DaggerOrderManageFragmentComponent(OrderManageFragmentModule orderManageFragmentModuleParam, AppComponent appComponentParam) {
    initialize(orderManageFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order mirrors the dependency order. A provider field used before its own assignment
   * line would still be null when passed to create.
   */
  private void initialize(final OrderManageFragmentModule orderManageFragmentModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Cached model, so the contract-model provider and through it the presenter share one
    // instance.
    this.orderManageFragmentModelProvider = DoubleCheck.provider(OrderManageFragmentModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(OrderManageFragmentModule_ProvideUserModelFactory.create(orderManageFragmentModuleParam, orderManageFragmentModelProvider));
    // The view comes from the module alone and needs no AppComponent state.
    this.provideUserViewProvider = DoubleCheck.provider(OrderManageFragmentModule_ProvideUserViewFactory.create(orderManageFragmentModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // DoubleCheck keeps the first presenter it builds, so a fragment injected twice by this
    // component receives the same one both times.
    this.orderManageFragmentPresenterProvider = DoubleCheck.provider(OrderManageFragmentPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderManageFragment fragment) {
    injectOrderManageFragment(fragment);
  }

  /**
   * Sets the presenter through the base-fragment injector. The first get() builds the whole chain
   * and queries the AppComponent. Returns the fragment it was given.
   */
  private OrderManageFragment injectOrderManageFragment(OrderManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, orderManageFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null input. build() throws IllegalStateException for the
   * module before it checks the AppComponent.
   */
  public static final class Builder {
    private OrderManageFragmentModule orderManageFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderManageFragmentModule(OrderManageFragmentModule orderManageFragmentModule) {
      this.orderManageFragmentModule = Preconditions.checkNotNull(orderManageFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderManageFragmentComponent build() {
      Preconditions.checkBuilderRequirement(orderManageFragmentModule, OrderManageFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderManageFragmentComponent(orderManageFragmentModule, appComponent);
    }
  }

  /**
   * Calls AppComponent.repositoryManager() on every get() and rejects a null result with
   * NullPointerException.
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
   * Same adapter for the RxErrorHandler, also uncached and null-rejecting.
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
