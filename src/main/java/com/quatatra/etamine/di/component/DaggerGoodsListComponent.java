/*
 * Links a GoodsListActivity to its presenter. The builder takes a GoodsListModule and an
 * AppComponent, and initialize links providers from the AppComponent's repository manager and
 * error handler through the GoodsList model and the module's bindings to the presenter. The inject
 * call is the only trigger that builds anything. DoubleCheck then keeps one model, view and
 * presenter per component, so the order is builder, build, then inject.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.GoodsListModule;
import com.quatatra.etamine.di.module.GoodsListModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.GoodsListModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.model.GoodsListModel;
import com.quatatra.etamine.mvp.model.GoodsListModel_Factory;
import com.quatatra.etamine.mvp.presenter.GoodsListPresenter;
import com.quatatra.etamine.mvp.presenter.GoodsListPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodsListComponent implements GoodsListComponent {
  /**
   * Calls through to the AppComponent on each get; only the DoubleCheck providers keep instances.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<GoodsListModel> goodsListModelProvider;

  private Provider<GoodsListContract.Model> provideUserModelProvider;

  private Provider<GoodsListContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<GoodsListPresenter> goodsListPresenterProvider;

  private DaggerGoodsListComponent(
      GoodsListModule goodsListModuleParam, AppComponent appComponentParam) {

    initialize(goodsListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider fields handed to create, so each provider must be assigned before
   * a later line passes it on; swapping lines would leave a factory holding null. This only links
   * providers and creates no model or presenter.
   */
  private void initialize(
      final GoodsListModule goodsListModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // The first GoodsListModel built is kept and reused by the model binding below.
    this.goodsListModelProvider =
        DoubleCheck.provider(GoodsListModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            GoodsListModule_ProvideUserModelFactory.create(
                goodsListModuleParam, goodsListModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(GoodsListModule_ProvideUserViewFactory.create(goodsListModuleParam));

    // Read once in practice, because the presenter that uses it is memoized.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // Combines the contract model, view and error handler in that order on first get; the same
    // presenter is returned after that.
    this.goodsListPresenterProvider =
        DoubleCheck.provider(
            GoodsListPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(GoodsListActivity activity) {
    injectGoodsListActivity(activity);
  }

  /**
   * get builds the whole chain on first use; a second inject with this component receives the same
   * presenter.
   */
  private GoodsListActivity injectGoodsListActivity(GoodsListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private GoodsListModule goodsListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder goodsListModule(GoodsListModule goodsListModule) {
      // Null is refused immediately with a NullPointerException.
      this.goodsListModule = Preconditions.checkNotNull(goodsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if the module or AppComponent was never set.
     */
    public GoodsListComponent build() {
      Preconditions.checkBuilderRequirement(goodsListModule, GoodsListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsListComponent(goodsListModule, appComponent);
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
      // Converts a null from the AppComponent into a NullPointerException with this message at
      // first use.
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
      // The same null check, applied to the repository manager when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
