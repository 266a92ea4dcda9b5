/*
 * Supplies the comment-success screen: from a CommentSucceedModule and the app-wide AppComponent,
 * it builds one CommentSucceedPresenter and injects it into a CommentSucceedActivity. Builder
 * setters reject null and build rejects unset inputs, so a component always starts with both.
 * During construction, initialize links the repository manager to the model, the module and model
 * to the contract model, the module to the view, and both plus the error handler to the presenter.
 * The cached links make model, view and presenter single per component, while the two AppComponent
 * adapters look values up on each request.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.CommentSucceedModule;
import com.quatatra.etamine.di.module.CommentSucceedModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.CommentSucceedModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.model.CommentSucceedModel;
import com.quatatra.etamine.mvp.model.CommentSucceedModel_Factory;
import com.quatatra.etamine.mvp.presenter.CommentSucceedPresenter;
import com.quatatra.etamine.mvp.presenter.CommentSucceedPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.CommentSucceedActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommentSucceedComponent implements CommentSucceedComponent {
  /**
   * No caching: each get() calls repositoryManager() on the stored AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CommentSucceedModel> commentSucceedModelProvider;

  private Provider<CommentSucceedContract.Model> provideUserModelProvider;

  private Provider<CommentSucceedContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Read only by injectCommentSucceedActivity; building it triggers the rest of the chain on first
   * use.
   */
  private Provider<CommentSucceedPresenter> commentSucceedPresenterProvider;

  private DaggerCommentSucceedComponent(CommentSucceedModule commentSucceedModuleParam,
      AppComponent appComponentParam) {

    initialize(commentSucceedModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created bottom-up: each factory captures the fields it receives at that moment,
   * so reordering would hand it a null field.
   */
  private void initialize(final CommentSucceedModule commentSucceedModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
        appComponentParam);

    // Wrapping the factory in DoubleCheck means the first get() builds the model and later gets
    // return that instance.
    this.commentSucceedModelProvider = DoubleCheck.provider(CommentSucceedModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(CommentSucceedModule_ProvideUserModelFactory.create(commentSucceedModuleParam, commentSucceedModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(CommentSucceedModule_ProvideUserViewFactory.create(commentSucceedModuleParam));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // The presenter uses the cached contract model and view plus the uncached error handler
    // adapter; after the first build it is returned unchanged.
    this.commentSucceedPresenterProvider = DoubleCheck.provider(CommentSucceedPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CommentSucceedActivity activity) {
    injectCommentSucceedActivity(activity);
  }

  private CommentSucceedActivity injectCommentSucceedActivity(CommentSucceedActivity instance) {
    // The first inject builds presenter, model and view. Later injects through the same component
    // store that identical presenter in the activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, commentSucceedPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommentSucceedModule commentSucceedModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commentSucceedModule(CommentSucceedModule commentSucceedModule) {
      // Throws NullPointerException immediately if given null.
      this.commentSucceedModule = Preconditions.checkNotNull(commentSucceedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentSucceedComponent build() {
      // Throws IllegalStateException naming the missing class when either setter was skipped.
      Preconditions.checkBuilderRequirement(commentSucceedModule, CommentSucceedModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentSucceedComponent(commentSucceedModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result from the AppComponent into a NullPointerException with this message at
      // the moment the model is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null check for the error handler, which takes effect when the presenter is first
      // built.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
