/*
 * Activity-scoped Dagger component that injects ConversationActivity, from the im.ui package,
 * using ConversationModule and AppComponent's exported bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ConversationModule;
import com.quatatra.etamine.im.ui.activity.ConversationActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ConversationModule.class, dependencies = AppComponent.class)
public interface ConversationComponent {
    void inject(ConversationActivity activity);
}
