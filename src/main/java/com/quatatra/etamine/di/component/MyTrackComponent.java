/*
 * Fragment-scoped Dagger component that injects MyTrackFragment using MyTrackModule plus
 * AppComponent's exported bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MyTrackModule;
import com.quatatra.etamine.mvp.ui.fragment.MyTrackFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyTrackModule.class, dependencies = AppComponent.class)
public interface MyTrackComponent {
    void inject(MyTrackFragment fragment);
}
