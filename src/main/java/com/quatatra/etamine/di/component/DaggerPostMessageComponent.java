/*
 * Holds the PostMessageModule and AppComponent gathered by Builder, whose build() fails if either
 * is missing. initialize links the repository manager to the model, and the model to the module's
 * contract model. It then joins that contract model, the module's view and the error handler in
 * the presenter. DoubleCheck caches every link except the two AppComponent adapters. As a result,
 * inject always supplies the same presenter for the lifetime of one component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.PostMessageModule;
import com.quatatra.etamine.di.module.PostMessageModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.PostMessageModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.model.PostMessageModel;
import com.quatatra.etamine.mvp.model.PostMessageModel_Factory;
import com.quatatra.etamine.mvp.presenter.PostMessagePresenter;
import com.quatatra.etamine.mvp.presenter.PostMessagePresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for a PostMessageActivity.
 */
public final class DaggerPostMessageComponent implements PostMessageComponent {
  /**
   * Adapter over the AppComponent that does not cache; the model provider is its only consumer.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PostMessageModel> postMessageModelProvider;

  private Provider<PostMessageContract.Model> provideUserModelProvider;

  private Provider<PostMessageContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * End of the chain, read only by inject.
   */
  private Provider<PostMessagePresenter> postMessagePresenterProvider;

  /**
   * Private constructor; Builder.build() is the only path in, and it runs after both inputs are
   * verified.
   */
  private DaggerPostMessageComponent(PostMessageModule postMessageModuleParam, AppComponent appComponentParam) {

    initialize(postMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each create call takes the current field values, so
   * an input must already be set when its line runs.
   */
  private void initialize(
      final PostMessageModule postMessageModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // First get() builds the model from the repository manager, and later gets reuse it.
    this.postMessageModelProvider =
        DoubleCheck.provider(PostMessageModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            PostMessageModule_ProvideUserModelFactory.create(postMessageModuleParam, postMessageModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(PostMessageModule_ProvideUserViewFactory.create(postMessageModuleParam));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Presenter takes the cached contract model, the cached view and the error handler. It is
    // itself cached, so repeated inject calls share one presenter.
    this.postMessagePresenterProvider =
        DoubleCheck.provider(
            PostMessagePresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(PostMessageActivity activity) {
    injectPostMessageActivity(activity);
  }

  /**
   * Sets the presenter through the base-activity injector. The first get() builds the chain and
   * queries the AppComponent. The activity passed in is returned.
   */
  private PostMessageActivity injectPostMessageActivity(PostMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, postMessagePresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException. build() throws IllegalStateException for a
   * missing module, then for a missing AppComponent.
   */
  public static final class Builder {
    private PostMessageModule postMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder postMessageModule(PostMessageModule postMessageModule) {
      this.postMessageModule = Preconditions.checkNotNull(postMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PostMessageComponent build() {
      Preconditions.checkBuilderRequirement(postMessageModule, PostMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostMessageComponent(postMessageModule, appComponent);
    }
  }

  /**
   * Fetches AppComponent.repositoryManager() anew on each get() and turns a null result into a
   * NullPointerException with the message shown.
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

  /**
   * Error-handler adapter built the same way as the one above, with no caching and the same null
   * check.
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
