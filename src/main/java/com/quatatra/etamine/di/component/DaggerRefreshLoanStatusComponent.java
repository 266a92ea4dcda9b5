/*
 * Creates the presenter for refreshing loan status and injects it into an
 * OrderPayCompleteActivity, drawing on a screen module and the app-wide component. Builder
 * validates and stores both, the private constructor runs initialize to link providers in
 * dependency order, and inject resolves the presenter through that chain. Results behind
 * DoubleCheck are made once and kept for this component instance, whereas the repository manager
 * and error handler are looked up on the app component at each request.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.RefreshLoanStatusModule;
import com.quatatra.etamine.di.module.RefreshLoanStatusModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.RefreshLoanStatusModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.model.RefreshLoanStatusModel;
import com.quatatra.etamine.mvp.model.RefreshLoanStatusModel_Factory;
import com.quatatra.etamine.mvp.presenter.RefreshLoanStatusPresenter;
import com.quatatra.etamine.mvp.presenter.RefreshLoanStatusPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.OrderPayCompleteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerRefreshLoanStatusComponent implements RefreshLoanStatusComponent {
  /**
   * Forwards to the app component on every get; nothing is stored here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Built once from the repository manager on first demand and then reused by the contract model
   * provider.
   */
  private Provider<RefreshLoanStatusModel> refreshLoanStatusModelProvider;

  private Provider<RefreshLoanStatusContract.Model> provideUserModelProvider;

  /**
   * Comes from the module alone, so the presenter works with that module's view.
   */
  private Provider<RefreshLoanStatusContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached: injecting two activities through one component instance gives both the same presenter.
   */
  private Provider<RefreshLoanStatusPresenter> refreshLoanStatusPresenterProvider;

  private DaggerRefreshLoanStatusComponent(RefreshLoanStatusModule refreshLoanStatusModuleParam, AppComponent appComponentParam) {
    initialize(refreshLoanStatusModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider has to exist before the line that passes it on, since create captures the field
   * as it is now; a null there would break the first get.
   */
  private void initialize(final RefreshLoanStatusModule refreshLoanStatusModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.refreshLoanStatusModelProvider = DoubleCheck.provider(RefreshLoanStatusModel_Factory.create(repositoryManagerProvider));
    // The module exposes the concrete model as the contract type; DoubleCheck means that module
    // method runs at most once.
    this.provideUserModelProvider = DoubleCheck.provider(RefreshLoanStatusModule_ProvideUserModelFactory.create(refreshLoanStatusModuleParam, refreshLoanStatusModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(RefreshLoanStatusModule_ProvideUserViewFactory.create(refreshLoanStatusModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter takes the contract model, the view and the error handler; with the presenter
    // cached, the error handler lookup happens only on that first build.
    this.refreshLoanStatusPresenterProvider = DoubleCheck.provider(RefreshLoanStatusPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderPayCompleteActivity activity) {
    injectOrderPayCompleteActivity(activity);
  }

  private OrderPayCompleteActivity injectOrderPayCompleteActivity(OrderPayCompleteActivity instance) {
    // Assigns the presenter through the activity members injector; the first call builds every
    // cached object in the chain.
    BaseActivity_MembersInjector.injectMPresenter(instance, refreshLoanStatusPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are mandatory: null is rejected in each setter and absence is rejected in build.
   */
  public static final class Builder {
    private RefreshLoanStatusModule refreshLoanStatusModule;

    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * A null module throws NullPointerException right away; calling twice keeps the last module.
     */
    public Builder refreshLoanStatusModule(RefreshLoanStatusModule refreshLoanStatusModule) {
      this.refreshLoanStatusModule = Preconditions.checkNotNull(refreshLoanStatusModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each successful build makes a separate component whose caches are separate, so presenters
     * are shared only within one built component.
     */
    public RefreshLoanStatusComponent build() {
      // Throws IllegalStateException naming the class when its setter was skipped.
      Preconditions.checkBuilderRequirement(refreshLoanStatusModule, RefreshLoanStatusModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRefreshLoanStatusComponent(refreshLoanStatusModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null repository manager from the app component into an immediate
      // NullPointerException with this message.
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
      // Applies the same null rule to the error handler at the time the presenter factory requests
      // it.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
