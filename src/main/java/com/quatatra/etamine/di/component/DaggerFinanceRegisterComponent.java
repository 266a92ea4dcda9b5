/*
 * Wires a FinanceRegisterActivity to its presenter. The builder collects a FinanceRegisterModule
 * and an AppComponent. initialize links providers into a chain that runs from the app-wide
 * repository manager through the model and the module's model and view bindings to the presenter,
 * and inject hands that presenter to the activity. No object is created until inject first asks
 * for the presenter. After that, the DoubleCheck wrappers keep one model, view and presenter per
 * component, so reusing one component for a second activity gives it the same presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.FinanceRegisterModule;
import com.quatatra.etamine.di.module.FinanceRegisterModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.FinanceRegisterModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.FinanceRegisterModel;
import com.quatatra.etamine.mvp.model.FinanceRegisterModel_Factory;
import com.quatatra.etamine.mvp.presenter.FinanceRegisterPresenter;
import com.quatatra.etamine.mvp.presenter.FinanceRegisterPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.FinanceRegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFinanceRegisterComponent implements FinanceRegisterComponent {
  /**
   * Not wrapped in DoubleCheck, so each get calls the AppComponent again instead of holding a
   * result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FinanceRegisterModel> financeRegisterModelProvider;

  private Provider<FinanceRegisterContract.Model> provideUserModelProvider;

  private Provider<FinanceRegisterContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FinanceRegisterPresenter> financeRegisterPresenterProvider;

  /**
   * Private, so the Builder is the only way in, which guarantees both arguments were checked as
   * non-null first.
   */
  private DaggerFinanceRegisterComponent(FinanceRegisterModule financeRegisterModuleParam,
      AppComponent appComponentParam) {

    initialize(financeRegisterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields passed to it when create
   * runs. A provider must therefore be assigned before any line that passes it on, or the factory
   * would hold null and fail later at get. Only the provider chain is set up here; nothing is
   * instantiated.
   */
  private void initialize(final FinanceRegisterModule financeRegisterModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // DoubleCheck keeps the first model it builds, so the model binding below and every later get
    // share one instance for this component.
    this.financeRegisterModelProvider =
        DoubleCheck.provider(FinanceRegisterModel_Factory.create(repositoryManagerProvider));

    // Turns the concrete model into the contract's Model type through the module, still memoized
    // per component.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            FinanceRegisterModule_ProvideUserModelFactory.create(
                financeRegisterModuleParam, financeRegisterModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(
            FinanceRegisterModule_ProvideUserViewFactory.create(financeRegisterModuleParam));

    // Fetched from the AppComponent on each get, but since the presenter is memoized, it is in
    // practice read once, when the presenter is first built.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // Built on first get from model, view and error handler in that argument order; later gets
    // return the same presenter.
    this.financeRegisterPresenterProvider =
        DoubleCheck.provider(
            FinanceRegisterPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FinanceRegisterActivity activity) {
    injectFinanceRegisterActivity(activity);
  }

  /**
   * Calling get here is what triggers the whole chain. A null from the AppComponent surfaces as a
   * NullPointerException at this point. Returns the instance, but inject ignores it.
   */
  private FinanceRegisterActivity injectFinanceRegisterActivity(
      FinanceRegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, financeRegisterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FinanceRegisterModule financeRegisterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder financeRegisterModule(FinanceRegisterModule financeRegisterModule) {
      // A null module is rejected immediately with a NullPointerException, not deferred to build.
      this.financeRegisterModule = Preconditions.checkNotNull(financeRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either part was never set; the built component keeps them
     * only through the providers made in initialize.
     */
    public FinanceRegisterComponent build() {
      Preconditions.checkBuilderRequirement(financeRegisterModule, FinanceRegisterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFinanceRegisterComponent(financeRegisterModule, appComponent);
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
      // checkNotNull throws a NullPointerException with this message when the AppComponent returns
      // null, so a missing app-level binding fails at first use instead of passing null into the
      // presenter.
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
