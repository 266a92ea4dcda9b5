/*
 * Fragment-scoped injector for OrderManageFragment; it combines OrderManageFragmentModule with
 * AppComponent's exposed bindings, and its single inject method fills the fragment's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.OrderManageFragmentModule;
import com.quatatra.etamine.mvp.ui.fragment.OrderManageFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderManageFragmentModule.class, dependencies = AppComponent.class)
public interface OrderManageFragmentComponent {
    void inject(OrderManageFragment fragment);
}
