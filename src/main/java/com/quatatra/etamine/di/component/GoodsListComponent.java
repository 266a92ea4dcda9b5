/*
 * Activity-scoped Dagger component that resolves GoodsListActivity's @Inject fields from
 * GoodsListModule and the bindings AppComponent makes visible.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.GoodsListModule;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsListModule.class, dependencies = AppComponent.class)
public interface GoodsListComponent {
    void inject(GoodsListActivity activity);
}
