/*
 * Builds a LoginPresenter inside a single anonymous provider. The provider makes a LoginModel from
 * the repository manager, constructs the presenter with that model and the module's view, then
 * sets the presenter's error handler. inject() passes the cached provider to LoginActivity's
 * members injector, which fills the activity from it. build() requires both inputs before any of
 * this is wired.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.di.module.LoginModule;
import com.quatatra.etamine.mvp.model.LoginModel;
import com.quatatra.etamine.mvp.presenter.LoginPresenter;
import com.quatatra.etamine.mvp.presenter.LoginPresenter_MembersInjector;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.ui.activity.LoginActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginActivity: LoginModule supplies the view, AppComponent the repository manager and the
 * error handler. The presenter is created once per component.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * The only field; the module and AppComponent are kept solely through the anonymous provider
   * that captures them.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(LoginModule loginModule, AppComponent appComponent) {
    initialize(loginModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider body runs on the first get(). DoubleCheck keeps its result, so the model, the
   * view lookup and both AppComponent calls happen once per component.
   */
  private void initialize(final LoginModule loginModule, final AppComponent appComponent) {
    this.loginPresenterProvider = DoubleCheck.provider(new Provider<LoginPresenter>() {
      @Override
      public LoginPresenter get() {
        // A null repository manager throws NullPointerException before the presenter is created.
        LoginModel model = new LoginModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenter instance = new LoginPresenter(model, loginModule.provideUserView());
        // The error handler is set after construction, so the presenter's constructor runs without
        // it.
        LoginPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
      }
    });
  }

  @Override
  public void inject(LoginActivity activity) {
    // Builds a new members injector on each call, but it reads the cached provider, so repeated
    // injections hand the activity the same presenter.
    LoginActivity_MembersInjector.create(loginPresenterProvider).injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters throw NullPointerException on null.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set, checking the module first.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }
}
