/*
 * Implements EnterpriseCertificationListComponent for two fragments, AttestationRecordFragment and
 * AttestationRelevanceFragment, which both take one presenter from it. Builder gathers the module
 * and AppComponent and refuses to build without either; the constructor then calls initialize,
 * which links the providers in dependency order. The repository manager feeds the model, the model
 * feeds the module's contract-model binding, and that binding joins the module's view binding and
 * AppComponent's error handler in the presenter factory. DoubleCheck caches the model, both module
 * bindings and the presenter, so a single component instance injecting both fragments gives them
 * one shared presenter and view; AppComponent's two bindings are queried afresh on each get().
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.EnterpriseCertificationListModule;
import com.quatatra.etamine.di.module.EnterpriseCertificationListModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.EnterpriseCertificationListModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.model.EnterpriseCertificationListModel;
import com.quatatra.etamine.mvp.model.EnterpriseCertificationListModel_Factory;
import com.quatatra.etamine.mvp.presenter.EnterpriseCertificationListPresenter;
import com.quatatra.etamine.mvp.presenter.EnterpriseCertificationListPresenter_Factory;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRecordFragment;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRelevanceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEnterpriseCertificationListComponent implements EnterpriseCertificationListComponent {
  /**
   * Plain adapter over AppComponent; it stores the component, not the repository manager, so the
   * lookup happens on every get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<EnterpriseCertificationListModel> enterpriseCertificationListModelProvider;

  private Provider<EnterpriseCertificationListContract.Model> provideUserModelProvider;

  private Provider<EnterpriseCertificationListContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached presenter that both inject paths read.
   */
  private Provider<EnterpriseCertificationListPresenter> enterpriseCertificationListPresenterProvider;

  private DaggerEnterpriseCertificationListComponent(EnterpriseCertificationListModule enterpriseCertificationListModuleParam,
      AppComponent appComponentParam) {

    // Construction is only reachable through Builder, which has already checked both arguments for
    // null.
    initialize(enterpriseCertificationListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EnterpriseCertificationListModule enterpriseCertificationListModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // Model is cached here; the repository manager is therefore requested from AppComponent only
    // when the model is first built through this provider.
    this.enterpriseCertificationListModelProvider = DoubleCheck.provider(EnterpriseCertificationListModel_Factory.create(repositoryManagerProvider));
    // The contract binding takes the model provider, not a model, so nothing is built until the
    // presenter needs it.
    this.provideUserModelProvider = DoubleCheck.provider(EnterpriseCertificationListModule_ProvideUserModelFactory.create(enterpriseCertificationListModuleParam, enterpriseCertificationListModelProvider));
    // View binding needs only the module; it is cached, so both fragments see one view value from
    // this component.
    this.provideUserViewProvider = DoubleCheck.provider(EnterpriseCertificationListModule_ProvideUserViewFactory.create(enterpriseCertificationListModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Must follow the three providers it consumes, because the factory captures their current
    // field values.
    this.enterpriseCertificationListPresenterProvider = DoubleCheck.provider(EnterpriseCertificationListPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(AttestationRecordFragment target) {
    injectAttestationRecordFragment(target);
  }

  @Override
  public void inject(AttestationRelevanceFragment target) {
    injectAttestationRelevanceFragment(target);
  }

  private AttestationRecordFragment injectAttestationRecordFragment(AttestationRecordFragment instance) {
    // Fragment members injector, as the target extends the fragment base class; the first get()
    // creates the presenter and its whole chain.
    BaseFragment_MembersInjector.injectMPresenter(instance, enterpriseCertificationListPresenterProvider.get());
    return instance;
  }

  private AttestationRelevanceFragment injectAttestationRelevanceFragment(AttestationRelevanceFragment instance) {
    // Example: after injecting AttestationRecordFragment, injecting AttestationRelevanceFragment
    // from the same component reuses that first presenter without creating a new model or view.
    BaseFragment_MembersInjector.injectMPresenter(instance, enterpriseCertificationListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EnterpriseCertificationListModule enterpriseCertificationListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder enterpriseCertificationListModule(EnterpriseCertificationListModule enterpriseCertificationListModule) {
      this.enterpriseCertificationListModule = Preconditions.checkNotNull(enterpriseCertificationListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * IllegalStateException here means a setter was skipped; a null argument would already have
     * thrown NullPointerException in the setter.
     */
    public EnterpriseCertificationListComponent build() {
      Preconditions.checkBuilderRequirement(enterpriseCertificationListModule, EnterpriseCertificationListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEnterpriseCertificationListComponent(enterpriseCertificationListModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from AppComponent into NullPointerException with this message.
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
      // Converts a null error handler from AppComponent into NullPointerException before it
      // reaches the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
