/*
 * Declares an activity-scoped Dagger component that joins the QueryLoanRecordModule bindings with
 * those AppComponent exposes, and fills the injected fields of a LoansListFragment.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.QueryLoanRecordModule;
import com.quatatra.etamine.mvp.ui.fragment.LoansListFragment;

import dagger.Component;

@ActivityScope
@Component(modules = QueryLoanRecordModule.class, dependencies = AppComponent.class)
public interface QueryLoanRecordComponent {

    void inject(LoansListFragment fragment);

}
