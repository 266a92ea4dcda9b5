/*
 * Supplies SettingActivity with its SettingPresenter. builder() returns a Builder that must
 * receive a SettingModule and an AppComponent before build(). The constructor then runs
 * initialize() to connect the providers: repository manager to SettingModel to the module's
 * contract model, together with the module's view and the app's error handler, all feeding the
 * presenter factory. Objects are made on first demand and reused for the life of the component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.SettingModule;
import com.quatatra.etamine.di.module.SettingModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.SettingModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.model.SettingModel;
import com.quatatra.etamine.mvp.model.SettingModel_Factory;
import com.quatatra.etamine.mvp.presenter.SettingPresenter;
import com.quatatra.etamine.mvp.presenter.SettingPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.Model> provideUserModelProvider;

  private Provider<SettingContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached, so a second inject on the same component reuses the first presenter rather than
   * building another.
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(SettingModule settingModule, AppComponent appComponent) {
    initialize(settingModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be assigned in dependency order because factories store references to the
   * providers passed in. A field assigned later would be seen as null.
   */
  private void initialize(final SettingModule settingModule, final AppComponent appComponent) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponent);

    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));

    // Takes the module plus the cached SettingModel provider; the module's return value is cached
    // under the contract type.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            SettingModule_ProvideUserModelFactory.create(
                settingModule, settingModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(
            SettingModule_ProvideUserViewFactory.create(settingModule));

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandler(appComponent);

    // Presenter arguments are passed in the order model, view, error handler, matching the
    // factory's create() signature.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // The first presenter request builds the model, view and presenter; injection then assigns
    // mPresenter on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    public SettingComponent build() {
      // Verifies both inputs, throwing IllegalStateException for whichever is missing.
      Preconditions.checkBuilderRequirement(settingModule, SettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(settingModule, appComponent);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is refused here, so build() only finds it unset if this was never
      // called.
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
      // A null error handler from the AppComponent throws a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
