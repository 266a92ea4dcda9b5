/*
 * Assembles the registration screen's object graph and injects its presenter into RegisterActivity
 * and BindPhoneActivity. The Builder collects a RegisterModule and an AppComponent, and build()
 * checks both before calling the constructor. initialize() then links the providers in dependency
 * order: repository manager to model, model to contract model, and the module's view and the app's
 * error handler into the presenter. Nothing is created until an inject call asks for the
 * presenter, and from then on one model, view and presenter are kept for this component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.RegisterModule;
import com.quatatra.etamine.di.module.RegisterModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.RegisterModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.RegisterModel;
import com.quatatra.etamine.mvp.model.RegisterModel_Factory;
import com.quatatra.etamine.mvp.presenter.RegisterPresenter;
import com.quatatra.etamine.mvp.presenter.RegisterPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.BindPhoneActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RegisterModel> registerModelProvider;

  private Provider<RegisterContract.Model> provideUserModelProvider;

  private Provider<RegisterContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached presenter provider read by both inject methods, so a RegisterActivity and a
   * BindPhoneActivity injected through the same component instance receive the same
   * RegisterPresenter object.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private DaggerRegisterComponent(RegisterModule registerModule, AppComponent appComponent) {
    initialize(registerModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider fields it is handed at this moment, so the assignments must
   * stay in this order. Moving a line above one it reads would pass a null provider, which fails
   * on the first get().
   */
  private void initialize(final RegisterModule registerModule, final AppComponent appComponent) {

    // Not cached, so every get() asks the AppComponent again. Because the model built from it is
    // cached, it is read only once per component instance.
    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponent);

    this.registerModelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideUserModelFactory.create(
                registerModule, registerModelProvider));

    // Depends only on the module; the cached wrapper calls the module's view factory at most once
    // per component.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideUserViewFactory.create(registerModule));

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandler(appComponent);

    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    injectBindPhoneActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // Setting mPresenter is the first get() on the chain and builds the model and presenter on
    // demand. Later inject calls reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an exception naming the missing class if either setter was skipped, so no component
     * is built with a null input.
     */
    public RegisterComponent build() {
      Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterComponent(registerModule, appComponent);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Passing null throws at once here rather than at build().
      this.registerModule = Preconditions.checkNotNull(registerModule);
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
      // A null repository manager from the AppComponent becomes a NullPointerException with this
      // message instead of reaching the model.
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
