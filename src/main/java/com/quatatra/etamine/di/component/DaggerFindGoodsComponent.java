/*
 * Gives a FindGoodsActivity two presenters: its main FindGoods presenter and a Banner presenter.
 * Each is assembled from its own module's model and view bindings on top of a shared repository
 * manager and error handler taken from the AppComponent. The builder needs all three parts before
 * build. initialize only links providers, and inject triggers creation of both presenters on its
 * first call. DoubleCheck keeps one instance of each model, view and presenter per component,
 * while the two AppComponent adapters call through on every get.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.BannerModule_ProvideUserViewFactory;
import com.quatatra.etamine.di.module.FindGoodsModule;
import com.quatatra.etamine.di.module.FindGoodsModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.FindGoodsModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.model.BannerModel;
import com.quatatra.etamine.mvp.model.BannerModel_Factory;
import com.quatatra.etamine.mvp.model.FindGoodsModel;
import com.quatatra.etamine.mvp.model.FindGoodsModel_Factory;
import com.quatatra.etamine.mvp.presenter.BannerPresenter;
import com.quatatra.etamine.mvp.presenter.BannerPresenter_Factory;
import com.quatatra.etamine.mvp.presenter.FindGoodsPresenter;
import com.quatatra.etamine.mvp.presenter.FindGoodsPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFindGoodsComponent implements FindGoodsComponent {
  /**
   * Shared by both model chains; each get calls the AppComponent afresh because this adapter is
   * not memoized.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FindGoodsModel> findGoodsModelProvider;

  private Provider<FindGoodsContract.Model> provideUserModelProvider;

  private Provider<FindGoodsContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FindGoodsPresenter> findGoodsPresenterProvider;

  /**
   * The Banner chain mirrors the FindGoods one but has its own model, so the two presenters never
   * share a model object.
   */
  private Provider<BannerModel> bannerModelProvider;

  private Provider<BannerContract.Model> bannerProvideUserModelProvider;

  private Provider<BannerContract.View> bannerProvideUserViewProvider;

  private Provider<BannerPresenter> bannerPresenterProvider;

  private DaggerFindGoodsComponent(
      FindGoodsModule findGoodsModuleParam,
      BannerModule bannerModuleParam,
      AppComponent appComponentParam) {

    initialize(findGoodsModuleParam, bannerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields it is given at create time, so every provider must
   * be assigned before a later line passes it on. The Banner chain relies on
   * repositoryManagerProvider and rxErrorHandlerProvider already being set above; moving it first
   * would hand null providers to its factories.
   */
  private void initialize(
      final FindGoodsModule findGoodsModuleParam,
      final BannerModule bannerModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // Memoized: the first FindGoodsModel built is the one every later request in this component
    // receives.
    this.findGoodsModelProvider =
        DoubleCheck.provider(FindGoodsModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            FindGoodsModule_ProvideUserModelFactory.create(
                findGoodsModuleParam, findGoodsModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(FindGoodsModule_ProvideUserViewFactory.create(findGoodsModuleParam));

    // One adapter serves both presenters, so both receive whatever the AppComponent returns for
    // the error handler.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // Created lazily from the contract model, view and error handler; one presenter per component.
    this.findGoodsPresenterProvider =
        DoubleCheck.provider(
            FindGoodsPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));

    // Uses the same repository manager provider as the FindGoods model but produces a separate
    // BannerModel.
    this.bannerModelProvider =
        DoubleCheck.provider(BannerModel_Factory.create(repositoryManagerProvider));

    this.bannerProvideUserModelProvider =
        DoubleCheck.provider(
            BannerModule_ProvideUserModelFactory.create(bannerModuleParam, bannerModelProvider));

    this.bannerProvideUserViewProvider =
        DoubleCheck.provider(BannerModule_ProvideUserViewFactory.create(bannerModuleParam));

    // Shares rxErrorHandlerProvider with the FindGoods presenter; the result is memoized like the
    // others.
    this.bannerPresenterProvider =
        DoubleCheck.provider(
            BannerPresenter_Factory.create(
                bannerProvideUserModelProvider,
                bannerProvideUserViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(FindGoodsActivity activity) {
    injectFindGoodsActivity(activity);
  }

  /**
   * Sets the base presenter field first, then the banner presenter field; each get builds its
   * presenter on first use. Injecting a second activity with this component reuses both
   * presenters.
   */
  private FindGoodsActivity injectFindGoodsActivity(FindGoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, findGoodsPresenterProvider.get());
    FindGoodsActivity_MembersInjector.injectMBannerPresenter(instance, bannerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FindGoodsModule findGoodsModule;

    private BannerModule bannerModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder findGoodsModule(FindGoodsModule findGoodsModule) {
      // Null is refused here with a NullPointerException, so build only has to check for parts
      // never set.
      this.findGoodsModule = Preconditions.checkNotNull(findGoodsModule);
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
     * Each of the three parts must have been set, or IllegalStateException names the missing
     * class.
     */
    public FindGoodsComponent build() {
      Preconditions.checkBuilderRequirement(findGoodsModule, FindGoodsModule.class);
      Preconditions.checkBuilderRequirement(bannerModule, BannerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFindGoodsComponent(findGoodsModule, bannerModule, appComponent);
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
      // Throws a NullPointerException with this message if the AppComponent yields null, so the
      // failure appears when a presenter is first built.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The same null check as above, applied to the repository manager each time a model is first
      // built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
