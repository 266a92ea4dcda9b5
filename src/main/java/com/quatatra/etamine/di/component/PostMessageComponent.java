/*
 * Activity-scoped Dagger component that wires PostMessageActivity from PostMessageModule and the
 * bindings AppComponent exports.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.PostMessageModule;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PostMessageModule.class, dependencies = AppComponent.class)
public interface PostMessageComponent {
    void inject(PostMessageActivity activity);
}
