/*
 * Provides one ConfirmOrderPresenter to both ConfirmOrderActivity and ConfirmInquiryOrderActivity,
 * built from a ConfirmOrderModule and an AppComponent. After the builder confirms both inputs,
 * initialize connects the providers. The AppComponent's repository manager goes into
 * ConfirmOrderModel, and the module wraps that model as the contract Model and supplies the
 * contract View. The presenter combines those with the AppComponent's RxErrorHandler. Creation is
 * deferred until the first inject call. Model, View and presenter are cached, so both activity
 * types share state if they are injected through the same component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.ConfirmOrderModule;
import com.quatatra.etamine.di.module.ConfirmOrderModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.ConfirmOrderModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.model.ConfirmOrderModel;
import com.quatatra.etamine.mvp.model.ConfirmOrderModel_Factory;
import com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter;
import com.quatatra.etamine.mvp.presenter.ConfirmOrderPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;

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
public final class DaggerConfirmOrderComponent implements ConfirmOrderComponent {
  // An uncached factory backs this field, so each request goes back to
  // appComponent.repositoryManager().
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ConfirmOrderModel> confirmOrderModelProvider;

  private Provider<ConfirmOrderContract.Model> provideUserModelProvider;

  private Provider<ConfirmOrderContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

  // Only Builder.build() calls this constructor, after confirming both inputs are non-null.
  private DaggerConfirmOrderComponent(ConfirmOrderModule confirmOrderModuleParam,
      AppComponent appComponentParam) {

    initialize(confirmOrderModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider must exist before any later factory receives it, since create() stores the
  // reference passed in. Swapping, for example, the model and contract-Model assignments would
  // leave the latter holding null.
  @SuppressWarnings("unchecked")
  private void initialize(final ConfirmOrderModule confirmOrderModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent is turned into a NullPointerException with this message
            // at the point of request.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck ensures only one ConfirmOrderModel is created per component, on the first get().
    this.confirmOrderModelProvider =
        DoubleCheck.provider(
            ConfirmOrderModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider =
        DoubleCheck.provider(
            ConfirmOrderModule_ProvideUserModelFactory.create(
                confirmOrderModuleParam, confirmOrderModelProvider));

    // Cached like the model, so the one View the module returns first is handed to the presenter
    // each time.
    this.provideUserViewProvider =
        DoubleCheck.provider(
            ConfirmOrderModule_ProvideUserViewFactory.create(confirmOrderModuleParam));

    // Unlike the neighbouring providers, this factory is not cached, and each get() is
    // null-checked separately.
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

    // Creates the presenter from the cached Model and View and the error handler on first request;
    // afterwards that same object is returned.
    this.confirmOrderPresenterProvider =
        DoubleCheck.provider(
            ConfirmOrderPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    injectConfirmOrderActivity(activity);
  }

  @Override
  public void inject(ConfirmInquiryOrderActivity activity) {
    injectConfirmInquiryOrderActivity(activity);
  }

  private ConfirmOrderActivity injectConfirmOrderActivity(ConfirmOrderActivity instance) {
    // The ConfirmOrderActivity and ConfirmInquiryOrderActivity paths call the same cached
    // provider, so through one component both receive the identical presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, confirmOrderPresenterProvider.get());
    return instance;
  }

  private ConfirmInquiryOrderActivity injectConfirmInquiryOrderActivity(
      ConfirmInquiryOrderActivity instance) {
    // This is the same presenter instance as in injectConfirmOrderActivity; its View is still
    // whichever one the module supplied, not this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, confirmOrderPresenterProvider.get());
    return instance;
  }

  // Accumulates the module and AppComponent; the setters reject null, and build() rejects fields
  // left unset.
  public static final class Builder {
    private ConfirmOrderModule confirmOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder confirmOrderModule(ConfirmOrderModule confirmOrderModule) {
      this.confirmOrderModule = Preconditions.checkNotNull(confirmOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfirmOrderComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so
      // construction never proceeds with a null input.
      Preconditions.checkBuilderRequirement(confirmOrderModule, ConfirmOrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfirmOrderComponent(confirmOrderModule, appComponent);
    }
  }
}
