/*
 * Creates the presenter for MineFragment from a MeFragmentModule and the app-wide AppComponent,
 * then places it in the fragment. The builder must receive both inputs before build(), and
 * initialize links the providers once, in dependency order. Model, view and presenter are each
 * created lazily on the first inject and then reused by this component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MeFragmentModule;
import com.quatatra.etamine.di.module.MeFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MeFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.home.fragment.MineFragment;
import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.MeFragmentModel;
import com.quatatra.etamine.mvp.model.MeFragmentModel_Factory;
import com.quatatra.etamine.mvp.presenter.MeFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.MeFragmentPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMeFragmentComponent implements MeFragmentComponent {
  /**
   * Reads straight through to the app component on every get(); it is not cached here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MeFragmentModel> meFragmentModelProvider;

  private Provider<MeFragmentContract.Model> provideUserModelProvider;

  private Provider<MeFragmentContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached presenter; repeated inject calls hand out this one instance.
   */
  private Provider<MeFragmentPresenter> meFragmentPresenterProvider;

  private DaggerMeFragmentComponent(
      MeFragmentModule meFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(meFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields set above it; reordering would pass a still-null provider into a
   * factory.
   */
  private void initialize(
      final MeFragmentModule meFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Wrapped so the concrete model is created once, on first demand, and shared by the contract
    // binding below.
    this.meFragmentModelProvider =
        DoubleCheck.provider(MeFragmentModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MeFragmentModule_ProvideUserModelFactory.create(
                meFragmentModuleParam, meFragmentModelProvider));
    // Needs only the module, so no app-component call is made to obtain the view.
    this.provideUserViewProvider =
        DoubleCheck.provider(MeFragmentModule_ProvideUserViewFactory.create(meFragmentModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Model and view providers are both cached, so the presenter's collaborators are the same
    // objects the rest of this component would see.
    this.meFragmentPresenterProvider =
        DoubleCheck.provider(
            MeFragmentPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * Resolving the presenter here is what first builds the model and view; injectMPresenter then
   * hands it to the fragment's base-class member.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, meFragmentPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MeFragmentModule meFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException; calling it twice keeps the last module.
     */
    public Builder meFragmentModule(MeFragmentModule meFragmentModule) {
      this.meFragmentModule = Preconditions.checkNotNull(meFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException when a required input was never set.
     */
    public MeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(meFragmentModule, MeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMeFragmentComponent(meFragmentModule, appComponent);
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
      // Null from repositoryManager() is turned into a NullPointerException carrying this message.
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
      // The error handler is null-checked on each get(), since this adapter does no caching.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
