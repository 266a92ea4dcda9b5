/*
 * Builds the object graph for ProductQuoteActivity and keeps it. A Builder collects a
 * ProductQuoteModule and an AppComponent, build() checks that both were set, and the constructor
 * wires every provider once in initialize. The repository manager and the error handler are read
 * from the AppComponent through two small adapter classes. The merchant model, the module's model
 * binding, both views and both presenters are wrapped in DoubleCheck, so each is created at most
 * once per component instance. inject hands the activity its list presenter and its commit
 * presenter, and both presenters get the same model instance.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity_MembersInjector;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.module.ProductQuoteModule;
import com.quatatra.etamine.merchant.module.ProductQuoteModule_ProvideCommitViewFactory;
import com.quatatra.etamine.merchant.module.ProductQuoteModule_ProvideUserModelFactory;
import com.quatatra.etamine.merchant.module.ProductQuoteModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.presenter.ProductQuoteCommitPresenter;
import com.quatatra.etamine.merchant.presenter.ProductQuoteCommitPresenter_Factory;
import com.quatatra.etamine.merchant.presenter.ProductQuotePresenter;
import com.quatatra.etamine.merchant.presenter.ProductQuotePresenter_Factory;
import com.quatatra.etamine.merchant.model.MerchantModel;
import com.quatatra.etamine.merchant.model.MerchantModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProductQuoteComponent implements ProductQuoteComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MerchantModel> modelProvider;

  /**
   * One MerchantContract.Model provider is passed to both presenter factories. Because it is
   * wrapped in DoubleCheck, the list presenter and the commit presenter receive the same model
   * object.
   */
  private Provider<MerchantContract.Model> provideUserModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ProductQuotePresenter> presenterProvider;

  private Provider<ProductQuoteCommitPresenter> commitPresenterProvider;

  /**
   * Only Builder.build() can create an instance, so both dependencies have passed their checks
   * before initialize runs.
   */
  private DaggerProductQuoteComponent(ProductQuoteModule moduleParam, AppComponent appComponentParam) {
    initialize(moduleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider must be assigned before a later factory
   * captures it. For example, modelProvider must be set before provideUserModelProvider wraps it,
   * or the factory would hold null.
   */
  private void initialize(final ProductQuoteModule moduleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck keeps the first result. The repository manager is read from the AppComponent
    // only when the model is first requested, not here.
    this.modelProvider = DoubleCheck.provider(MerchantModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(ProductQuoteModule_ProvideUserModelFactory.create(moduleParam, modelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The view provider is built inline and not stored in a field, so the list presenter and the
    // commit presenter each get their own view binding. The model and error handler providers are
    // shared between them.
    this.presenterProvider = DoubleCheck.provider(ProductQuotePresenter_Factory.create(provideUserModelProvider, DoubleCheck.provider(ProductQuoteModule_ProvideUserViewFactory.create(moduleParam)), rxErrorHandlerProvider));
    this.commitPresenterProvider = DoubleCheck.provider(ProductQuoteCommitPresenter_Factory.create(provideUserModelProvider, DoubleCheck.provider(ProductQuoteModule_ProvideCommitViewFactory.create(moduleParam)), rxErrorHandlerProvider));
  }

  @Override
  public void inject(ProductQuoteActivity target) {
    injectProductQuoteActivity(target);
  }

  /**
   * The first get() on each presenter provider builds the chain presenter → model → repository
   * manager. A second inject on the same component receives the same two presenter instances.
   */
  private ProductQuoteActivity injectProductQuoteActivity(ProductQuoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ProductQuoteActivity_MembersInjector.injectMCommitPresenter(instance, commitPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProductQuoteModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productQuoteModule(ProductQuoteModule module) {
      // checkNotNull throws NullPointerException at once, so a null module fails here rather than
      // later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductQuoteComponent build() {
      // Throws IllegalStateException naming the missing type if productQuoteModule or appComponent
      // was never called.
      Preconditions.checkBuilderRequirement(module, ProductQuoteModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductQuoteComponent(module, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. The call is made on each get(), and
   * DoubleCheck above limits that to once per model.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the given message
      // when the provider is first used, not when the component is built.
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
      // Not cached here, so every presenter creation calls rxErrorHandler() again and null-checks
      // the result.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
