/*
 * Injects a NotificationMessageListActivity with its presenter. Builder gathers the module and the
 * AppComponent, and build() fails if either was never set. The constructor calls initialize, which
 * links the providers in dependency order: repository manager, list model, module-supplied
 * contract model and view, then the error handler, and finally the presenter. All links except the
 * two AppComponent adapters are DoubleCheck-cached, so repeated inject calls on one component get
 * the same presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.NotificationMessageListModule;
import com.quatatra.etamine.di.module.NotificationMessageListModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.NotificationMessageListModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.NotificationMessageListModel;
import com.quatatra.etamine.mvp.model.NotificationMessageListModel_Factory;
import com.quatatra.etamine.mvp.presenter.NotificationMessageListPresenter;
import com.quatatra.etamine.mvp.presenter.NotificationMessageListPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNotificationMessageListComponent implements NotificationMessageListComponent {
  /**
   * Uncached bridge to the AppComponent; the list model is built from it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NotificationMessageListModel> notificationMessageListModelProvider;

  private Provider<NotificationMessageListContract.Model> provideUserModelProvider;

  private Provider<NotificationMessageListContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * End of the chain; inject reads only this field.
   */
  private Provider<NotificationMessageListPresenter> notificationMessageListPresenterProvider;

  /**
   * Private so construction goes through Builder.build(), which has already rejected missing
   * inputs.
   */
  private DaggerNotificationMessageListComponent(
      NotificationMessageListModule notificationMessageListModuleParam, AppComponent appComponentParam) {

    initialize(notificationMessageListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads fields assigned by earlier lines. Reordering them would hand a factory a null
   * field instead of a provider.
   */
  private void initialize(
      final NotificationMessageListModule notificationMessageListModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // Cached, so the module's contract-model provider wraps one model for this component's
    // lifetime.
    this.notificationMessageListModelProvider =
        DoubleCheck.provider(NotificationMessageListModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            NotificationMessageListModule_ProvideUserModelFactory.create(
                notificationMessageListModuleParam, notificationMessageListModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(NotificationMessageListModule_ProvideUserViewFactory.create(notificationMessageListModuleParam));

    // Needed only by the presenter, which reads it through this adapter when first built.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // Combines the cached contract model, the cached view and the error handler. DoubleCheck makes
    // the presenter a single instance per component.
    this.notificationMessageListPresenterProvider =
        DoubleCheck.provider(
            NotificationMessageListPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(NotificationMessageListActivity activity) {
    injectNotificationMessageListActivity(activity);
  }

  /**
   * Passes the cached presenter to the activity through the base-activity injector; the first call
   * here triggers construction of the whole chain. Returns the argument unchanged.
   */
  private NotificationMessageListActivity injectNotificationMessageListActivity(NotificationMessageListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, notificationMessageListPresenterProvider.get());
    return instance;
  }

  /**
   * Setters fail fast with NullPointerException on null. build() throws IllegalStateException
   * naming whichever required input is still missing, the module being checked before the
   * AppComponent.
   */
  public static final class Builder {
    private NotificationMessageListModule notificationMessageListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder notificationMessageListModule(NotificationMessageListModule notificationMessageListModule) {
      this.notificationMessageListModule = Preconditions.checkNotNull(notificationMessageListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NotificationMessageListComponent build() {
      Preconditions.checkBuilderRequirement(notificationMessageListModule, NotificationMessageListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotificationMessageListComponent(notificationMessageListModule, appComponent);
    }
  }

  /**
   * Calls AppComponent.rxErrorHandler() on each get() without caching and turns a null result into
   * a NullPointerException.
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

  /**
   * Same pattern for the repository manager; the order of these two nested classes has no effect.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
