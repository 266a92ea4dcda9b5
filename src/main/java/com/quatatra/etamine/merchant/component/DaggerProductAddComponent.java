/*
 * Wires ProductAddActivity to a ProductQuoteAddPresenter built from ProductAddModule and
 * AppComponent, with MerchantModel as the model. The Builder gathers both inputs and build()
 * checks them. initialize links the repository manager, the model, the module's MerchantContract
 * model, the view and the error handler into the presenter provider. Unlike the other providers,
 * the view provider has no field: it is created inline in the presenter factory call. Instances
 * appear on the first inject, not when the component is built.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.merchant.activity.ProductAddActivity;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.module.ProductAddModule;
import com.quatatra.etamine.merchant.module.ProductAddModule_ProvideUserModelFactory;
import com.quatatra.etamine.merchant.module.ProductAddModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.presenter.ProductQuoteAddPresenter;
import com.quatatra.etamine.merchant.presenter.ProductQuoteAddPresenter_Factory;
import com.quatatra.etamine.merchant.model.MerchantModel;
import com.quatatra.etamine.merchant.model.MerchantModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProductAddComponent implements ProductAddComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Each component instance gets its own MerchantModel. Within one component, the first get
   * creates it and later gets reuse it.
   */
  private Provider<MerchantModel> modelProvider;

  private Provider<MerchantContract.Model> provideUserModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ProductQuoteAddPresenter> presenterProvider;

  /**
   * Only wiring runs here, and construction waits for the first get.
   */
  private DaggerProductAddComponent(ProductAddModule moduleParam, AppComponent appComponentParam) {
    initialize(moduleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses fields assigned before it. Reordering would hand a null provider to a factory,
   * which fails at the first inject instead of here.
   */
  private void initialize(final ProductAddModule moduleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.modelProvider = DoubleCheck.provider(MerchantModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(ProductAddModule_ProvideUserModelFactory.create(moduleParam, modelProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The inline view provider is DoubleCheck-wrapped, so the view is built once per component,
    // and only the presenter factory holds a reference to it.
    this.presenterProvider = DoubleCheck.provider(ProductQuoteAddPresenter_Factory.create(provideUserModelProvider, DoubleCheck.provider(ProductAddModule_ProvideUserViewFactory.create(moduleParam)), rxErrorHandlerProvider));
  }

  @Override
  public void inject(ProductAddActivity target) {
    injectProductAddActivity(target);
  }

  private ProductAddActivity injectProductAddActivity(ProductAddActivity instance) {
    // The presenter's first get builds the model, view and presenter. A second inject on the same
    // component reuses the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProductAddModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productAddModule(ProductAddModule module) {
      // Fails fast with NullPointerException on null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductAddComponent build() {
      // Both inputs are required, and a missing one makes build throw IllegalStateException.
      Preconditions.checkBuilderRequirement(module, ProductAddModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductAddComponent(module, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up from AppComponent on each get, throwing a NullPointerException with this message
      // if the result is null.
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
      // Applies the same lookup and null check to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
