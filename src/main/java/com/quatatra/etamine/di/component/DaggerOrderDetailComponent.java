/*
 * Injects an OrderDetailActivity with a presenter built from OrderDetailModule and the
 * AppComponent. Builder enforces that both inputs are present before the private constructor runs
 * initialize. initialize links repository manager to model, model to the module's contract model,
 * then the module's view and the AppComponent's error handler into the presenter. DoubleCheck
 * wrapping keeps the model, contract model, view and presenter at one instance each per component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.OrderDetailModule;
import com.quatatra.etamine.di.module.OrderDetailModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.OrderDetailModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.model.OrderDetailModel;
import com.quatatra.etamine.mvp.model.OrderDetailModel_Factory;
import com.quatatra.etamine.mvp.presenter.OrderDetailPresenter;
import com.quatatra.etamine.mvp.presenter.OrderDetailPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Reads AppComponent.repositoryManager() afresh on each get(); only the model provider depends
   * on it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideUserModelProvider;

  private Provider<OrderDetailContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Only Builder.build() calls this, with both arguments already checked as non-null.
   */
  private DaggerOrderDetailComponent(OrderDetailModule orderDetailModuleParam, AppComponent appComponentParam) {
    initialize(orderDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order. Each create call takes the values present at that
   * moment, so a later field cannot be used earlier.
   */
  private void initialize(final OrderDetailModule orderDetailModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // The first get() builds the model from the repository manager; later gets return that same
    // model.
    this.orderDetailModelProvider = DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(OrderDetailModule_ProvideUserModelFactory.create(orderDetailModuleParam, orderDetailModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(OrderDetailModule_ProvideUserViewFactory.create(orderDetailModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Presenter receives the contract model, view and error handler. Being cached, it survives
    // repeated inject calls on the same component.
    this.orderDetailPresenterProvider = DoubleCheck.provider(OrderDetailPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * Hands the presenter to the base-activity injector; the presenter's first get() is where the
   * AppComponent is actually queried. Returns its argument.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
    return instance;
  }

  /**
   * A setter given null throws NullPointerException. build() throws IllegalStateException if the
   * module, then the AppComponent, is unset.
   */
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailModule, OrderDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailComponent(orderDetailModule, appComponent);
    }
  }

  /**
   * Adapter with no cache; a null from the AppComponent surfaces as NullPointerException carrying
   * the message shown.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Error-handler counterpart of the adapter above, with the same null rule.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
