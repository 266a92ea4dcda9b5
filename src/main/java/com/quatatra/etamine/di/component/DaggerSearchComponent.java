/*
 * Wires the search screen: SearchActivity gets a SearchPresenter built from a SearchModel, the
 * module's contract model and view, and the app-wide error handler. The Builder requires a
 * SearchModule and an AppComponent, and the constructor hands them to initialize(). initialize()
 * only links providers, so no model or presenter exists until inject() first runs. The cached
 * wrappers then hold a single instance of each per component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.SearchModule;
import com.quatatra.etamine.di.module.SearchModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.SearchModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.SearchContract;
import com.quatatra.etamine.mvp.model.bean.SearchModel;
import com.quatatra.etamine.mvp.model.bean.SearchModel_Factory;
import com.quatatra.etamine.mvp.presenter.SearchPresenter;
import com.quatatra.etamine.mvp.presenter.SearchPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SearchModel> searchModelProvider;

  private Provider<SearchContract.Model> provideUserModelProvider;

  private Provider<SearchContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private DaggerSearchComponent(SearchModule searchModule, AppComponent appComponent) {
    initialize(searchModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() call stores the provider references it receives. A
   * provider must therefore be assigned before any factory that reads it.
   */
  private void initialize(final SearchModule searchModule, final AppComponent appComponent) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponent);

    // SearchModel_Factory reads the repository manager through the provider above whenever it
    // builds, but DoubleCheck lets it build only once.
    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManagerProvider));

    // The module method is given the cached SearchModel provider, and its SearchContract.Model
    // result is cached too.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideUserModelFactory.create(
                searchModule, searchModelProvider));

    this.provideUserViewProvider =
        DoubleCheck.provider(
            SearchModule_ProvideUserViewFactory.create(searchModule));

    // Looked up from the AppComponent on each get(), with no caching at this level.
    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandler(appComponent);

    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // A second SearchActivity injected through the same component instance gets the same
    // presenter, because the provider is cached.
    BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both requirements are checked before construction; a missing module or AppComponent raises
     * IllegalStateException.
     */
    public SearchComponent build() {
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchComponent(searchModule, appComponent);
    }

    public Builder searchModule(SearchModule searchModule) {
      // Null is rejected here with a NullPointerException.
      this.searchModule = Preconditions.checkNotNull(searchModule);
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
      // Works like the repository manager provider: a null error handler from the AppComponent
      // throws with this message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
