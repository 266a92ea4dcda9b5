/*
 * Supplies a ForgetPassWordActivity with its presenter. The builder requires a
 * ForgetPassWordModule and an AppComponent. initialize links a provider chain from the
 * AppComponent's repository manager through the ForgetPassWord model and the module's model and
 * view bindings to the presenter. inject pulls the presenter from that chain and sets it on the
 * activity. Objects are created only on the first inject, and DoubleCheck then keeps each model,
 * view and presenter for the component's lifetime.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ForgetPassWordModule;
import com.quatatra.etamine.di.module.ForgetPassWordModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ForgetPassWordModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.ForgetPassWordModel;
import com.quatatra.etamine.mvp.model.ForgetPassWordModel_Factory;
import com.quatatra.etamine.mvp.presenter.ForgetPassWordPresenter;
import com.quatatra.etamine.mvp.presenter.ForgetPassWordPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ForgetPassWordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerForgetPassWordComponent implements ForgetPassWordComponent {
  /**
   * Plain adapter with no memoization; every get asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ForgetPassWordModel> forgetPassWordModelProvider;

  private Provider<ForgetPassWordContract.Model> provideUserModelProvider;

  private Provider<ForgetPassWordContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ForgetPassWordPresenter> forgetPassWordPresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked both arguments.
   */
  private DaggerForgetPassWordComponent(
      ForgetPassWordModule forgetPassWordModuleParam, AppComponent appComponentParam) {

    initialize(forgetPassWordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments is required: factories capture the provider references passed at create
   * time, so a provider used as an argument must already be assigned, or the factory keeps null
   * and get fails later. No model, view or presenter exists yet when this returns.
   */
  private void initialize(
      final ForgetPassWordModule forgetPassWordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // Wrapped in DoubleCheck so the module's model binding and any later get share one
    // ForgetPassWordModel.
    this.forgetPassWordModelProvider =
        DoubleCheck.provider(ForgetPassWordModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ForgetPassWordModule_ProvideUserModelFactory.create(
                forgetPassWordModuleParam, forgetPassWordModelProvider));

    // The view binding depends only on the module, so it has no provider arguments.
    this.provideUserViewProvider =
        DoubleCheck.provider(ForgetPassWordModule_ProvideUserViewFactory.create(forgetPassWordModuleParam));

    // Because the presenter is memoized, this adapter is consulted once, when the presenter is
    // first built.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // The presenter receives model, view and error handler in that order on first get and is
    // reused afterwards.
    this.forgetPassWordPresenterProvider =
        DoubleCheck.provider(
            ForgetPassWordPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ForgetPassWordActivity activity) {
    injectForgetPassWordActivity(activity);
  }

  /**
   * The get call here causes every object in the chain to be built on first use; a null from the
   * AppComponent ends in a NullPointerException here.
   */
  private ForgetPassWordActivity injectForgetPassWordActivity(ForgetPassWordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, forgetPassWordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ForgetPassWordModule forgetPassWordModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder forgetPassWordModule(ForgetPassWordModule forgetPassWordModule) {
      // Rejects null at once with a NullPointerException.
      this.forgetPassWordModule = Preconditions.checkNotNull(forgetPassWordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or AppComponent was never supplied.
     */
    public ForgetPassWordComponent build() {
      Preconditions.checkBuilderRequirement(forgetPassWordModule, ForgetPassWordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgetPassWordComponent(forgetPassWordModule, appComponent);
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
      // Turns a null error handler from the AppComponent into a NullPointerException carrying this
      // message, instead of handing null to the presenter.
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
      // The same check for the repository manager, applied when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
