/*
 * Fragment-scoped Dagger component that resolves MyDemandFragment's dependencies through
 * MyPublishModule and AppComponent's bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MyPublishModule;
import com.quatatra.etamine.mvp.ui.fragment.MyDemandFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyPublishModule.class, dependencies = AppComponent.class)
public interface MyPublishComponent {
    void inject(MyDemandFragment fragment);
}
