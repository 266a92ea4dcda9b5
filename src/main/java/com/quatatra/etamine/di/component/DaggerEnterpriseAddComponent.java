/*
 * Implements EnterpriseAddComponent, giving EnterpriseAddActivity its presenter. Construction goes
 * through Builder, which insists on both an EnterpriseAddModule and an AppComponent, then through
 * initialize, which links providers in dependency order. The model, the module's contract model
 * and view, and the presenter are cached per component instance by DoubleCheck, while the
 * repository manager and error handler are fetched from AppComponent through adapters that cache
 * nothing.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.EnterpriseAddModule;
import com.quatatra.etamine.di.module.EnterpriseAddModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.EnterpriseAddModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.model.EnterpriseAddModel;
import com.quatatra.etamine.mvp.model.EnterpriseAddModel_Factory;
import com.quatatra.etamine.mvp.presenter.EnterpriseAddPresenter;
import com.quatatra.etamine.mvp.presenter.EnterpriseAddPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseAddActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEnterpriseAddComponent implements EnterpriseAddComponent {
  /**
   * Reads AppComponent.repositoryManager() on each get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EnterpriseAddModel> enterpriseAddModelProvider;

  private Provider<EnterpriseAddContract.Model> provideUserModelProvider;

  /**
   * Comes from the module only; it is cached, so the presenter and any later request share one
   * view.
   */
  private Provider<EnterpriseAddContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<EnterpriseAddPresenter> enterpriseAddPresenterProvider;

  private DaggerEnterpriseAddComponent(EnterpriseAddModule enterpriseAddModuleParam,
      AppComponent appComponentParam) {

    // All wiring happens here; nothing is built lazily by the constructor itself beyond creating
    // the provider objects.
    initialize(enterpriseAddModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EnterpriseAddModule enterpriseAddModuleParam,
      final AppComponent appComponentParam) {
    // Listed first because the model provider on the next line captures this field.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.enterpriseAddModelProvider = DoubleCheck.provider(EnterpriseAddModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(EnterpriseAddModule_ProvideUserModelFactory.create(enterpriseAddModuleParam, enterpriseAddModelProvider));
    // The module factory receives the module itself, so the view binding depends on the module
    // passed to the builder.
    this.provideUserViewProvider = DoubleCheck.provider(EnterpriseAddModule_ProvideUserViewFactory.create(enterpriseAddModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter is built only on the first get(); creating this provider does not yet create
    // the model, view or presenter.
    this.enterpriseAddPresenterProvider = DoubleCheck.provider(EnterpriseAddPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(EnterpriseAddActivity target) {
    injectEnterpriseAddActivity(target);
  }

  private EnterpriseAddActivity injectEnterpriseAddActivity(EnterpriseAddActivity instance) {
    // First call runs the chain: model from the repository manager, contract model from the
    // module, view from the module, then the presenter; later calls return the stored presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, enterpriseAddPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnterpriseAddModule enterpriseAddModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder enterpriseAddModule(EnterpriseAddModule enterpriseAddModule) {
      this.enterpriseAddModule = Preconditions.checkNotNull(enterpriseAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if enterpriseAddModule or appComponent was never set.
     */
    public EnterpriseAddComponent build() {
      Preconditions.checkBuilderRequirement(enterpriseAddModule, EnterpriseAddModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEnterpriseAddComponent(enterpriseAddModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent stops here with NullPointerException.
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
      // A null error handler from AppComponent stops here with NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
