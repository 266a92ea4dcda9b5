/*
 * Wires a choose-buyer screen: from a ChooseBuyerModule and the app-wide AppComponent it builds a
 * chain of providers that ends in a ChooseBuyerPresenter, which inject places on a
 * ChooseBuyerActivity. The Builder collects both inputs and refuses to build until each one is
 * set. The private constructor then runs initialize once, linking the repository manager to the
 * model, the module and model to the contract model, the module to the view, and those two plus
 * the error handler to the presenter. All links except the two AppComponent adapters are cached
 * per component, so one component instance hands out a single presenter however often inject is
 * called.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.ChooseBuyerModule;
import com.quatatra.etamine.di.module.ChooseBuyerModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ChooseBuyerModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.ChooseBuyerModel;
import com.quatatra.etamine.mvp.model.ChooseBuyerModel_Factory;
import com.quatatra.etamine.mvp.presenter.ChooseBuyerPresenter;
import com.quatatra.etamine.mvp.presenter.ChooseBuyerPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ChooseBuyerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChooseBuyerComponent implements ChooseBuyerComponent {
  /**
   * Plain adapter over the AppComponent with no caching, so each get() asks the AppComponent
   * again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ChooseBuyerModel> chooseBuyerModelProvider;

  private Provider<ChooseBuyerContract.Model> provideUserModelProvider;

  private Provider<ChooseBuyerContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Top of the chain and the only provider read after construction, by injectChooseBuyerActivity.
   */
  private Provider<ChooseBuyerPresenter> chooseBuyerPresenterProvider;

  private DaggerChooseBuyerComponent(ChooseBuyerModule chooseBuyerModuleParam, AppComponent appComponentParam) {

    initialize(chooseBuyerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives a provider field as it stands at that moment, so
   * moving a line above the one that assigns its input would pass a still-null field in.
   */
  private void initialize(final ChooseBuyerModule chooseBuyerModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
        appComponentParam);

    // DoubleCheck caches the result: the first get() builds the model, and every later call on
    // this component returns that same object.
    this.chooseBuyerModelProvider = DoubleCheck.provider(ChooseBuyerModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(ChooseBuyerModule_ProvideUserModelFactory.create(chooseBuyerModuleParam, chooseBuyerModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(ChooseBuyerModule_ProvideUserViewFactory.create(chooseBuyerModuleParam));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    this.chooseBuyerPresenterProvider = DoubleCheck.provider(ChooseBuyerPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ChooseBuyerActivity activity) {
    injectChooseBuyerActivity(activity);
  }

  private ChooseBuyerActivity injectChooseBuyerActivity(ChooseBuyerActivity instance) {
    // The first call builds the whole chain; later calls reuse the cached presenter and store it
    // in the activity's presenter field through the base activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, chooseBuyerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChooseBuyerModule chooseBuyerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseBuyerModule(ChooseBuyerModule chooseBuyerModule) {
      // A null argument throws NullPointerException here, at the call, instead of later in build.
      this.chooseBuyerModule = Preconditions.checkNotNull(chooseBuyerModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; this method only checks for null.
     */
    @Deprecated
    public Builder bannerModule(BannerModule bannerModule) {
      Preconditions.checkNotNull(bannerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseBuyerComponent build() {
      // Throws IllegalStateException if chooseBuyerModule(...) or appComponent(...) was never
      // called; neither input has a default.
      Preconditions.checkBuilderRequirement(chooseBuyerModule, ChooseBuyerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseBuyerComponent(chooseBuyerModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message when the
      // chain first asks for the repository manager.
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
