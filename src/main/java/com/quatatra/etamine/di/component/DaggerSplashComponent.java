/*
 * Wires the splash screen's objects together and hands one presenter to SplashIdActivity. The
 * Builder collects a SplashModule and the shared AppComponent, build() passes them to the
 * constructor, and initialize() links providers in dependency order: repository manager, model,
 * contract model, view, error handler, presenter. No object is created while the component is
 * being built; the first get() on the presenter provider, made inside inject(), pulls the whole
 * chain down to AppComponent.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.di.module.SplashModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.SplashModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.SplashModel;
import com.quatatra.etamine.mvp.model.SplashModel_Factory;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;
import com.quatatra.etamine.mvp.presenter.SplashPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() on it asks AppComponent again rather than returning
   * a stored instance.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.Model> provideUserModelProvider;

  private Provider<SplashContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(SplashModule splashModuleParam, AppComponent appComponentParam) {

    initialize(splashModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step passes fields set by earlier steps into the next factory, so the order must stay as
   * written; creating the presenter provider before the model provider, for example, would hand
   * its factory a null provider.
   */
  private void initialize(final SplashModule splashModuleParam, final AppComponent appComponentParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    // DoubleCheck keeps the first instance it creates, so there is one SplashModel per component
    // instance however often it is requested.
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(SplashModule_ProvideUserModelFactory.create(splashModuleParam, splashModelProvider));

    // The view binding comes from the module alone and needs nothing from AppComponent.
    this.provideUserViewProvider = DoubleCheck.provider(SplashModule_ProvideUserViewFactory.create(splashModuleParam));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // Cached as well: a second inject() on the same component gives the activity the same
    // SplashPresenter as the first.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SplashIdActivity splashIdActivity) {
    injectSplashIdActivity(splashIdActivity);
  }

  /**
   * The get() here is the moment the graph is first built; the result is stored in the mPresenter
   * field through BaseActivity's injector.
   */
  private SplashIdActivity injectSplashIdActivity(SplashIdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      // A null module is rejected here with a NullPointerException, not later at build().
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent build() {
      // If a setter was never called, build() throws IllegalStateException naming that class, so
      // both inputs are required.
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent's repositoryManager() method as a Provider so the model factory can take
   * it like any other dependency.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same kind of bridge, for the error handler the presenter receives.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
