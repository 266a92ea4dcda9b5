/*
 * Implements ChangePassWordComponent: builds a provider graph once in initialize and uses it to
 * hand a presenter to ChangePassWordActivity. Data runs from AppComponent's repository manager
 * into the model, from the model into the module's contract-model binding, and from that binding,
 * the module's view binding and AppComponent's error handler into the presenter. DoubleCheck wraps
 * the model, both module bindings and the presenter, so each is created on first request and
 * reused for the life of this component instance, while the two AppComponent adapters query
 * AppComponent again on every get().
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ChangePassWordModule;
import com.quatatra.etamine.di.module.ChangePassWordModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ChangePassWordModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ChangePassWordContract;
import com.quatatra.etamine.mvp.model.ChangePassWordModel;
import com.quatatra.etamine.mvp.model.ChangePassWordModel_Factory;
import com.quatatra.etamine.mvp.presenter.ChangePassWordPresenter;
import com.quatatra.etamine.mvp.presenter.ChangePassWordPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ChangePassWordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChangePassWordComponent implements ChangePassWordComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ChangePassWordModel> changePassWordModelProvider;

  private Provider<ChangePassWordContract.Model> provideUserModelProvider;

  private Provider<ChangePassWordContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ChangePassWordPresenter> changePassWordPresenterProvider;

  private DaggerChangePassWordComponent(
      ChangePassWordModule changePassWordModuleParam, AppComponent appComponentParam) {

    // Every provider field is set here and no method reassigns it later, so the graph is fixed
    // once construction finishes.
    initialize(changePassWordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ChangePassWordModule changePassWordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // Assigned after repositoryManagerProvider because the factory captures that field's current
    // value; reversing the two steps would hand it null.
    this.changePassWordModelProvider =
        DoubleCheck.provider(ChangePassWordModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ChangePassWordModule_ProvideUserModelFactory.create(
                changePassWordModuleParam, changePassWordModelProvider));

    // Depends on the module alone, with no AppComponent input.
    this.provideUserViewProvider =
        DoubleCheck.provider(ChangePassWordModule_ProvideUserViewFactory.create(changePassWordModuleParam));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // Consumes the three providers above, so it has to be assigned last.
    this.changePassWordPresenterProvider =
        DoubleCheck.provider(
            ChangePassWordPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ChangePassWordActivity activity) {
    injectChangePassWordActivity(activity);
  }

  private ChangePassWordActivity injectChangePassWordActivity(ChangePassWordActivity instance) {
    // The first get() triggers creation of model and view through their cached providers; a second
    // inject on the same component reuses that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, changePassWordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangePassWordModule changePassWordModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder changePassWordModule(ChangePassWordModule changePassWordModule) {
      this.changePassWordModule = Preconditions.checkNotNull(changePassWordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Requires both setters: a missing one raises IllegalStateException naming the absent class.
     */
    public ChangePassWordComponent build() {
      Preconditions.checkBuilderRequirement(changePassWordModule, ChangePassWordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePassWordComponent(changePassWordModule, appComponent);
    }
  }

  /**
   * Lets AppComponent's error handler act as a Provider; it holds no cached value, so each get()
   * asks AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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
      // A null from AppComponent raises NullPointerException with this message instead of reaching
      // the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
