/*
 * Supplies InquiryManageFragment with its presenter, built from an InquiryManageFragmentModule and
 * an AppComponent. The builder requires both inputs. initialize() then connects the providers in
 * dependency order: repository manager to a cached model, model and module to the contract model
 * and view, and those plus the error handler to a cached presenter. inject() sets the fragment's
 * base-class presenter field. The first injection triggers construction of the whole chain, and
 * later injections through the same component reuse it.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.InquiryManageFragmentModule;
import com.quatatra.etamine.di.module.InquiryManageFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.InquiryManageFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.model.InquiryManageFragmentModel;
import com.quatatra.etamine.mvp.model.InquiryManageFragmentModel_Factory;
import com.quatatra.etamine.mvp.presenter.InquiryManageFragmentPresenter;
import com.quatatra.etamine.mvp.presenter.InquiryManageFragmentPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.InquiryManageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerInquiryManageFragmentComponent implements InquiryManageFragmentComponent {
  /**
   * Delegates to AppComponent each time it is read; the model built from it is cached.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached, so the repository manager is read only once, when this model is first needed.
   */
  private Provider<InquiryManageFragmentModel> inquiryManageFragmentModelProvider;

  private Provider<InquiryManageFragmentContract.Model> provideUserModelProvider;

  /**
   * View supplied by the module and cached, so the presenter always gets the same view object from
   * this component.
   */
  private Provider<InquiryManageFragmentContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InquiryManageFragmentPresenter> inquiryManageFragmentPresenterProvider;

  /**
   * Private: build() is the only way in, and it rejects missing inputs first.
   */
  private DaggerInquiryManageFragmentComponent(InquiryManageFragmentModule inquiryManageFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(inquiryManageFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: a factory stores the provider references it is given, so
   * each field must be assigned before it is passed on. Otherwise the factory would hold null and
   * fail on first use.
   */
  private void initialize(final InquiryManageFragmentModule inquiryManageFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.inquiryManageFragmentModelProvider = DoubleCheck.provider(InquiryManageFragmentModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(InquiryManageFragmentModule_ProvideUserModelFactory.create(inquiryManageFragmentModuleParam, inquiryManageFragmentModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(InquiryManageFragmentModule_ProvideUserViewFactory.create(inquiryManageFragmentModuleParam));
    // A fresh adapter instance, separate from the one in other components, but it reads the same
    // AppComponent.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Combines the contract model, view and error handler; DoubleCheck makes the presenter a
    // single instance per component.
    this.inquiryManageFragmentPresenterProvider = DoubleCheck.provider(InquiryManageFragmentPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(InquiryManageFragment target) {
    injectInquiryManageFragment(target);
  }

  /**
   * Writes the presenter into the field declared by the fragment base class and returns the same
   * fragment.
   */
  private InquiryManageFragment injectInquiryManageFragment(InquiryManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, inquiryManageFragmentPresenterProvider.get());
    return instance;
  }

  /**
   * A setter given null throws NullPointerException at once; a setter that is skipped is caught by
   * build().
   */
  public static final class Builder {
    private InquiryManageFragmentModule inquiryManageFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inquiryManageFragmentModule(InquiryManageFragmentModule inquiryManageFragmentModule) {
      this.inquiryManageFragmentModule = Preconditions.checkNotNull(inquiryManageFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset type, the module before AppComponent;
     * otherwise returns a new component with its own cached objects.
     */
    public InquiryManageFragmentComponent build() {
      Preconditions.checkBuilderRequirement(inquiryManageFragmentModule, InquiryManageFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInquiryManageFragmentComponent(inquiryManageFragmentModule, appComponent);
    }
  }

  /**
   * Forwards each get() to AppComponent.repositoryManager() and throws NullPointerException if it
   * returns null.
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
   * Forwards each get() to AppComponent.rxErrorHandler() with the same null check.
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
