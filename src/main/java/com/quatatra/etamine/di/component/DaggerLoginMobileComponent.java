/*
 * Builds a LoginMobilePresenter through one anonymous provider and sets it on LoginMobileFragment.
 * On first use the provider creates a LoginMobileModel from the repository manager, constructs the
 * presenter with the model and the module's view, then injects the error handler. DoubleCheck
 * caches the result, so every inject() through one component delivers that same presenter. build()
 * refuses to proceed unless both the module and AppComponent are set.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.di.module.LoginMobileModule;
import com.quatatra.etamine.mvp.model.LoginMobileModel;
import com.quatatra.etamine.mvp.presenter.LoginMobilePresenter;
import com.quatatra.etamine.mvp.presenter.LoginMobilePresenter_MembersInjector;
import com.quatatra.etamine.ui.fragment.LoginMobileFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginMobileFragment: LoginMobileModule supplies the view, AppComponent the repository
 * manager and the error handler. The presenter is created once per component.
 */
public final class DaggerLoginMobileComponent implements LoginMobileComponent {
  /**
   * Sole field; loginMobileModule and appComponent stay reachable only through the anonymous
   * provider.
   */
  private Provider<LoginMobilePresenter> loginMobilePresenterProvider;

  private DaggerLoginMobileComponent(LoginMobileModule loginMobileModule, AppComponent appComponent) {
    initialize(loginMobileModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No work happens here; the body below runs once, on the first get().
   */
  private void initialize(final LoginMobileModule loginMobileModule, final AppComponent appComponent) {
    this.loginMobilePresenterProvider = DoubleCheck.provider(new Provider<LoginMobilePresenter>() {
      @Override
      public LoginMobilePresenter get() {
        // Null from repositoryManager() throws NullPointerException with this message before any
        // presenter exists.
        LoginMobileModel model = new LoginMobileModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
        LoginMobilePresenter instance = new LoginMobilePresenter(model, loginMobileModule.provideUserView());
        // The error handler is injected only after the constructor returns.
        LoginMobilePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }
    });
  }

  @Override
  public void inject(LoginMobileFragment fragment) {
    // Writes straight into the fragment base-class presenter field, without a fragment-specific
    // members injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, loginMobilePresenterProvider.get());
  }

  public static final class Builder {
    private LoginMobileModule loginMobileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null immediately.
     */
    public Builder loginMobileModule(LoginMobileModule loginMobileModule) {
      this.loginMobileModule = Preconditions.checkNotNull(loginMobileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, the module before AppComponent.
     */
    public LoginMobileComponent build() {
      Preconditions.checkBuilderRequirement(loginMobileModule, LoginMobileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginMobileComponent(loginMobileModule, appComponent);
    }
  }
}
