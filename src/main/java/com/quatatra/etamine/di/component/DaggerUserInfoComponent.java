/*
 * Builds the graph shared by four user-info screens. One UserInfoPresenter, cached per component,
 * goes into the mPresenter field of UserInfoActivity, UserInfoNickNameActivity,
 * UserInfoSignatureActivity and UserInfoNameActivity, so screens injected by the same component
 * instance all receive the same presenter. Only UserInfoActivity also gets an
 * AddressActivityPresenter. initialize() builds two chains, user info and address, that share the
 * repository manager and error handler taken from AppComponent; nothing is created until an inject
 * method calls get().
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
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.di.module.AddressActivityModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.AddressActivityModule_ProvideUserViewFactory;
import com.quatatra.etamine.di.module.UserInfoModule;
import com.quatatra.etamine.di.module.UserInfoModule_ProvideUserModelFactory;
import com.quatatra.etamine.di.module.UserInfoModule_ProvideUserViewFactory;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.model.UserInfoModel;
import com.quatatra.etamine.mvp.model.UserInfoModel_Factory;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter_Factory;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity_MembersInjector;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNameActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoNickNameActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoSignatureActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * Not cached itself; each get() asks AppComponent again, but the cached models only need it when
   * they are first created.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<UserInfoContract.Model> provideUserModelProvider;

  private Provider<UserInfoContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached with DoubleCheck: every screen injected by this component receives this one presenter.
   */
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private Provider<AddressActivityModel> addressActivityModelProvider;

  private Provider<AddressActivityContract.Model> provideUserModelProvider2;

  private Provider<AddressActivityContract.View> provideUserViewProvider2;

  /**
   * Read only by injectUserInfoActivity, so the nick-name, signature and name screens never cause
   * the address chain to be built.
   */
  private Provider<AddressActivityPresenter> addressActivityPresenterProvider;

  private DaggerUserInfoComponent(UserInfoModule userInfoModuleParam,
      AddressActivityModule addressActivityModuleParam, AppComponent appComponentParam) {

    initialize(userInfoModuleParam, addressActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the steps that take them as arguments; the shared repository
   * and error-handler adapters come first because both chains use them.
   */
  private void initialize(final UserInfoModule userInfoModuleParam,
      final AddressActivityModule addressActivityModuleParam,
      final AppComponent appComponentParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    this.userInfoModelProvider = DoubleCheck.provider(UserInfoModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider = DoubleCheck.provider(UserInfoModule_ProvideUserModelFactory.create(userInfoModuleParam, userInfoModelProvider));

    this.provideUserViewProvider = DoubleCheck.provider(UserInfoModule_ProvideUserViewFactory.create(userInfoModuleParam));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // Ends the user-info chain; model, contract model, view and presenter are each created once
    // per component instance.
    this.userInfoPresenterProvider = DoubleCheck.provider(UserInfoPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));

    // The address chain starts again from the shared repository manager and keeps its own model,
    // separate from UserInfoModel.
    this.addressActivityModelProvider = DoubleCheck.provider(AddressActivityModel_Factory.create(repositoryManagerProvider));

    this.provideUserModelProvider2 = DoubleCheck.provider(AddressActivityModule_ProvideUserModelFactory.create(addressActivityModuleParam, addressActivityModelProvider));

    this.provideUserViewProvider2 = DoubleCheck.provider(AddressActivityModule_ProvideUserViewFactory.create(addressActivityModuleParam));

    // Takes the same rxErrorHandlerProvider as the user-info presenter.
    this.addressActivityPresenterProvider = DoubleCheck.provider(AddressActivityPresenter_Factory.create(provideUserModelProvider2, provideUserViewProvider2, rxErrorHandlerProvider));
  }

  /**
   * The overload is chosen from the argument's static type, and each one hands off to a private
   * method that fills that screen's fields.
   */
  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  @Override
  public void inject(UserInfoNickNameActivity activity) {
    injectUserInfoNickNameActivity(activity);
  }

  @Override
  public void inject(UserInfoSignatureActivity activity) {
    injectUserInfoSignatureActivity(activity);
  }

  @Override
  public void inject(UserInfoNameActivity activity) {
    injectUserInfoNameActivity(activity);
  }

  /**
   * Fetches the user-info presenter first and then the address presenter; both are cached, so this
   * order only decides which chain is built first on the first call.
   */
  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    UserInfoActivity_MembersInjector.injectMAddressActivityPresenter(instance, addressActivityPresenterProvider.get());
    return instance;
  }

  /**
   * The nick-name, signature and name screens get only the shared presenter; their injectors
   * differ only in type.
   */
  private UserInfoNickNameActivity injectUserInfoNickNameActivity(UserInfoNickNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private UserInfoSignatureActivity injectUserInfoSignatureActivity(UserInfoSignatureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  private UserInfoNameActivity injectUserInfoNameActivity(UserInfoNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; each setter throws NullPointerException on a null argument.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AddressActivityModule addressActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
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
     * All three inputs are required, even for screens that never use the address chain; a missing
     * one makes build() throw IllegalStateException naming its class.
     */
    public UserInfoComponent build() {
      Preconditions.checkBuilderRequirement(userInfoModule, UserInfoModule.class);
      Preconditions.checkBuilderRequirement(addressActivityModule, AddressActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserInfoComponent(userInfoModule, addressActivityModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent's repositoryManager() as a Provider for both model factories.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message rather than reaching a
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same bridge for the error handler shared by both presenters.
   */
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
