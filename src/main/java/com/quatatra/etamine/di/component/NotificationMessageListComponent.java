/*
 * Activity-scoped Dagger component that fills NotificationMessageListActivity's @Inject fields
 * from NotificationMessageListModule and the application-wide bindings of AppComponent.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.NotificationMessageListModule;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NotificationMessageListModule.class, dependencies = AppComponent.class)
public interface NotificationMessageListComponent {
    void inject(NotificationMessageListActivity activity);
}
