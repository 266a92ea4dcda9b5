/*
 * Implements AddressActivityComponent by assembling a chain of providers once, at construction,
 * and using it to set the presenter on the two address activities. Builder collects the module and
 * AppComponent, checks both are present, and calls the private constructor, which runs initialize.
 * The repository manager and error handler come from AppComponent through small Provider adapters;
 * the model, contract model, contract view and presenter are each wrapped in DoubleCheck, so
 * within one component instance each is made once and then reused. Both activities injected from
 * the same component therefore receive the same presenter object.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.quatatra.etamine.address.AddressActivityContract;
import com.quatatra.etamine.address.AddressActivityModel;
import com.quatatra.etamine.address.AddressActivityModel_Factory;
import com.quatatra.etamine.address.AddressActivityPresenter;
import com.quatatra.etamine.address.AddressActivityPresenter_Factory;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.AddressNewActivity;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.di.module.AddressActivityModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.AddressActivityModule_ProvideUserViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressActivityComponent implements AddressActivityComponent {
  /**
   * Adapter over AppComponent with no caching of its own; each get() reads repositoryManager()
   * anew.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AddressActivityModel> addressActivityModelProvider;

  /**
   * Contract-typed binding from the module's provide method, fed by the concrete model provider,
   * so the presenter factory sees only the contract interface.
   */
  private Provider<AddressActivityContract.Model> provideUserModelProvider;

  private Provider<AddressActivityContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AddressActivityPresenter> addressActivityPresenterProvider;

  private DaggerAddressActivityComponent(AddressActivityModule addressActivityModuleParam,
      AppComponent appComponentParam) {
    initialize(addressActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AddressActivityModule addressActivityModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // Order matters: each factory captures the provider fields passed to it, so a provider must be
    // assigned before any line that uses it, or the factory would hold null.
    this.addressActivityModelProvider = DoubleCheck.provider(AddressActivityModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(AddressActivityModule_ProvideUserModelFactory.create(addressActivityModuleParam, addressActivityModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(AddressActivityModule_ProvideUserViewFactory.create(addressActivityModuleParam));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // The presenter is cached, so the first injection fixes it: injecting AddressListActivity and
    // then AddressNewActivity from one component gives both the same presenter.
    this.addressActivityPresenterProvider = DoubleCheck.provider(AddressActivityPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(AddressListActivity activity) {
    injectAddressListActivity(activity);
  }

  @Override
  public void inject(AddressNewActivity activity) {
    injectAddressNewActivity(activity);
  }

  private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
    // On the first call get() creates the model, contract model and view through their cached
    // providers before the presenter; later calls return the stored presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, addressActivityPresenterProvider.get());
    return instance;
  }

  private AddressNewActivity injectAddressNewActivity(AddressNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addressActivityPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddressActivityModule addressActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addressActivityModule(AddressActivityModule addressActivityModule) {
      this.addressActivityModule = Preconditions.checkNotNull(addressActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when either setter was never called; the setters themselves
     * reject null with NullPointerException.
     */
    public AddressActivityComponent build() {
      Preconditions.checkBuilderRequirement(addressActivityModule, AddressActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressActivityComponent(addressActivityModule, appComponent);
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with NullPointerException if AppComponent returns null, instead of passing null
      // into the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
