/*
 * Provides the MyDemandFragment's presenter, of type MyPublishtPresenter, built from a
 * MyPublishModule and the app-wide AppComponent. build() requires both inputs, and the
 * constructor's single initialize call chains the providers so that the presenter depends on the
 * contract model, the contract view and the error handler. Objects are created only when inject
 * first asks for the presenter and then stay fixed for this component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MyPublishModule;
import com.quatatra.etamine.di.module.MyPublishModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MyPublishModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.model.MyPublishModel;
import com.quatatra.etamine.mvp.model.MyPublishModel_Factory;
import com.quatatra.etamine.mvp.presenter.MyPublishtPresenter;
import com.quatatra.etamine.mvp.presenter.MyPublishtPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.MyDemandFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyPublishComponent implements MyPublishComponent {
  /**
   * Plain adapter; each get() calls the app component again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyPublishModel> myPublishModelProvider;

  private Provider<MyPublishContract.Model> provideUserModelProvider;

  private Provider<MyPublishContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached presenter handed to every MyDemandFragment injected through this component.
   */
  private Provider<MyPublishtPresenter> myPublishtPresenterProvider;

  private DaggerMyPublishComponent(
      MyPublishModule myPublishModuleParam, AppComponent appComponentParam) {

    initialize(myPublishModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies; each factory stores the provider it receives, so a field used
   * before it is assigned would be stored as null.
   */
  private void initialize(
      final MyPublishModule myPublishModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // The concrete model is memoized and pulls the repository manager once, when first built.
    this.myPublishModelProvider =
        DoubleCheck.provider(MyPublishModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MyPublishModule_ProvideUserModelFactory.create(
                myPublishModuleParam, myPublishModelProvider));
    // The view comes from the module alone.
    this.provideUserViewProvider =
        DoubleCheck.provider(MyPublishModule_ProvideUserViewFactory.create(myPublishModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Given cached providers, so the presenter receives the same model and view on every build
    // path.
    this.myPublishtPresenterProvider =
        DoubleCheck.provider(
            MyPublishtPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyDemandFragment fragment) {
    injectMyDemandFragment(fragment);
  }

  /**
   * get() triggers lazy creation down the chain; injectMPresenter then stores the result in the
   * fragment's base-class member.
   */
  private MyDemandFragment injectMyDemandFragment(MyDemandFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myPublishtPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyPublishModule myPublishModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myPublishModule(MyPublishModule myPublishModule) {
      // Null throws NullPointerException immediately.
      this.myPublishModule = Preconditions.checkNotNull(myPublishModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing inputs throw IllegalStateException; the component is created only once both are
     * present.
     */
    public MyPublishComponent build() {
      Preconditions.checkBuilderRequirement(myPublishModule, MyPublishModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyPublishComponent(myPublishModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Wraps repositoryManager() and converts a null result into NullPointerException with the
     * message below.
     */
    @Override
    public IRepositoryManager get() {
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

    /**
     * Wraps rxErrorHandler() with the same null rule; nothing is cached.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
