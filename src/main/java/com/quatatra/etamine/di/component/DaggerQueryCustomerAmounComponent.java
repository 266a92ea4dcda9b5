/*
 * Wires the presenter graph for the finance screen from a per-screen module and the app-wide
 * component, then hands the presenter to a FinanceActivity. The builder collects both inputs, and
 * the constructor runs initialize once to chain the providers: repository manager, model, contract
 * model, view, error handler and presenter. A call to inject pulls the presenter through that
 * chain. Nothing is built before the first inject, and after it the cached providers return the
 * same objects for the life of this component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.QueryCustomerAmounModule;
import com.quatatra.etamine.di.module.QueryCustomerAmounModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.QueryCustomerAmounModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.model.QueryCustomerAmounModel;
import com.quatatra.etamine.mvp.model.QueryCustomerAmounModel_Factory;
import com.quatatra.etamine.mvp.presenter.QueryCustomerAmounPresenter;
import com.quatatra.etamine.mvp.presenter.QueryCustomerAmounPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.FinanceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerQueryCustomerAmounComponent implements QueryCustomerAmounComponent {
  /**
   * Looks up the repository manager on the app component at each get and keeps nothing itself; the
   * model built from it is the cached part.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<QueryCustomerAmounModel> queryCustomerAmounModelProvider;

  private Provider<QueryCustomerAmounContract.Model> provideUserModelProvider;

  private Provider<QueryCustomerAmounContract.View> provideUserViewProvider;

  /**
   * Also asks the app component again on each get; only the presenter that consumes it is cached.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so every inject on this component instance receives one shared
   * presenter, built over the same model and view.
   */
  private Provider<QueryCustomerAmounPresenter> queryCustomerAmounPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked both
   * arguments.
   */
  private DaggerQueryCustomerAmounComponent(QueryCustomerAmounModule queryCustomerAmounModuleParam, AppComponent appComponentParam) {
    initialize(queryCustomerAmounModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields assigned above it, so moving
   * a line upward would hand a factory a field that is still null.
   */
  private void initialize(final QueryCustomerAmounModule queryCustomerAmounModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck makes the first get build the model and every later get return that same object.
    this.queryCustomerAmounModelProvider = DoubleCheck.provider(QueryCustomerAmounModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(QueryCustomerAmounModule_ProvideUserModelFactory.create(queryCustomerAmounModuleParam, queryCustomerAmounModelProvider));
    // The view comes only from the module, so the presenter talks to whatever view object the
    // module was given.
    this.provideUserViewProvider = DoubleCheck.provider(QueryCustomerAmounModule_ProvideUserViewFactory.create(queryCustomerAmounModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.queryCustomerAmounPresenterProvider = DoubleCheck.provider(QueryCustomerAmounPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FinanceActivity activity) {
    injectFinanceActivity(activity);
  }

  private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
    // This get is what triggers the whole chain; a second inject, even into another
    // FinanceActivity, reuses the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, queryCustomerAmounPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required: the setters reject null at once and build rejects a missing one, so
   * a half-filled builder never yields a component.
   */
  public static final class Builder {
    private QueryCustomerAmounModule queryCustomerAmounModule;

    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * A second call replaces the earlier module, and a null argument throws NullPointerException
     * right here rather than at build time.
     */
    public Builder queryCustomerAmounModule(QueryCustomerAmounModule queryCustomerAmounModule) {
      this.queryCustomerAmounModule = Preconditions.checkNotNull(queryCustomerAmounModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QueryCustomerAmounComponent build() {
      // Throws IllegalStateException naming the missing class if its setter was never called.
      Preconditions.checkBuilderRequirement(queryCustomerAmounModule, QueryCustomerAmounModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQueryCustomerAmounComponent(queryCustomerAmounModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with NullPointerException and this message if the app component returns null,
      // instead of passing null into the model factory.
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
      // Same null check as the repository manager lookup, applied to the error handler each time
      // the presenter factory asks for one.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
