/*
 * Builds and injects the presenters for HomeNewFragment and HomeFragment from a
 * HomeFragmentModule, a BannerModule and an AppComponent. The builder collects the three inputs,
 * and build() checks that all of them are set. The constructor then wires two parallel provider
 * chains. In each chain, AppComponent's repository manager feeds a model, the module turns that
 * model into a contract model and supplies the view, and the presenter combines those with
 * AppComponent's error handler. Both inject methods fill the same two fields, a home presenter and
 * a banner presenter. Because the presenters are cached per component, repeated injections through
 * one component share them.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserViewFactory;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.di.module.HomeFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.HomeFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.fragment.HomeFragment;
import com.quatatra.etamine.home.fragment.HomeFragment_MembersInjector;
import com.quatatra.etamine.home.fragment.HomeNewFragment;
import com.quatatra.etamine.home.fragment.HomeNewFragment_MembersInjector;
import com.quatatra.etamine.home.model.HomeFragmentModel;
import com.quatatra.etamine.home.model.HomeFragmentModel_Factory;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter_Factory;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.BannerModel;
import com.quatatra.etamine.mvp.model.BannerModel_Factory;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  /**
   * Asks AppComponent on every get(); only the models built from it are cached.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomeFragmentModel> homeFragmentModelProvider;

  /**
   * Home contract model, produced by HomeFragmentModule from the cached HomeFragmentModel.
   */
  private Provider<HomeFragmentContract.Model> provideUserModelProvider;

  private Provider<HomeFragmentContract.View> provideUserViewProvider;

  /**
   * One error handler source, passed to both presenters.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  private Provider<BannerModel> bannerModelProvider;

  /**
   * The banner module's factories use the same provideUserModel and provideUserView names as the
   * home module's, so the suffix keeps these fields apart from the home ones.
   */
  private Provider<BannerContract.Model> provideUserModelProvider2;

  private Provider<BannerContract.View> provideUserViewProvider2;

  private Provider<BannerPresenter> bannerPresenterProvider;

  /**
   * Instances come only from Builder.build(), which has already rejected any missing input.
   */
  private DaggerHomeFragmentComponent(HomeFragmentModule homeFragmentModuleParam, BannerModule bannerModuleParam,
      AppComponent appComponentParam) {
    initialize(homeFragmentModuleParam, bannerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes as arguments, because a factory receives
   * the field's current value. For example, swapping the homeFragmentModelProvider and
   * provideUserModelProvider assignments would pass null into the module factory. No model, view
   * or presenter is built here; each is made on its first get().
   */
  private void initialize(final HomeFragmentModule homeFragmentModuleParam, final BannerModule bannerModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck keeps the first result, so one HomeFragmentModel serves the whole component.
    this.homeFragmentModelProvider =
        DoubleCheck.provider(HomeFragmentModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideUserModelFactory.create(homeFragmentModuleParam, homeFragmentModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(HomeFragmentModule_ProvideUserViewFactory.create(homeFragmentModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Needs the home model, home view and error handler providers, all assigned above; the cached
    // presenter is what both fragments receive.
    this.homeFragmentPresenterProvider =
        DoubleCheck.provider(
            HomeFragmentPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
    // The banner chain repeats the home chain but shares repositoryManagerProvider and
    // rxErrorHandlerProvider with it.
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
  public void inject(HomeNewFragment fragment) {
    injectHomeNewFragment(fragment);
  }

  /**
   * Sets the base-class presenter field and then the banner presenter. The first get() on each
   * cached provider builds the whole chain beneath it: model, contract model, view, then
   * presenter.
   */
  private HomeNewFragment injectHomeNewFragment(HomeNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    HomeNewFragment_MembersInjector.injectMBannerPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Same wiring as for HomeNewFragment, so a component that injects both fragments gives them one
   * shared home presenter and one shared banner presenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homeFragmentPresenterProvider.get());
    HomeFragment_MembersInjector.injectMBannerPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException, so a bad argument fails at the
   * call site rather than later in build().
   */
  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private BannerModule bannerModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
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

    /**
     * Throws IllegalStateException for the first unset input, checked in the order home module,
     * banner module, AppComponent. Each successful call returns a new component with its own
     * cached instances.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(bannerModule, BannerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeFragmentComponent(homeFragmentModule, bannerModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider and asks the component again on every
   * get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message instead of reaching a model
      // constructor.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.rxErrorHandler(), with the same null check.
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
