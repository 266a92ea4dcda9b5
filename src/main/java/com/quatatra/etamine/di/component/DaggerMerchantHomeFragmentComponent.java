/*
 * Builds and wires the merchant home screen's object graph. A Builder collects the required
 * MerchantHomeFragmentModule and AppComponent, the constructor calls initialize to chain the
 * providers, and inject hands the resulting HomeMerchantPresenter to a MerchantHomeFragment. Data
 * flows from the AppComponent's IRepositoryManager into MerchantHomeFragmentModel, then through
 * the module into the contract Model and View. These join the AppComponent's RxErrorHandler in the
 * presenter. Each DoubleCheck-wrapped provider creates its object once and returns that same
 * instance afterwards, so all injections through one component share one model, view and
 * presenter.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.di.module.MerchantHomeFragmentModule;
import com.quatatra.etamine.di.module.MerchantHomeFragmentModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.MerchantHomeFragmentModule_ProvideUserViewFactory;
import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.merchant.fragment.MerchantHomeFragment;
import com.quatatra.etamine.merchant.model.MerchantHomeFragmentModel;
import com.quatatra.etamine.merchant.model.MerchantHomeFragmentModel_Factory;
import com.quatatra.etamine.merchant.presenter.HomeMerchantPresenter;
import com.quatatra.etamine.merchant.presenter.HomeMerchantPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMerchantHomeFragmentComponent implements MerchantHomeFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MerchantHomeFragmentModel> merchantHomeFragmentModelProvider;

  private Provider<MerchantHomeContract.Model> provideUserModelProvider;

  private Provider<MerchantHomeContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<HomeMerchantPresenter> homeMerchantPresenterProvider;

  private DaggerMerchantHomeFragmentComponent(
      MerchantHomeFragmentModule merchantHomeFragmentModuleParam, AppComponent appComponentParam) {

    initialize(merchantHomeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built only after the providers it is handed, so the repository
   * manager comes before the model, and the model and view come before the presenter. Swapping
   * steps would pass a still-null field into a factory.
   */
  private void initialize(
      final MerchantHomeFragmentModule merchantHomeFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Not cached itself: AppComponent.repositoryManager() is asked again on every get. Its only
    // consumer is the cached model provider below, so it is read once per component.
    this.repositoryManagerProvider=new AppComponentRepositoryManagerProvider(appComponentParam);
    this.merchantHomeFragmentModelProvider = DoubleCheck.provider(MerchantHomeFragmentModel_Factory.create(repositoryManagerProvider));
    //MerchantHomeFragmentModel_Factory.create(repositoryManagerProvider)返回的是一个工厂类
    this.provideUserModelProvider =
        DoubleCheck.provider(
            MerchantHomeFragmentModule_ProvideUserModelFactory.create(
                merchantHomeFragmentModuleParam, merchantHomeFragmentModelProvider));
      this.provideUserViewProvider =
              DoubleCheck.provider(
                      MerchantHomeFragmentModule_ProvideUserViewFactory.create(
                              merchantHomeFragmentModuleParam));
      this.rxErrorHandlerProvider=new DaggerMerchantHomeFragmentComponent.AppComponentRxErrorHandlerProvider(appComponentParam);
    this.homeMerchantPresenterProvider =
        DoubleCheck.provider(
            HomeMerchantPresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MerchantHomeFragment homeFragment) {
    injectMerchantHomeFragment(homeFragment);
  }

  /**
   * The first get on the DoubleCheck provider builds the whole chain; later injections reuse the
   * same presenter.
   */
  private MerchantHomeFragment injectMerchantHomeFragment(MerchantHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, homeMerchantPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once, and build throws
   * IllegalStateException naming whichever requirement was never set.
   */
  public static final class Builder {
    private MerchantHomeFragmentModule merchantHomeFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder merchantHomeFragmentModule(
        MerchantHomeFragmentModule merchantHomeFragmentModule) {
      this.merchantHomeFragmentModule =
          Preconditions.checkNotNull(
              merchantHomeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MerchantHomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(merchantHomeFragmentModule, MerchantHomeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMerchantHomeFragmentComponent(
          merchantHomeFragmentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; a null return becomes a
   * NullPointerException carrying the message below rather than being passed on.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
      private final AppComponent appComponent;

      AppComponentRepositoryManagerProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
      }

      @Override
      public IRepositoryManager get() {
          return Preconditions.checkNotNull(appComponent.repositoryManager(),
                  "Cannot return null from a non-@Nullable component method");
      }
  }

  /**
   * The same adapter for the RxErrorHandler, consumed by the presenter factory with the same null
   * check.
   */
  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
          this.appComponent = appComponent;
      }

      @Override
      public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
          return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                  "Cannot return null from a non-@Nullable component method");
      }
  }
  
}
