/*
 * Builds the market index screen's presenter and injects it into its fragment, using a
 * caller-supplied module and the app-wide component. The Builder collects both inputs, build()
 * rejects a missing one, and the constructor runs initialize once to link providers in dependency
 * order: repository manager into model, model and view into the contract bindings, then those plus
 * the error handler into the presenter. Nothing is built until inject asks for the presenter.
 * After that, the DoubleCheck wrappers keep the same model, view and presenter for the life of
 * this component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MarketIndexFragmentModule;
import com.quatatra.etamine.di.module.MarketIndexFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MarketIndexFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.market.fragment.MarketIndexFragment;
import com.quatatra.etamine.market.model.MarketIndexFragmentModel;
import com.quatatra.etamine.market.model.MarketIndexFragmentModel_Factory;
import com.quatatra.etamine.market.presenter.MarketIndexFragmentPresenter;
import com.quatatra.etamine.market.presenter.MarketIndexFragmentPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMarketIndexFragmentComponent implements MarketIndexFragmentComponent {
  /**
   * Unwrapped adapter, so each get() asks the AppComponent again; only the model factory reads it,
   * and that model is cached.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MarketIndexFragmentModel> marketIndexFragmentModelProvider;

  /**
   * Contract-typed model, produced by the module from the cached concrete model and cached itself,
   * so the presenter always receives one object.
   */
  private Provider<MarketIndexFragmentContract.Model> provideUserModelProvider;

  private Provider<MarketIndexFragmentContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Top of the chain and the only provider that inject reads directly.
   */
  private Provider<MarketIndexFragmentPresenter> marketIndexFragmentPresenterProvider;

  private DaggerMarketIndexFragmentComponent(
      MarketIndexFragmentModule marketIndexFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(marketIndexFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at this moment, so
   * assigning the presenter before the model would capture a null provider and break the first
   * inject.
   */
  private void initialize(
      final MarketIndexFragmentModule marketIndexFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck builds the model at most once per component, fetching the repository manager
    // only at that moment.
    this.marketIndexFragmentModelProvider =
        DoubleCheck.provider(
            MarketIndexFragmentModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MarketIndexFragmentModule_ProvideUserModelFactory.create(
                marketIndexFragmentModuleParam, marketIndexFragmentModelProvider));
    // The view binding depends only on the module, not on the app component.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            MarketIndexFragmentModule_ProvideUserViewFactory.create(
                marketIndexFragmentModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter factory receives providers rather than instances and resolves them when it
    // builds, so presenter, model and view form one set of objects per component.
    this.marketIndexFragmentPresenterProvider =
        DoubleCheck.provider(
            MarketIndexFragmentPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MarketIndexFragment fragment) {
    injectMarketIndexFragment(fragment);
  }

  /**
   * The get() call here triggers the whole lazy chain on first use; a later inject through the
   * same component receives the same presenter.
   */
  private MarketIndexFragment injectMarketIndexFragment(MarketIndexFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, marketIndexFragmentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MarketIndexFragmentModule marketIndexFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder marketIndexFragmentModule(
        MarketIndexFragmentModule marketIndexFragmentModule) {
      // A null argument throws NullPointerException at this call rather than later during
      // initialize.
      this.marketIndexFragmentModule = Preconditions.checkNotNull(marketIndexFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; a set value is already known
     * to be non-null.
     */
    public MarketIndexFragmentComponent build() {
      Preconditions.checkBuilderRequirement(
          marketIndexFragmentModule, MarketIndexFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMarketIndexFragmentComponent(marketIndexFragmentModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() accessor to a Provider so factories can depend
   * on it like any other binding.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component throws NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
