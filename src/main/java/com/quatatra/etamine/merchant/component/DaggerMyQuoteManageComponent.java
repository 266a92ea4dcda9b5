/*
 * Injects a MyQuoteManagePresenter into MarketOrderFragment and MyQuoteActivity from a provider
 * graph built from MyQuoteManageModule and AppComponent. build() requires both inputs. initialize
 * chains the repository manager, MyQuoteManageModel, the module's contract model and view, and the
 * error handler into the presenter provider. The fragment is filled through the fragment base's
 * members injector and the activity through the activity base's. Both read the same
 * DoubleCheck-wrapped presenter provider, so within one component they share one presenter.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.fragment.MarketOrderFragment;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.merchant.model.MyQuoteManageModel;
import com.quatatra.etamine.merchant.model.MyQuoteManageModel_Factory;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule_ProvideUserModelFactory;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter;
import com.quatatra.etamine.merchant.presenter.MyQuoteManagePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyQuoteManageComponent implements MyQuoteManageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyQuoteManageModel> modelProvider;

  private Provider<MyQuoteManageContract.Model> provideUserModelProvider;

  private Provider<MyQuoteManageContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MyQuoteManagePresenter> presenterProvider;

  /**
   * Each component instance owns its own provider graph, so two components give two separate
   * presenters.
   */
  private DaggerMyQuoteManageComponent(MyQuoteManageModule moduleParam, AppComponent appComponentParam) {
    initialize(moduleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call captures the current value of earlier
   * fields. Swapping two lines would capture null and break on the first inject.
   */
  private void initialize(final MyQuoteManageModule moduleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // The model is created lazily and kept for this component's lifetime.
    this.modelProvider = DoubleCheck.provider(MyQuoteManageModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(MyQuoteManageModule_ProvideUserModelFactory.create(moduleParam, modelProvider));
    // The view comes only from the module and is cached like the model.
    this.provideUserViewProvider = DoubleCheck.provider(MyQuoteManageModule_ProvideUserViewFactory.create(moduleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter factory receives providers, not instances, and DoubleCheck makes its first get
    // the only construction.
    this.presenterProvider = DoubleCheck.provider(MyQuoteManagePresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MarketOrderFragment target) {
    injectMarketOrderFragment(target);
  }

  private MarketOrderFragment injectMarketOrderFragment(MarketOrderFragment instance) {
    // Whichever get comes first, here or in injectMyQuoteActivity, builds the presenter, and the
    // other reuses it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyQuoteActivity target) {
    injectMyQuoteActivity(target);
  }

  private MyQuoteActivity injectMyQuoteActivity(MyQuoteActivity instance) {
    // The activity goes through BaseActivity_MembersInjector instead, but receives the same cached
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyQuoteManageModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myQuoteManageModule(MyQuoteManageModule module) {
      // Null is rejected immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyQuoteManageComponent build() {
      // If a setter was never called, build throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(module, MyQuoteManageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyQuoteManageComponent(module, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // There is no caching here: every get calls AppComponent and fails with NullPointerException
      // on a null result.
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
      // The error handler adapter does the same per-call lookup and null check.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
