/*
 * Builds the service-goods presenter graph and injects it into MarketDetailActivity. A Builder
 * gathers a ServiceGoodsModule and the app-level AppComponent, and build() validates both.
 * initialize() then chains the providers so the presenter depends on the contract model, the
 * module's view and the shared RxErrorHandler. The contract model itself comes from
 * ServiceGoodsModel and the repository manager. Each scoped provider creates its value on the
 * first get() and returns that value for every later call on this component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ServiceGoodsModule;
import com.quatatra.etamine.di.module.ServiceGoodsModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ServiceGoodsModule_ProvideUserViewFactory;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.model.ServiceGoodsModel;
import com.quatatra.etamine.mvp.model.ServiceGoodsModel_Factory;
import com.quatatra.etamine.mvp.presenter.ServiceGoodsPresenter;
import com.quatatra.etamine.mvp.presenter.ServiceGoodsPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerServiceGoodsComponent implements ServiceGoodsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ServiceGoodsModel> serviceGoodsModelProvider;

  private Provider<ServiceGoodsContract.Model> provideUserModelProvider;

  private Provider<ServiceGoodsContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Read only by injectMarketDetailActivity; caching means there is one ServiceGoodsPresenter per
   * component instance.
   */
  private Provider<ServiceGoodsPresenter> serviceGoodsPresenterProvider;

  private DaggerServiceGoodsComponent(ServiceGoodsModule serviceGoodsModule, AppComponent appComponent) {
    initialize(serviceGoodsModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor. Each create() keeps the provider objects it is given, so
   * dependencies must be assigned first. For example, swapping the model and contract-model lines
   * would hand the module factory a null provider.
   */
  private void initialize(final ServiceGoodsModule serviceGoodsModule, final AppComponent appComponent) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponent);

    // The repository manager is fetched from the AppComponent only when this model is first built.
    this.serviceGoodsModelProvider =
        DoubleCheck.provider(ServiceGoodsModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ServiceGoodsModule_ProvideUserModelFactory.create(
                serviceGoodsModule, serviceGoodsModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(
            ServiceGoodsModule_ProvideUserViewFactory.create(serviceGoodsModule));

    // Plain pass-through to the AppComponent; the handler is read when the cached presenter is
    // first built.
    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandler(appComponent);

    this.serviceGoodsPresenterProvider =
        DoubleCheck.provider(
            ServiceGoodsPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MarketDetailActivity activity) {
    injectMarketDetailActivity(activity);
  }

  private MarketDetailActivity injectMarketDetailActivity(MarketDetailActivity instance) {
    // Triggers the whole chain on the first call: the presenter asks for the contract model and
    // view, and the model asks for the repository manager.
    BaseActivity_MembersInjector.injectMPresenter(instance, serviceGoodsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServiceGoodsModule serviceGoodsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ServiceGoodsModule or AppComponent when either was not
     * set.
     */
    public ServiceGoodsComponent build() {
      Preconditions.checkBuilderRequirement(serviceGoodsModule, ServiceGoodsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceGoodsComponent(serviceGoodsModule, appComponent);
    }

    public Builder serviceGoodsModule(ServiceGoodsModule serviceGoodsModule) {
      // Null is refused at once with a NullPointerException.
      this.serviceGoodsModule = Preconditions.checkNotNull(serviceGoodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from appComponent.repositoryManager() into a NullPointerException with the
      // message shown.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
