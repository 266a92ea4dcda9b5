/*
 * Builds the presenter chain for two list fragments, CirclesDemandFragment and
 * CirclesSupplyFragment, from a CirclesListModule and the app-wide AppComponent. The Builder
 * requires both inputs, and initialize runs once from the private constructor. It joins the
 * repository manager to the model, the module and model to the contract model, the module to the
 * view, and model, view and error handler to the presenter. Both inject overloads read the same
 * cached presenter provider. As a result, two fragments injected through one component instance
 * receive the very same CirclesListPresenter, bound to the single view the module supplies.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.CirclesListModule;
import com.quatatra.etamine.di.module.CirclesListModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.CirclesListModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.model.CirclesListModel;
import com.quatatra.etamine.mvp.model.CirclesListModel_Factory;
import com.quatatra.etamine.mvp.presenter.CirclesListPresenter;
import com.quatatra.etamine.mvp.presenter.CirclesListPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.CirclesDemandFragment;
import com.quatatra.etamine.mvp.ui.fragment.CirclesSupplyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCirclesListComponent implements CirclesListComponent {
  /**
   * Not cached: every get() delegates straight to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CirclesListModel> circlesListModelProvider;

  private Provider<CirclesListContract.Model> provideUserModelProvider;

  private Provider<CirclesListContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Shared by both fragment injectors, so it holds the one presenter instance this component ever
   * creates.
   */
  private Provider<CirclesListPresenter> circlesListPresenterProvider;

  private DaggerCirclesListComponent(CirclesListModule circlesListModuleParam, AppComponent appComponentParam) {

    initialize(circlesListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the fields it passes on, because the factories take the
   * provider fields at call time and a field not yet assigned is still null.
   */
  private void initialize(final CirclesListModule circlesListModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
        appComponentParam);

    // After the first get(), the wrapped factory is not called again, so the model lives as long
    // as this component.
    this.circlesListModelProvider = DoubleCheck.provider(CirclesListModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(CirclesListModule_ProvideUserModelFactory.create(circlesListModuleParam, circlesListModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(CirclesListModule_ProvideUserViewFactory.create(circlesListModuleParam));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // The presenter's three inputs are two cached providers and one uncached adapter. The error
    // handler is therefore looked up from the AppComponent when the presenter is first built.
    this.circlesListPresenterProvider = DoubleCheck.provider(CirclesListPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CirclesDemandFragment fragment) {
    // Resolves to the CirclesDemandFragment overload by the argument's static type.
    injectCirclesDemandFragment(fragment);
  }

  @Override
  public void inject(CirclesSupplyFragment fragment) {
    injectCirclesSupplyFragment(fragment);
  }

  private CirclesDemandFragment injectCirclesDemandFragment(CirclesDemandFragment instance) {
    // For example, injecting a demand fragment and then a supply fragment with the same component
    // stores one presenter object in both fragments; only a separate component yields a separate
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, circlesListPresenterProvider.get());
    return instance;
  }

  private CirclesSupplyFragment injectCirclesSupplyFragment(CirclesSupplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, circlesListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CirclesListModule circlesListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circlesListModule(CirclesListModule circlesListModule) {
      // A null module fails immediately with NullPointerException.
      this.circlesListModule = Preconditions.checkNotNull(circlesListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CirclesListComponent build() {
      // Each missing input raises IllegalStateException naming its class, so both setters must be
      // called before build.
      Preconditions.checkBuilderRequirement(circlesListModule, CirclesListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCirclesListComponent(circlesListModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null repository manager from the AppComponent into a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
