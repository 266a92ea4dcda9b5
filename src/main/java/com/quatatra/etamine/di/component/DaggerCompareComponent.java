/*
 * Builds a CompareGoodsPresenter from a CompareModule and a shared AppComponent, then hands it to
 * three activities and one fragment. The builder requires both inputs before construction.
 * initialize then chains the providers: the AppComponent's repository manager feeds
 * CompareGoodsModel, which the module turns into the contract Model. The module also supplies the
 * contract View, and the Model, the View and the AppComponent's RxErrorHandler feed the presenter.
 * Nothing beyond the provider graph is created until an inject method first asks for the
 * presenter. Because the model, view and presenter providers cache their results, every target
 * injected through one component instance receives the same presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.di.module.CompareModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.CompareModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.CompareGoodsModel;
import com.quatatra.etamine.mvp.model.CompareGoodsModel_Factory;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareSearchGoodsActivity;
import com.quatatra.etamine.mvp.ui.fragment.CompareFragment;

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
public final class DaggerCompareComponent implements CompareComponent {
  // Filled with an uncached factory, so each get() asks the AppComponent for its repository
  // manager again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CompareGoodsModel> compareGoodsModelProvider;

  private Provider<CompareGoodsContract.Model> provideUserModelProvider;

  private Provider<CompareGoodsContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CompareGoodsPresenter> compareGoodsPresenterProvider;

  // Private, so instances come only from Builder.build(), which has already rejected missing
  // inputs.
  private DaggerCompareComponent(CompareModule compareModuleParam, AppComponent appComponentParam) {

    initialize(compareModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned after the providers it receives, because create() takes the field's
  // current value. Moving an assignment below its consumer would hand that factory a null
  // provider.
  @SuppressWarnings("unchecked")
  private void initialize(final CompareModule compareModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public IRepositoryManager get() {
            // Throws NullPointerException with this message if the AppComponent returns null, so
            // the model never receives a null repository manager.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() build the model; every later call returns that same
    // instance for the life of this component.
    this.compareGoodsModelProvider =
        DoubleCheck.provider(
            CompareGoodsModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            CompareModule_ProvideUserModelFactory.create(
                compareModuleParam, compareGoodsModelProvider));

    // The View depends only on the module, and because it is cached, all screens injected here
    // share the one View produced on first request.
    this.provideUserViewProvider =
        DoubleCheck.provider(CompareModule_ProvideUserViewFactory.create(compareModuleParam));

    // Uncached and null-checked on every get(), like the repository-manager factory above.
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

    // The first get() creates the presenter from the cached Model, the cached View and the error
    // handler; later calls reuse that presenter.
    this.compareGoodsPresenterProvider =
        DoubleCheck.provider(
            CompareGoodsPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CompareGoodsActivity activity) {
    injectCompareGoodsActivity(activity);
  }

  @Override
  public void inject(CompareGoodsDetailActivity activity) {
    injectCompareGoodsDetailActivity(activity);
  }

  @Override
  public void inject(CompareSearchGoodsActivity activity) {
    injectCompareSearchGoodsActivity(activity);
  }

  @Override
  public void inject(CompareFragment fragment) {
    injectCompareFragment(fragment);
  }

  private CompareGoodsActivity injectCompareGoodsActivity(CompareGoodsActivity instance) {
    // The first presenter request made by any inject method triggers the whole chain in order:
    // repository manager, model, contract Model, View, then presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, compareGoodsPresenterProvider.get());
    return instance;
  }

  private CompareGoodsDetailActivity injectCompareGoodsDetailActivity(
      CompareGoodsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, compareGoodsPresenterProvider.get());
    return instance;
  }

  private CompareSearchGoodsActivity injectCompareSearchGoodsActivity(
      CompareSearchGoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, compareGoodsPresenterProvider.get());
    return instance;
  }

  private CompareFragment injectCompareFragment(CompareFragment instance) {
    // Uses the fragment-side member injector instead of the activity one, but passes the same
    // cached presenter that the activities get.
    BaseFragment_MembersInjector.injectMPresenter(instance, compareGoodsPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs; each setter throws on null, and build() throws if either one
  // was never set.
  public static final class Builder {
    private CompareModule compareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder compareModule(CompareModule compareModule) {
      this.compareModule = Preconditions.checkNotNull(compareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CompareComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class while its field is
      // still null, so no component is built with a missing module or AppComponent.
      Preconditions.checkBuilderRequirement(compareModule, CompareModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCompareComponent(compareModule, appComponent);
    }
  }
}
