/*
 * Activity-scoped Dagger component combining CommentListModule with AppComponent's exported
 * bindings; its single inject method fills CommentActivity's injected members.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.CommentListModule;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CommentListModule.class, dependencies = AppComponent.class)
public interface CommentListComponent {
    void inject(CommentActivity commentActivity);
}
