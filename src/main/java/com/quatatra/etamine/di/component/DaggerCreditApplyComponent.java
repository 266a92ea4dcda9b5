/*
 * Implements the fragment-scoped CreditApplyComponent, supplying one presenter to the
 * OrderListQuanBuJinTiaoFragment and OrderListYouShaFragment screens. The Builder takes a
 * CreditApplyModule and an AppComponent, and initialize links them into providers: repository
 * manager to model, model to the module's contract model, then contract model, contract view and
 * error handler to the presenter. Because the presenter provider is a DoubleCheck, both fragments
 * injected from one component instance get the very same presenter, along with the same cached
 * view and model behind it. A separate component instance builds its own fresh chain.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.CreditApplyModule;
import com.quatatra.etamine.di.module.CreditApplyModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.CreditApplyModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.model.CreditApplyModel;
import com.quatatra.etamine.mvp.model.CreditApplyModel_Factory;
import com.quatatra.etamine.mvp.presenter.CreditApplyPresenter;
import com.quatatra.etamine.mvp.presenter.CreditApplyPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.OrderListQuanBuJinTiaoFragment;
import com.quatatra.etamine.mvp.ui.fragment.OrderListYouShaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCreditApplyComponent implements CreditApplyComponent {
  /**
   * Uncached adapter; repeated get() calls go back to AppComponent each time.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CreditApplyModel> creditApplyModelProvider;

  private Provider<CreditApplyContract.Model> provideUserModelProvider;

  private Provider<CreditApplyContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The only provider the inject methods read; the others exist to build it.
   */
  private Provider<CreditApplyPresenter> creditApplyPresenterProvider;

  private DaggerCreditApplyComponent(CreditApplyModule creditApplyModuleParam, AppComponent appComponentParam) {
    initialize(creditApplyModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; no field is set anywhere else, so a component without
   * initialize having run would hold only nulls.
   */
  private void initialize(final CreditApplyModule creditApplyModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Wrapped in DoubleCheck, so the first get() stores the model and every later get() on this
    // component returns that instance.
    this.creditApplyModelProvider = DoubleCheck.provider(CreditApplyModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(CreditApplyModule_ProvideUserModelFactory.create(creditApplyModuleParam, creditApplyModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(CreditApplyModule_ProvideUserViewFactory.create(creditApplyModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Each argument must already be assigned above; the factory holds these provider references,
    // not values, and reads them lazily when the presenter is first requested.
    this.creditApplyPresenterProvider = DoubleCheck.provider(CreditApplyPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderListQuanBuJinTiaoFragment fragment) {
    injectOrderListQuanBuJinTiaoFragment(fragment);
  }

  @Override
  public void inject(OrderListYouShaFragment fragment) {
    injectOrderListYouShaFragment(fragment);
  }

  private OrderListQuanBuJinTiaoFragment injectOrderListQuanBuJinTiaoFragment(OrderListQuanBuJinTiaoFragment instance) {
    // Uses the fragment variant of the members injector, since these targets extend the fragment
    // base rather than the activity base.
    BaseFragment_MembersInjector.injectMPresenter(instance, creditApplyPresenterProvider.get());
    return instance;
  }

  private OrderListYouShaFragment injectOrderListYouShaFragment(OrderListYouShaFragment instance) {
    // Shares the cached presenter with the other fragment: if QuanBuJinTiao is injected first,
    // YouSha receives the same object, not a new one.
    BaseFragment_MembersInjector.injectMPresenter(instance, creditApplyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreditApplyModule creditApplyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build() only has to catch a setter that
     * was skipped.
     */
    public Builder creditApplyModule(CreditApplyModule creditApplyModule) {
      this.creditApplyModule = Preconditions.checkNotNull(creditApplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both requirements are checked before construction, so a missing module or AppComponent
     * surfaces as IllegalStateException here rather than later during injection.
     */
    public CreditApplyComponent build() {
      Preconditions.checkBuilderRequirement(creditApplyModule, CreditApplyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreditApplyComponent(creditApplyModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from AppComponent into an immediate NullPointerException with this message.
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
      // Same null guard as the repository adapter, applied to the error handler handed to the
      // presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
