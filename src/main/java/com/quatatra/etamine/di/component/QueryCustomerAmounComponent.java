/*
 * Declares an activity-scoped Dagger component that joins the QueryCustomerAmounModule bindings
 * with those AppComponent exposes, and fills the injected fields of a FinanceActivity.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.QueryCustomerAmounModule;
import com.quatatra.etamine.mvp.ui.activity.FinanceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = QueryCustomerAmounModule.class, dependencies = AppComponent.class)
public interface QueryCustomerAmounComponent {

    void inject(FinanceActivity activity);

}
