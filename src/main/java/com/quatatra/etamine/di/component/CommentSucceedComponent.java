/*
 * Activity-scoped Dagger component that draws on CommentSucceedModule and AppComponent to inject
 * CommentSucceedActivity; an AppComponent must be supplied when building it.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.CommentSucceedModule;
import com.quatatra.etamine.mvp.ui.activity.CommentSucceedActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CommentSucceedModule.class, dependencies = AppComponent.class)
public interface CommentSucceedComponent {
    void inject(CommentSucceedActivity commentSucceedActivity);
}
