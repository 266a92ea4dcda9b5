/*
 * Declares an activity-scoped Dagger component that combines the RefreshAccessTokenModule bindings
 * with the shared AppComponent graph, and fills the injected fields of a
 * RefreshAccessTokenActivity.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.RefreshAccessTokenModule;
import com.quatatra.etamine.mvp.ui.activity.RefreshAccessTokenActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RefreshAccessTokenModule.class, dependencies = AppComponent.class)
public interface RefreshAccessTokenComponent {
    void inject(RefreshAccessTokenActivity activity);
}
