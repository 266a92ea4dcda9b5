/*
 * Activity-scoped Dagger component shared by three compare activities and CompareFragment, all
 * drawing their bindings from CompareModule and AppComponent.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.CompareSearchGoodsActivity;
import com.quatatra.etamine.mvp.ui.fragment.CompareFragment;

import dagger.Component;

/**
 * CompareFragment is injected from this activity-scoped component too, so any scoped binding it
 * receives lives as long as the component instance rather than the fragment.
 */
@ActivityScope
@Component(modules = CompareModule.class, dependencies = AppComponent.class)
public interface CompareComponent {
    void inject(CompareGoodsActivity activity);

    void inject(CompareGoodsDetailActivity activity);

    void inject(CompareSearchGoodsActivity activity);

    void inject(CompareFragment fragment);
}
