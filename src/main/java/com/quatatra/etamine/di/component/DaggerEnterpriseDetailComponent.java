/*
 * Implements EnterpriseDetailComponent, injecting the presenter into EnterpriseDetailActivity.
 * Builder holds an EnterpriseDetailModule and an AppComponent, validates both, and passes them to
 * the constructor, whose initialize call links the providers. The model, the module's contract
 * model and view, and the presenter are each cached by DoubleCheck for the life of this component,
 * while AppComponent's repository manager and error handler are reached through adapters that
 * query it on every get().
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.EnterpriseDetailModule;
import com.quatatra.etamine.di.module.EnterpriseDetailModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.EnterpriseDetailModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.EnterpriseDetailModel;
import com.quatatra.etamine.mvp.model.EnterpriseDetailModel_Factory;
import com.quatatra.etamine.mvp.presenter.EnterpriseDetailPresenter;
import com.quatatra.etamine.mvp.presenter.EnterpriseDetailPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEnterpriseDetailComponent implements EnterpriseDetailComponent {
  /**
   * Uncached: every get() calls AppComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EnterpriseDetailModel> enterpriseDetailModelProvider;

  private Provider<EnterpriseDetailContract.Model> provideUserModelProvider;

  private Provider<EnterpriseDetailContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached by DoubleCheck, so repeated injections through this component receive one presenter.
   */
  private Provider<EnterpriseDetailPresenter> enterpriseDetailPresenterProvider;

  private DaggerEnterpriseDetailComponent(EnterpriseDetailModule enterpriseDetailModuleParam,
      AppComponent appComponentParam) {

    // Sole place the provider fields are filled; without this call every provider field would stay
    // null.
    initialize(enterpriseDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EnterpriseDetailModule enterpriseDetailModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Built after the repository adapter because the factory keeps a reference to that field's
    // value at this moment.
    this.enterpriseDetailModelProvider = DoubleCheck.provider(EnterpriseDetailModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(EnterpriseDetailModule_ProvideUserModelFactory.create(enterpriseDetailModuleParam, enterpriseDetailModelProvider));
    // The module is the view's only input.
    this.provideUserViewProvider = DoubleCheck.provider(EnterpriseDetailModule_ProvideUserViewFactory.create(enterpriseDetailModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Depends on every provider above, hence last.
    this.enterpriseDetailPresenterProvider = DoubleCheck.provider(EnterpriseDetailPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(EnterpriseDetailActivity target) {
    injectEnterpriseDetailActivity(target);
  }

  private EnterpriseDetailActivity injectEnterpriseDetailActivity(EnterpriseDetailActivity instance) {
    // The first get() walks the chain to build the presenter; a second inject on this component
    // receives that same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, enterpriseDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnterpriseDetailModule enterpriseDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder enterpriseDetailModule(EnterpriseDetailModule enterpriseDetailModule) {
      this.enterpriseDetailModule = Preconditions.checkNotNull(enterpriseDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class when either setter was not called.
     */
    public EnterpriseDetailComponent build() {
      Preconditions.checkBuilderRequirement(enterpriseDetailModule, EnterpriseDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEnterpriseDetailComponent(enterpriseDetailModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with NullPointerException instead of reaching the
      // model.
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
      // A null error handler fails here with NullPointerException instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
