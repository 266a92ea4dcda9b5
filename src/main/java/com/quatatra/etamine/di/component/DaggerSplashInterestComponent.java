/*
 * Builds the graph for SplashInterestActivity, which needs two presenters: the splash presenter
 * goes into BaseActivity's mPresenter field and a home-fragment presenter into the activity's own
 * mHomeFragmentPresenter field. The Builder requires a SplashModule, a HomeFragmentModule and the
 * AppComponent. initialize() lays out two parallel chains (model, contract model, view, presenter)
 * that share one repository-manager provider and one error-handler provider backed by
 * AppComponent. Every object in both chains is cached per component instance, and none is created
 * before inject() runs.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.di.module.HomeFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.HomeFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.di.module.SplashModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.SplashModule_ProvideUserViewFactory;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.model.HomeFragmentModel;
import com.quatatra.etamine.home.model.HomeFragmentModel_Factory;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter;
import com.quatatra.etamine.home.presenter.HomeFragmentPresenter_Factory;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.SplashModel;
import com.quatatra.etamine.mvp.model.SplashModel_Factory;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;
import com.quatatra.etamine.mvp.presenter.SplashPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.SplashInterestActivity;
import com.quatatra.etamine.mvp.ui.activity.SplashInterestActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashInterestComponent implements SplashInterestComponent {
  /**
   * Shared by both chains: the splash model and the home-fragment model each get their repository
   * manager through this one adapter.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.Model> provideUserModelProvider;

  private Provider<SplashContract.View> provideUserViewProvider;

  /**
   * Also shared; both presenters receive whatever handler AppComponent returns.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<HomeFragmentModel> homeFragmentModelProvider;

  /**
   * The 2 suffix only keeps the HomeFragmentModule binding apart from the splash binding produced
   * by the method of the same name; nothing in initialize() feeds one chain into the other.
   */
  private Provider<HomeFragmentContract.Model> provideUserModelProvider2;

  private Provider<HomeFragmentContract.View> provideUserViewProvider2;

  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  private DaggerSplashInterestComponent(SplashModule splashModuleParam,
      HomeFragmentModule homeFragmentModuleParam, AppComponent appComponentParam) {

    initialize(splashModuleParam, homeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later steps take earlier fields as arguments, so each provider must be assigned before any
   * step that uses it; the two shared adapters come first for that reason.
   */
  private void initialize(final SplashModule splashModuleParam,
      final HomeFragmentModule homeFragmentModuleParam, final AppComponent appComponentParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(SplashModule_ProvideUserModelFactory.create(splashModuleParam, splashModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(SplashModule_ProvideUserViewFactory.create(splashModuleParam));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The splash chain ends here; the presenter is cached, so repeated injections give the same
    // instance.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));

    // The home-fragment chain starts again from the repository manager and does not reuse the
    // splash model.
    this.homeFragmentModelProvider = DoubleCheck.provider(HomeFragmentModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider2 = DoubleCheck.provider(HomeFragmentModule_ProvideUserModelFactory.create(homeFragmentModuleParam, homeFragmentModelProvider));

    this.provideUserViewProvider2 = DoubleCheck.provider(HomeFragmentModule_ProvideUserViewFactory.create(homeFragmentModuleParam));

    // Uses the same rxErrorHandlerProvider as the splash presenter, so both presenters obtain
    // their handler from the same AppComponent call.
    this.homeFragmentPresenterProvider = DoubleCheck.provider(HomeFragmentPresenter_Factory.create(provideUserModelProvider2, provideUserViewProvider2, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SplashInterestActivity splashInterestActivity) {
    injectSplashInterestActivity(splashInterestActivity);
  }

  /**
   * Both get() calls run on every inject: the splash presenter is built first, then the
   * home-fragment presenter, and since both are cached, injecting again gives the activity the
   * same pair.
   */
  private SplashInterestActivity injectSplashInterestActivity(SplashInterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    SplashInterestActivity_MembersInjector.injectMHomeFragmentPresenter(instance, homeFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; each setter rejects null straight away with a NullPointerException.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * All three inputs are required; a missing one makes build() throw IllegalStateException
     * naming its class.
     */
    public SplashInterestComponent build() {
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashInterestComponent(splashModule, homeFragmentModule, appComponent);
    }
  }

  /**
   * Turns AppComponent's repositoryManager() method into a Provider for the two model factories.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException carrying this message instead of reaching
      // either model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same bridge for the error handler, read by both presenter factories.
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
