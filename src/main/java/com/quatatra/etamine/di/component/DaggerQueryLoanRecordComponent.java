/*
 * Builds the presenter used by the loan list fragment and injects it into a LoansListFragment,
 * combining a screen module with the shared app component. Builder checks and stores both inputs,
 * initialize links the providers in dependency order, and inject walks that chain through the
 * fragment members injector. Model, contract model, view and presenter are cached per component
 * instance, while the repository manager and error handler are fetched from the app component
 * whenever a new object needs them.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.QueryLoanRecordModule;
import com.quatatra.etamine.di.module.QueryLoanRecordModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.QueryLoanRecordModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.QueryLoanRecordModel;
import com.quatatra.etamine.mvp.model.QueryLoanRecordModel_Factory;
import com.quatatra.etamine.mvp.presenter.QueryLoanRecordPresenter;
import com.quatatra.etamine.mvp.presenter.QueryLoanRecordPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.LoansListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerQueryLoanRecordComponent implements QueryLoanRecordComponent {
  /**
   * Holds no instance itself; each get delegates to the app component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached through DoubleCheck, so the contract model and presenter share one loan record model.
   */
  private Provider<QueryLoanRecordModel> queryLoanRecordModelProvider;

  private Provider<QueryLoanRecordContract.Model> provideUserModelProvider;

  /**
   * Supplied by the module alone; the presenter will talk to that module's view object.
   */
  private Provider<QueryLoanRecordContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Single presenter per component instance; injecting several fragments with one component gives
   * them all this same presenter.
   */
  private Provider<QueryLoanRecordPresenter> queryLoanRecordPresenterProvider;

  private DaggerQueryLoanRecordComponent(QueryLoanRecordModule queryLoanRecordModuleParam, AppComponent appComponentParam) {
    initialize(queryLoanRecordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in this order because each create call reads the fields set before
   * it; reordering would pass a still-null provider into a factory.
   */
  private void initialize(final QueryLoanRecordModule queryLoanRecordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.queryLoanRecordModelProvider = DoubleCheck.provider(QueryLoanRecordModel_Factory.create(repositoryManagerProvider));
    // The module turns the concrete model into the contract type, and the DoubleCheck wrapper
    // keeps that result so later calls skip the module.
    this.provideUserModelProvider = DoubleCheck.provider(QueryLoanRecordModule_ProvideUserModelFactory.create(queryLoanRecordModuleParam, queryLoanRecordModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(QueryLoanRecordModule_ProvideUserViewFactory.create(queryLoanRecordModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter factory receives the uncached error handler provider, so the handler is asked
    // for again only when a presenter is actually built.
    this.queryLoanRecordPresenterProvider = DoubleCheck.provider(QueryLoanRecordPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoansListFragment fragment) {
    injectLoansListFragment(fragment);
  }

  private LoansListFragment injectLoansListFragment(LoansListFragment instance) {
    // Uses the fragment-side members injector, not the activity one; the first get here builds the
    // model, view and presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, queryLoanRecordPresenterProvider.get());
    return instance;
  }

  /**
   * Requires both the module and the app component; build refuses to finish without either.
   */
  public static final class Builder {
    private QueryLoanRecordModule queryLoanRecordModule;

    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * Null throws NullPointerException immediately; calling again overwrites the previous module.
     */
    public Builder queryLoanRecordModule(QueryLoanRecordModule queryLoanRecordModule) {
      this.queryLoanRecordModule = Preconditions.checkNotNull(queryLoanRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QueryLoanRecordComponent build() {
      // checkBuilderRequirement throws IllegalStateException with the class name when the field is
      // still null, which catches a skipped setter.
      Preconditions.checkBuilderRequirement(queryLoanRecordModule, QueryLoanRecordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQueryLoanRecordComponent(queryLoanRecordModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The null check turns a null repository manager into an immediate NullPointerException
      // carrying this message, not a later failure inside the model.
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
      // Fails the same way if the app component returns a null error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
