/*
 * Fragment-scoped injector for MineFragment; it draws on MeFragmentModule and AppComponent's
 * exposed bindings to fill the fragment's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MeFragmentModule;
import com.quatatra.etamine.home.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MeFragmentModule.class, dependencies = AppComponent.class)
public interface MeFragmentComponent {
    void inject(MineFragment meFragment);
}
