/*
 * Fragment-scoped Dagger component that supplies LoginMobileFragment's @Inject fields from
 * LoginMobileModule and AppComponent's exported bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.LoginMobileModule;
import com.quatatra.etamine.ui.fragment.LoginMobileFragment;

import dagger.Component;

@FragmentScope
@Component(modules = LoginMobileModule.class, dependencies = AppComponent.class)
public interface LoginMobileComponent {
    void inject(LoginMobileFragment fragment);
}
