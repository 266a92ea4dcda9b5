/*
 * Declares an activity-scoped Dagger component that combines the RefreshLoanStatusModule bindings
 * with the shared AppComponent graph, and fills the injected fields of an
 * OrderPayCompleteActivity.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.RefreshLoanStatusModule;
import com.quatatra.etamine.mvp.ui.activity.OrderPayCompleteActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RefreshLoanStatusModule.class, dependencies = AppComponent.class)
public interface RefreshLoanStatusComponent {

    void inject(OrderPayCompleteActivity activity);

}
