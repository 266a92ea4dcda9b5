/*
 * Supplies MyTrackFragment with a MyTrackPresenter built from a MyTrackModule and the app-wide
 * AppComponent. The builder requires both, initialize wires the providers once in dependency
 * order, and the first inject creates the model, view and presenter. After that, the DoubleCheck
 * caches return those same objects for every later inject on this component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MyTrackModule;
import com.quatatra.etamine.di.module.MyTrackModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MyTrackModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.MyTrackModel;
import com.quatatra.etamine.mvp.model.MyTrackModel_Factory;
import com.quatatra.etamine.mvp.presenter.MyTrackPresenter;
import com.quatatra.etamine.mvp.presenter.MyTrackPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.MyTrackFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyTrackComponent implements MyTrackComponent {
  /**
   * Not cached here; each get() goes back to the app component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyTrackModel> myTrackModelProvider;

  private Provider<MyTrackContract.Model> provideUserModelProvider;

  /**
   * Built from the module only and cached after first use.
   */
  private Provider<MyTrackContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The one provider inject reads; it yields the same presenter on each call.
   */
  private Provider<MyTrackPresenter> myTrackPresenterProvider;

  private DaggerMyTrackComponent(MyTrackModule myTrackModuleParam, AppComponent appComponentParam) {

    initialize(myTrackModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run from leaves to the presenter because each factory keeps the provider
   * references passed to it.
   */
  private void initialize(
      final MyTrackModule myTrackModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Memoized model, whose creation is the only point at which the repository manager is
    // requested.
    this.myTrackModelProvider =
        DoubleCheck.provider(MyTrackModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MyTrackModule_ProvideUserModelFactory.create(myTrackModuleParam, myTrackModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(MyTrackModule_ProvideUserViewFactory.create(myTrackModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The presenter factory gets providers, not objects, so nothing is built until its get() runs.
    this.myTrackPresenterProvider =
        DoubleCheck.provider(
            MyTrackPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyTrackFragment fragment) {
    injectMyTrackFragment(fragment);
  }

  /**
   * Calling get() here builds the chain on first use and reuses it afterwards.
   */
  private MyTrackFragment injectMyTrackFragment(MyTrackFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myTrackPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyTrackModule myTrackModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myTrackModule(MyTrackModule myTrackModule) {
      // Null throws NullPointerException at the setter.
      this.myTrackModule = Preconditions.checkNotNull(myTrackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or app component was never set.
     */
    public MyTrackComponent build() {
      Preconditions.checkBuilderRequirement(myTrackModule, MyTrackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyTrackComponent(myTrackModule, appComponent);
    }
  }

  /**
   * Presents the app component's repositoryManager() as a Provider.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Rejects a null repository manager with NullPointerException and this message.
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
      // Rejects a null error handler the same way, on each call.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
