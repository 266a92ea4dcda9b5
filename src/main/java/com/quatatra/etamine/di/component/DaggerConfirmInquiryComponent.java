/*
 * Supplies ConfirmInquiryActivity with a ConfirmInquiryPresenter assembled from a
 * ConfirmInquiryModule and an AppComponent. The builder checks that both are present, and
 * initialize links providers so that the AppComponent's repository manager flows into
 * ConfirmInquiryModel. The module then exposes that model as the contract Model alongside its
 * contract View. The presenter is assembled from those two plus the AppComponent's RxErrorHandler
 * only when the activity is first injected. Model, View and presenter are each cached per
 * component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ConfirmInquiryModule;
import com.quatatra.etamine.di.module.ConfirmInquiryModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ConfirmInquiryModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.model.ConfirmInquiryModel;
import com.quatatra.etamine.mvp.model.ConfirmInquiryModel_Factory;
import com.quatatra.etamine.mvp.presenter.ConfirmInquiryPresenter;
import com.quatatra.etamine.mvp.presenter.ConfirmInquiryPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;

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
public final class DaggerConfirmInquiryComponent implements ConfirmInquiryComponent {
  // Not cached: every get() reads repositoryManager() from the AppComponent afresh.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ConfirmInquiryModel> confirmInquiryModelProvider;

  private Provider<ConfirmInquiryContract.Model> provideUserModelProvider;

  private Provider<ConfirmInquiryContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ConfirmInquiryPresenter> confirmInquiryPresenterProvider;

  // Reachable only through Builder.build(), so both arguments are known to be non-null here.
  private DaggerConfirmInquiryComponent(ConfirmInquiryModule confirmInquiryModuleParam,
      AppComponent appComponentParam) {

    initialize(confirmInquiryModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order follows dependency order, because each create() call captures the provider
  // fields it is given at that moment. A consumer placed before its source would hold null and
  // fail on its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final ConfirmInquiryModule confirmInquiryModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying this message,
            // instead of a null model dependency.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapped in DoubleCheck, so one ConfirmInquiryModel is built on first use and then returned
    // to every caller of this component.
    this.confirmInquiryModelProvider =
        DoubleCheck.provider(
            ConfirmInquiryModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ConfirmInquiryModule_ProvideUserModelFactory.create(
                confirmInquiryModuleParam, confirmInquiryModelProvider));

    // Depends only on the module; the first View it returns is cached and reused.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            ConfirmInquiryModule_ProvideUserViewFactory.create(confirmInquiryModuleParam));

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

    // Built lazily from the cached Model and View plus a fresh error-handler lookup; after the
    // first get() the same presenter is always returned.
    this.confirmInquiryPresenterProvider =
        DoubleCheck.provider(
            ConfirmInquiryPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ConfirmInquiryActivity activity) {
    injectConfirmInquiryActivity(activity);
  }

  private ConfirmInquiryActivity injectConfirmInquiryActivity(ConfirmInquiryActivity instance) {
    // Injecting twice through one component gives the same presenter both times; a new component
    // built from the Builder creates a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, confirmInquiryPresenterProvider.get());
    return instance;
  }

  // Both fields must be set before build(); passing null to either setter throws at once.
  public static final class Builder {
    private ConfirmInquiryModule confirmInquiryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder confirmInquiryModule(ConfirmInquiryModule confirmInquiryModule) {
      this.confirmInquiryModule = Preconditions.checkNotNull(confirmInquiryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfirmInquiryComponent build() {
      // Throws IllegalStateException if confirmInquiryModule was never set, and the next line does
      // the same for appComponent.
      Preconditions.checkBuilderRequirement(confirmInquiryModule, ConfirmInquiryModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfirmInquiryComponent(confirmInquiryModule, appComponent);
    }
  }
}
