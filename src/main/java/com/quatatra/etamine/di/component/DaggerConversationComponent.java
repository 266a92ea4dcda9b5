/*
 * Equips ConversationActivity with a ConversationPresenter built from a ConversationModule and an
 * AppComponent. The builder requires both inputs. initialize then chains the AppComponent's
 * repository manager into ConversationModel, which the module exposes as the contract Model
 * together with its contract View. The presenter is formed from Model, View and the AppComponent's
 * RxErrorHandler. Objects are created only when the activity is first injected, and model, View
 * and presenter are cached for the life of the component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ConversationModule;
import com.quatatra.etamine.di.module.ConversationModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ConversationModule_ProvideUserViewFactory;
import com.quatatra.etamine.im.ui.activity.ConversationActivity;
import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.ConversationModel;
import com.quatatra.etamine.mvp.model.ConversationModel_Factory;
import com.quatatra.etamine.mvp.presenter.ConversationPresenter;
import com.quatatra.etamine.mvp.presenter.ConversationPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtectedMemberInAnonymousClassConstructor"
})
public final class DaggerConversationComponent implements ConversationComponent {
  // Each get() queries the AppComponent again, because this factory is not wrapped in DoubleCheck.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ConversationModel> conversationModelProvider;

  private Provider<ConversationContract.Model> provideUserModelProvider;

  private Provider<ConversationContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ConversationPresenter> conversationPresenterProvider;

  // Private, with Builder.build() as the only caller, so both parameters are already checked.
  private DaggerConversationComponent(ConversationModule conversationModuleParam,
      AppComponent appComponentParam) {

    initialize(conversationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The sequence mirrors the dependency chain: create() keeps the provider it is passed, so any
  // provider referenced before its assignment would be null.
  @SuppressWarnings("unchecked")
  private void initialize(final ConversationModule conversationModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public IRepositoryManager get() {
            // Converts a null repository manager from the AppComponent into a NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() builds one ConversationModel; DoubleCheck returns it to every later caller
    // of this component.
    this.conversationModelProvider =
        DoubleCheck.provider(
            ConversationModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ConversationModule_ProvideUserModelFactory.create(
                conversationModuleParam, conversationModelProvider));

    // The module alone produces the View, and caching means the presenter always gets that first
    // View.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            ConversationModule_ProvideUserViewFactory.create(conversationModuleParam));

    // Repeats the uncached, null-checked pattern used for the repository manager.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built on first request from the cached Model and View plus the error handler, then reused
    // for every later get().
    this.conversationPresenterProvider =
        DoubleCheck.provider(
            ConversationPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ConversationActivity activity) {
    injectConversationActivity(activity);
  }

  private ConversationActivity injectConversationActivity(ConversationActivity instance) {
    // Repeated injection through one component yields the same presenter; a separately built
    // component yields another.
    BaseActivity_MembersInjector.injectMPresenter(instance, conversationPresenterProvider.get());
    return instance;
  }

  // Holds the module and AppComponent; null arguments throw in the setters, and missing ones throw
  // in build().
  public static final class Builder {
    private ConversationModule conversationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder conversationModule(ConversationModule conversationModule) {
      this.conversationModule = Preconditions.checkNotNull(conversationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConversationComponent build() {
      // Throws IllegalStateException if conversationModule is unset, and the following line checks
      // appComponent the same way.
      Preconditions.checkBuilderRequirement(conversationModule, ConversationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConversationComponent(conversationModule, appComponent);
    }
  }
}
