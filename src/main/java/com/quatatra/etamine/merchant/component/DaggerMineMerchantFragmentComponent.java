/*
 * Builds and injects the presenter of MineMerchantFragment. The Builder takes a MineMerchantModule
 * and an AppComponent, and build() checks both and constructs the component. initialize links
 * providers from the repository manager through MineMerchantModel and the module to
 * MineMerchantPresenter. Nothing is instantiated until inject asks the presenter provider for an
 * instance and stores it on the fragment. The model, view and presenter providers are
 * DoubleCheck-wrapped, so one component instance yields one of each.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.merchant.fragment.MineMerchantFragment;
import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.merchant.model.MineMerchantModel;
import com.quatatra.etamine.merchant.model.MineMerchantModel_Factory;
import com.quatatra.etamine.merchant.module.MineMerchantModule;
import com.quatatra.etamine.merchant.module.MineMerchantModule_ProvideUserModelFactory;
import com.quatatra.etamine.merchant.module.MineMerchantModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.presenter.MineMerchantPresenter;
import com.quatatra.etamine.merchant.presenter.MineMerchantPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMineMerchantFragmentComponent implements MineMerchantFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MineMerchantModel> modelProvider;

  private Provider<MineMerchanContract.Model> provideUserModelProvider;

  private Provider<MineMerchanContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MineMerchantPresenter> presenterProvider;

  /**
   * The constructor is private, so builder().build() is the only entry, and each call wires a
   * fresh, independent provider graph.
   */
  private DaggerMineMerchantFragmentComponent(MineMerchantModule moduleParam, AppComponent appComponentParam) {
    initialize(moduleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order because each factory captures provider fields already assigned
   * above it. Moving a line earlier would capture a still-null field, which fails only later, when
   * get is called.
   */
  private void initialize(final MineMerchantModule moduleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck makes the model a single instance per component: the first get builds it and
    // later calls return the same object.
    this.modelProvider = DoubleCheck.provider(MineMerchantModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(MineMerchantModule_ProvideUserModelFactory.create(moduleParam, modelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(MineMerchantModule_ProvideUserViewFactory.create(moduleParam));
    // Not wrapped in DoubleCheck, so each get goes back to AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Cached as well, so every fragment injected through the same component instance gets one
    // shared presenter.
    this.presenterProvider = DoubleCheck.provider(MineMerchantPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MineMerchantFragment target) {
    injectMineMerchantFragment(target);
  }

  private MineMerchantFragment injectMineMerchantFragment(MineMerchantFragment instance) {
    // This first get triggers creation of the presenter and, through its factory, the model and
    // view. The base class's members injector then stores the presenter on the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineMerchantModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineMerchantModule(MineMerchantModule module) {
      // checkNotNull throws NullPointerException at once on null, so a missing module fails here
      // rather than inside initialize.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineMerchantFragmentComponent build() {
      // Throws IllegalStateException if either setter was never called. The setters may be called
      // in any order, and a repeated call keeps the last value.
      Preconditions.checkBuilderRequirement(module, MineMerchantModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineMerchantFragmentComponent(module, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent on every get and throws NullPointerException with this message if the
      // result is null.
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
      // Applies the same null check to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
