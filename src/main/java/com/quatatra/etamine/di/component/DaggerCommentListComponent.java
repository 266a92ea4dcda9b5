/*
 * Assembles the dependencies for the comment screen from a CommentListModule and the app-wide
 * AppComponent. A Builder must receive both before build creates the component. The component's
 * initialize then chains providers: the AppComponent's repository manager feeds the model, the
 * module wraps the model and supplies the view, and the presenter takes both together with the
 * AppComponent's error handler. inject pulls the presenter from that chain and places it on a
 * CommentActivity. Because the chain is cached per component, repeated injections from one
 * instance share a single presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.CommentListModule;
import com.quatatra.etamine.di.module.CommentListModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.CommentListModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.CommentListContract;
import com.quatatra.etamine.mvp.model.CommentListModel;
import com.quatatra.etamine.mvp.model.CommentListModel_Factory;
import com.quatatra.etamine.mvp.presenter.CommentListPresenter;
import com.quatatra.etamine.mvp.presenter.CommentListPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommentListComponent implements CommentListComponent {
  /**
   * Delegating adapter; it keeps only the AppComponent reference and caches nothing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CommentListModel> commentListModelProvider;

  private Provider<CommentListContract.Model> provideUserModelProvider;

  private Provider<CommentListContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The single provider that injectCommentActivity reads; everything else is reached through it.
   */
  private Provider<CommentListPresenter> commentListPresenterProvider;

  private DaggerCommentListComponent(CommentListModule commentListModuleParam,
      AppComponent appComponentParam) {

    initialize(commentListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. The lines follow the dependency order, since each factory is handed
   * the provider fields as they stand at that point and a field not yet assigned would still be
   * null.
   */
  private void initialize(final CommentListModule commentListModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(
        appComponentParam);

    // The factory is wrapped so the model is created on the first request and reused after that.
    this.commentListModelProvider = DoubleCheck.provider(CommentListModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(CommentListModule_ProvideUserModelFactory.create(commentListModuleParam, commentListModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(CommentListModule_ProvideUserViewFactory.create(commentListModuleParam));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);

    // The presenter is cached as well. Its model and view come from the cached providers, so
    // presenter, model and view form one fixed set per component.
    this.commentListPresenterProvider = DoubleCheck.provider(CommentListPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CommentActivity activity) {
    injectCommentActivity(activity);
  }

  private CommentActivity injectCommentActivity(CommentActivity instance) {
    // The injector writes the presenter into the activity's presenter field; with a cached
    // provider, a second inject of another activity receives the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, commentListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommentListModule commentListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commentListModule(CommentListModule commentListModule) {
      // Rejects null right away with NullPointerException.
      this.commentListModule = Preconditions.checkNotNull(commentListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentListComponent build() {
      // Either missing input throws IllegalStateException before any provider is built.
      Preconditions.checkBuilderRequirement(commentListModule, CommentListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentListComponent(commentListModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent fails here with a NullPointerException and
      // this message.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
