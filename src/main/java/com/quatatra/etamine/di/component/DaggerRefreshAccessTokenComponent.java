/*
 * Assembles the access-token refresh presenter and its model from a screen module plus the app
 * component, and sets it on a RefreshAccessTokenActivity. Construction goes through Builder, which
 * rejects missing or null inputs; the constructor then calls initialize exactly once to connect
 * the provider chain. Objects are made lazily on the first inject. Those behind DoubleCheck
 * (model, contract model, view, presenter) are then reused for the life of this component, and the
 * repository manager and error handler come fresh from the app component on each lookup.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.RefreshAccessTokenModule;
import com.quatatra.etamine.di.module.RefreshAccessTokenModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.RefreshAccessTokenModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.RefreshAccessTokenModel;
import com.quatatra.etamine.mvp.model.RefreshAccessTokenModel_Factory;
import com.quatatra.etamine.mvp.presenter.RefreshAccessTokenPresenter;
import com.quatatra.etamine.mvp.presenter.RefreshAccessTokenPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.RefreshAccessTokenActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerRefreshAccessTokenComponent implements RefreshAccessTokenComponent {
  /**
   * Not cached; every get forwards to the app component, with a null check.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * DoubleCheck cache: one token model per component instance, created on first use from the
   * repository manager.
   */
  private Provider<RefreshAccessTokenModel> refreshAccessTokenModelProvider;

  private Provider<RefreshAccessTokenContract.Model> provideUserModelProvider;

  private Provider<RefreshAccessTokenContract.View> provideUserViewProvider;

  /**
   * Passed uncached into the presenter factory; because the presenter itself is cached, the
   * handler is requested only once in practice.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Every call to inject on this component returns the same presenter, so its state carries across
   * activities injected by one component.
   */
  private Provider<RefreshAccessTokenPresenter> refreshAccessTokenPresenterProvider;

  /**
   * Reached only from Builder.build, after both arguments have passed their checks.
   */
  private DaggerRefreshAccessTokenComponent(RefreshAccessTokenModule refreshAccessTokenModuleParam, AppComponent appComponentParam) {
    initialize(refreshAccessTokenModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows dependencies: repository manager, then model, then contract model and
   * view, then error handler, then presenter; each create call reads fields already set, so they
   * cannot be reordered freely.
   */
  private void initialize(final RefreshAccessTokenModule refreshAccessTokenModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.refreshAccessTokenModelProvider = DoubleCheck.provider(RefreshAccessTokenModel_Factory.create(repositoryManagerProvider));
    // Wraps the module's model conversion so it runs at most once per component instance.
    this.provideUserModelProvider = DoubleCheck.provider(RefreshAccessTokenModule_ProvideUserModelFactory.create(refreshAccessTokenModuleParam, refreshAccessTokenModelProvider));
    // The view depends only on the module, so the presenter is tied to the view the module holds,
    // not to the injected activity.
    this.provideUserViewProvider = DoubleCheck.provider(RefreshAccessTokenModule_ProvideUserViewFactory.create(refreshAccessTokenModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.refreshAccessTokenPresenterProvider = DoubleCheck.provider(RefreshAccessTokenPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(RefreshAccessTokenActivity activity) {
    injectRefreshAccessTokenActivity(activity);
  }

  private RefreshAccessTokenActivity injectRefreshAccessTokenActivity(RefreshAccessTokenActivity instance) {
    // Sets the activity's presenter field; the first call here triggers building the full chain.
    BaseActivity_MembersInjector.injectMPresenter(instance, refreshAccessTokenPresenterProvider.get());
    return instance;
  }

  /**
   * Setters return the builder for chaining; both must be called before build.
   */
  public static final class Builder {
    private RefreshAccessTokenModule refreshAccessTokenModule;

    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * Throws NullPointerException on a null module; a later call replaces an earlier one.
     */
    public Builder refreshAccessTokenModule(RefreshAccessTokenModule refreshAccessTokenModule) {
      this.refreshAccessTokenModule = Preconditions.checkNotNull(refreshAccessTokenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each missing input makes checkBuilderRequirement throw IllegalStateException naming that
     * class; otherwise a new component is created each call, with its own caches.
     */
    public RefreshAccessTokenComponent build() {
      Preconditions.checkBuilderRequirement(refreshAccessTokenModule, RefreshAccessTokenModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRefreshAccessTokenComponent(refreshAccessTokenModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from the app component becomes a NullPointerException with this message, raised at
      // the moment the model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The same check for the error handler, raised when the presenter is first built.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
