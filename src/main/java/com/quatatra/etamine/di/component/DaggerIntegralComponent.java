/*
 * Supplies an IntegralPresenter to IntegralActivity, IntegralTaskFragment and
 * IntegralDetailFragment, built from an IntegralModule and an AppComponent. build() checks both
 * inputs, and initialize() then chains the providers. The repository manager feeds a cached
 * IntegralModel, the module produces the contract model and view, and these plus AppComponent's
 * error handler produce a cached presenter. All three inject methods read the same presenter
 * provider, so targets injected through one component instance share a single presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.IntegralModule;
import com.quatatra.etamine.di.module.IntegralModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.IntegralModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.IntegralModel;
import com.quatatra.etamine.mvp.model.IntegralModel_Factory;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter;
import com.quatatra.etamine.mvp.presenter.IntegralPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.IntegralActivity;
import com.quatatra.etamine.mvp.ui.fragment.IntegralDetailFragment;
import com.quatatra.etamine.mvp.ui.fragment.IntegralTaskFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the points screen and its two tab fragments. Each of them builds its own component, so
 * each gets its own presenter.
 */
public final class DaggerIntegralComponent implements IntegralComponent {
  /**
   * Reads AppComponent on each get(); not cached.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<IntegralModel> integralModelProvider;

  /**
   * Module-produced contract model wrapping the cached IntegralModel.
   */
  private Provider<IntegralContract.Model> provideUserModelProvider;

  /**
   * The view comes from the module and is cached, so every presenter from this component talks to
   * that one view.
   */
  private Provider<IntegralContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<IntegralPresenter> integralPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already verified both inputs.
   */
  private DaggerIntegralComponent(IntegralModule integralModuleParam, AppComponent appComponentParam) {

    initialize(integralModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory captures the provider references
   * it receives. A provider passed before its assignment would be null. No objects are built until
   * the first get().
   */
  private void initialize(
      final IntegralModule integralModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.integralModelProvider =
        DoubleCheck.provider(IntegralModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            IntegralModule_ProvideUserModelFactory.create(integralModuleParam, integralModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(IntegralModule_ProvideUserViewFactory.create(integralModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Cached by DoubleCheck, so the activity and both fragments injected through this component
    // receive the same presenter.
    this.integralPresenterProvider =
        DoubleCheck.provider(
            IntegralPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  /**
   * The activity receives its presenter through the activity base-class injector, and the
   * fragments receive theirs through the fragment one.
   */
  @Override
  public void inject(IntegralActivity activity) {
    injectIntegralActivity(activity);
  }

  @Override
  public void inject(IntegralTaskFragment fragment) {
    injectIntegralTaskFragment(fragment);
  }

  @Override
  public void inject(IntegralDetailFragment fragment) {
    injectIntegralDetailFragment(fragment);
  }

  /**
   * The first injection of any of the three targets triggers creation of the model, contract
   * model, view and presenter.
   */
  private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, integralPresenterProvider.get());
    return instance;
  }

  /**
   * Uses the fragment base-class field rather than the activity one.
   */
  private IntegralTaskFragment injectIntegralTaskFragment(IntegralTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, integralPresenterProvider.get());
    return instance;
  }

  /**
   * Identical to the task fragment's injection, so both tab fragments end up holding the presenter
   * cached in this component.
   */
  private IntegralDetailFragment injectIntegralDetailFragment(IntegralDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, integralPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException.
   */
  public static final class Builder {
    private IntegralModule integralModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder integralModule(IntegralModule integralModule) {
      this.integralModule = Preconditions.checkNotNull(integralModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or AppComponent was never set, checking the
     * module first.
     */
    public IntegralComponent build() {
      Preconditions.checkBuilderRequirement(integralModule, IntegralModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIntegralComponent(integralModule, appComponent);
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider, calling it on every get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException rather than reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for rxErrorHandler(), with the same null check.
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
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
