/*
 * Injects a MarketFragment1 with two presenters, one for the market screen and one for its banner.
 * Builder collects MarketFragment1Module, BannerModule and the AppComponent, and build() refuses
 * to proceed while any of them is unset. The constructor then runs initialize once. That call
 * links two parallel chains, each running from the AppComponent's repository manager through a
 * model, a module-supplied contract model and view, up to a presenter. Both chains share the same
 * repository-manager and error-handler providers. Every other link is wrapped in DoubleCheck, so
 * one component instance hands out a single presenter of each kind however often inject runs.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserViewFactory;
import com.quatatra.etamine.di.module.MarketFragment1Module;
import com.quatatra.etamine.di.module.MarketFragment1Module_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MarketFragment1Module_ProvideUserViewFactory;
import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.market.fragment.MarketFragment1;
import com.quatatra.etamine.market.fragment.MarketFragment1_MembersInjector;
import com.quatatra.etamine.market.model.MarketFragment1Model;
import com.quatatra.etamine.market.model.MarketFragment1Model_Factory;
import com.quatatra.etamine.market.presenter.MarketFragment1Presenter;
import com.quatatra.etamine.market.presenter.MarketFragment1Presenter_Factory;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.BannerModel;
import com.quatatra.etamine.mvp.model.BannerModel_Factory;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMarketFragment1Component implements MarketFragment1Component {
  /**
   * Adapter over the AppComponent with no caching of its own; both the market model and the banner
   * model are built from this one provider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MarketFragment1Model> marketFragment1ModelProvider;

  /**
   * Holds the module's answer for the market contract's Model, built from the cached
   * MarketFragment1Model below it in the chain.
   */
  private Provider<MarketFragment1Contract.Model> provideUserModelProvider;

  private Provider<MarketFragment1Contract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MarketFragment1Presenter> marketFragment1PresenterProvider;

  private Provider<BannerModel> bannerModelProvider;

  /**
   * Banner chain's counterpart to provideUserModelProvider; the trailing 2 only separates the two
   * fields, which carry different contract types.
   */
  private Provider<BannerContract.Model> provideUserModelProvider2;

  private Provider<BannerContract.View> provideUserViewProvider2;

  private Provider<BannerPresenter> bannerPresenterProvider;

  /**
   * Private, so only Builder.build() reaches it, and only after all three inputs passed their
   * checks.
   */
  private DaggerMarketFragment1Component(MarketFragment1Module marketFragment1ModuleParam, BannerModule bannerModuleParam,
      AppComponent appComponentParam) {
    initialize(marketFragment1ModuleParam, bannerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider fields already assigned, so a field
   * must be set before any later line passes it on. Moving a line above the one that fills its
   * input would pass null in place of a provider.
   */
  private void initialize(final MarketFragment1Module marketFragment1ModuleParam, final BannerModule bannerModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck keeps the first model it builds, so the module's contract-model provider always
    // wraps that same instance.
    this.marketFragment1ModelProvider =
        DoubleCheck.provider(MarketFragment1Model_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MarketFragment1Module_ProvideUserModelFactory.create(marketFragment1ModuleParam, marketFragment1ModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(MarketFragment1Module_ProvideUserViewFactory.create(marketFragment1ModuleParam));
    // One error-handler provider feeds both presenters; it asks the AppComponent each time it is
    // read.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Presenter needs the contract model, the contract view and the error handler. It is cached,
    // so a second inject on this component reuses the first presenter.
    this.marketFragment1PresenterProvider =
        DoubleCheck.provider(
            MarketFragment1Presenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
    // Banner chain starts here and reuses the market chain's repository-manager provider rather
    // than a new adapter.
    this.bannerModelProvider =
        DoubleCheck.provider(BannerModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider2 =
        DoubleCheck.provider(
            BannerModule_ProvideUserModelFactory.create(bannerModuleParam, bannerModelProvider));
    this.provideUserViewProvider2 =
        DoubleCheck.provider(BannerModule_ProvideUserViewFactory.create(bannerModuleParam));
    this.bannerPresenterProvider =
        DoubleCheck.provider(
            BannerPresenter_Factory.create(
                provideUserModelProvider2, provideUserViewProvider2, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MarketFragment1 fragment) {
    injectMarketFragment1(fragment);
  }

  /**
   * Sets the base-fragment presenter first, then the banner presenter. The first get() on each
   * presenter provider builds its whole chain, pulling from the AppComponent at that moment.
   * Returns the same instance it was given.
   */
  private MarketFragment1 injectMarketFragment1(MarketFragment1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, marketFragment1PresenterProvider.get());
    MarketFragment1_MembersInjector.injectMBannerPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null at once. build() throws IllegalStateException
   * for the first input never set, checking the market module, then the banner module, then the
   * AppComponent.
   */
  public static final class Builder {
    private MarketFragment1Module marketFragment1Module;

    private BannerModule bannerModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder marketFragment1Module(MarketFragment1Module marketFragment1Module) {
      this.marketFragment1Module = Preconditions.checkNotNull(marketFragment1Module);
      return this;
    }

    public Builder bannerModule(BannerModule bannerModule) {
      this.bannerModule = Preconditions.checkNotNull(bannerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MarketFragment1Component build() {
      Preconditions.checkBuilderRequirement(marketFragment1Module, MarketFragment1Module.class);
      Preconditions.checkBuilderRequirement(bannerModule, BannerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMarketFragment1Component(marketFragment1Module, bannerModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. It calls the AppComponent on every get()
   * and throws NullPointerException with the message below if that returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the AppComponent's RxErrorHandler, with the same null rejection.
   */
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
