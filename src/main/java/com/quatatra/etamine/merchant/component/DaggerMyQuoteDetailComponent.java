/*
 * Supplies a MarketOrderDetailPresenter to both MarketOrderDetailActivity and
 * MyQuoteDetailActivity from one provider graph built from MyQuoteDetailModule and AppComponent.
 * The Builder gathers both inputs, build() validates them, and the constructor runs initialize
 * once. Each inject overload then fetches the presenter and stores it on its activity. Because the
 * presenter provider is DoubleCheck-wrapped, both activities injected through the same component
 * instance receive the same presenter, with its single model and view.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.merchant.activity.MarketOrderDetailActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteDetailActivity;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;
import com.quatatra.etamine.merchant.model.MyQuoteDetailModel;
import com.quatatra.etamine.merchant.model.MyQuoteDetailModel_Factory;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule_ProvideUserModelFactory;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter;
import com.quatatra.etamine.merchant.presenter.MarketOrderDetailPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyQuoteDetailComponent implements MyQuoteDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyQuoteDetailModel> modelProvider;

  private Provider<MyQuoteDetailContract.Model> provideUserModelProvider;

  private Provider<MyQuoteDetailContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MarketOrderDetailPresenter> presenterProvider;

  /**
   * Only providers are set up here; no instance is created.
   */
  private DaggerMyQuoteDetailComponent(MyQuoteDetailModule moduleParam, AppComponent appComponentParam) {
    initialize(moduleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures provider fields already set above it, and a field read
   * before its assignment would be null, failing only at the first get.
   */
  private void initialize(final MyQuoteDetailModule moduleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // MyQuoteDetailModel is built on the first get and reused afterwards within this component.
    this.modelProvider = DoubleCheck.provider(MyQuoteDetailModel_Factory.create(repositoryManagerProvider));
    // The module receives the cached model and supplies the MyQuoteDetailContract.Model handed to
    // the presenter.
    this.provideUserModelProvider = DoubleCheck.provider(MyQuoteDetailModule_ProvideUserModelFactory.create(moduleParam, modelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(MyQuoteDetailModule_ProvideUserViewFactory.create(moduleParam));
    // Left uncached, so each get asks AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Builds MarketOrderDetailPresenter from the MyQuoteDetailContract model and view. This one
    // cached presenter serves both inject targets.
    this.presenterProvider = DoubleCheck.provider(MarketOrderDetailPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MarketOrderDetailActivity target) {
    injectMarketOrderDetailActivity(target);
  }

  private MarketOrderDetailActivity injectMarketOrderDetailActivity(MarketOrderDetailActivity instance) {
    // The first get, from whichever activity is injected first, creates the presenter, and later
    // injects of either activity reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyQuoteDetailActivity target) {
    injectMyQuoteDetailActivity(target);
  }

  private MyQuoteDetailActivity injectMyQuoteDetailActivity(MyQuoteDetailActivity instance) {
    // Receives the same presenter instance as injectMarketOrderDetailActivity when both run on one
    // component.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyQuoteDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myQuoteDetailModule(MyQuoteDetailModule module) {
      // Rejects null at once with NullPointerException, before build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyQuoteDetailComponent build() {
      // Throws IllegalStateException when a setter was skipped. The setters can come in any order,
      // and a repeated call keeps the last value.
      Preconditions.checkBuilderRequirement(module, MyQuoteDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyQuoteDetailComponent(module, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent.repositoryManager() on every get and throws NullPointerException with
      // this message when it returns null.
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
      // Applies the same non-null check to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
