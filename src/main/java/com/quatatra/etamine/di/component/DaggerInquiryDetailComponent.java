/*
 * Builds the presenter for InquiryDetailActivity from an InquiryDetailModule and an AppComponent.
 * Builder.build() checks that both are set, and initialize() then links the providers.
 * AppComponent's repository manager feeds a cached InquiryDetailModel. The module turns that model
 * into the contract model and supplies the view. The presenter combines these with AppComponent's
 * error handler. inject() hands the activity this presenter, which is created on first use and
 * reused by later injections through the same component.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.InquiryDetailModule;
import com.quatatra.etamine.di.module.InquiryDetailModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.InquiryDetailModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.model.InquiryDetailModel;
import com.quatatra.etamine.mvp.model.InquiryDetailModel_Factory;
import com.quatatra.etamine.mvp.presenter.InquiryDetailPresenter;
import com.quatatra.etamine.mvp.presenter.InquiryDetailPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.InquiryDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerInquiryDetailComponent implements InquiryDetailComponent {
  /**
   * Not cached: each get() asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InquiryDetailModel> inquiryDetailModelProvider;

  /**
   * Contract model from the module, wrapping the cached concrete model.
   */
  private Provider<InquiryDetailContract.Model> provideUserModelProvider;

  private Provider<InquiryDetailContract.View> provideUserViewProvider;

  /**
   * Read from AppComponent on each get(), like the repository manager.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InquiryDetailPresenter> inquiryDetailPresenterProvider;

  /**
   * Called only from Builder.build(), after both inputs have passed their checks.
   */
  private DaggerInquiryDetailComponent(InquiryDetailModule inquiryDetailModuleParam,
      AppComponent appComponentParam) {

    initialize(inquiryDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory keeps the provider objects
   * handed to it. Moving a line above the one that assigns its argument would pass a null field.
   * Nothing is instantiated until the first get().
   */
  private void initialize(final InquiryDetailModule inquiryDetailModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.inquiryDetailModelProvider = DoubleCheck.provider(InquiryDetailModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(InquiryDetailModule_ProvideUserModelFactory.create(inquiryDetailModuleParam, inquiryDetailModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(InquiryDetailModule_ProvideUserViewFactory.create(inquiryDetailModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // DoubleCheck caches the presenter, so one component yields one presenter, however many times
    // inject() runs.
    this.inquiryDetailPresenterProvider = DoubleCheck.provider(InquiryDetailPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(InquiryDetailActivity target) {
    injectInquiryDetailActivity(target);
  }

  /**
   * Only the presenter field from the activity base class is set. The first get() here builds the
   * model, the contract model, the view and the presenter in turn.
   */
  private InquiryDetailActivity injectInquiryDetailActivity(InquiryDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, inquiryDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException.
   */
  public static final class Builder {
    private InquiryDetailModule inquiryDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inquiryDetailModule(InquiryDetailModule inquiryDetailModule) {
      this.inquiryDetailModule = Preconditions.checkNotNull(inquiryDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was never called, checking the module before
     * AppComponent.
     */
    public InquiryDetailComponent build() {
      Preconditions.checkBuilderRequirement(inquiryDetailModule, InquiryDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInquiryDetailComponent(inquiryDetailModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; a null result throws
   * NullPointerException with the given message.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter and null check for AppComponent.rxErrorHandler().
   */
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
