/*
 * Supplies one presenter to two fragment types, MyLikeSupplyFragment and MyLikeGoodsFragment, from
 * a MyLikeModule and the app-wide AppComponent. The Builder gathers both and checks they are
 * present; initialize then links repository manager, model, view, error handler and presenter in
 * that order. Every binding except the two app-component adapters is DoubleCheck-cached, so if
 * both fragments are injected through one component instance, they share the same presenter, model
 * and view.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MyLikeModule;
import com.quatatra.etamine.di.module.MyLikeModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MyLikeModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.model.MyLikeModel;
import com.quatatra.etamine.mvp.model.MyLikeModel_Factory;
import com.quatatra.etamine.mvp.presenter.MyLikePresenter;
import com.quatatra.etamine.mvp.presenter.MyLikePresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeGoodsFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeSupplyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyLikeComponent implements MyLikeComponent {
  /**
   * Re-queries AppComponent on each get(); it is read only when the cached model is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyLikeModel> myLikeModelProvider;

  private Provider<MyLikeContract.Model> provideUserModelProvider;

  /**
   * Cached view from the module; when both fragment types share this component, they also share
   * this view.
   */
  private Provider<MyLikeContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Single cached presenter, read by both injection methods.
   */
  private Provider<MyLikePresenter> myLikePresenterProvider;

  private DaggerMyLikeComponent(MyLikeModule myLikeModuleParam, AppComponent appComponentParam) {

    initialize(myLikeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before any provider that receives them, because each factory keeps the
   * reference it is given here.
   */
  private void initialize(
      final MyLikeModule myLikeModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myLikeModelProvider =
        DoubleCheck.provider(MyLikeModel_Factory.create(repositoryManagerProvider));
    // The module turns the cached concrete model into the contract type, and the result is cached
    // again.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MyLikeModule_ProvideUserModelFactory.create(myLikeModuleParam, myLikeModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(MyLikeModule_ProvideUserViewFactory.create(myLikeModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.myLikePresenterProvider =
        DoubleCheck.provider(
            MyLikePresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Each overload routes to its own helper, so a fragment receives the presenter through its own
   * static type.
   */
  @Override
  public void inject(MyLikeSupplyFragment fragment) {
    injectMyLikeSupplyFragment(fragment);
  }

  @Override
  public void inject(MyLikeGoodsFragment fragment) {
    injectMyLikeGoodsFragment(fragment);
  }

  /**
   * The first of either inject call builds the presenter; for example, injecting a supply fragment
   * and then a goods fragment gives both the same instance.
   */
  private MyLikeSupplyFragment injectMyLikeSupplyFragment(MyLikeSupplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myLikePresenterProvider.get());
    return instance;
  }

  private MyLikeGoodsFragment injectMyLikeGoodsFragment(MyLikeGoodsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myLikePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyLikeModule myLikeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myLikeModule(MyLikeModule myLikeModule) {
      this.myLikeModule = Preconditions.checkNotNull(myLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both requirements are checked, and a missing one throws IllegalStateException before any
     * provider is created.
     */
    public MyLikeComponent build() {
      Preconditions.checkBuilderRequirement(myLikeModule, MyLikeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyLikeComponent(myLikeModule, appComponent);
    }
  }

  /**
   * Bridges the AppComponent's repositoryManager() accessor into the Provider form the model
   * factory expects.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the app component returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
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
      // Same null rule for the error handler, applied on each get() because this adapter is not
      // cached.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
