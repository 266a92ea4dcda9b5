/*
 * Injector for FindGoodsActivity under ActivityScope, combining FindGoodsModule and BannerModule
 * bindings with those AppComponent exposes; bindings marked with that scope live as long as one
 * component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.FindGoodsModule;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {FindGoodsModule.class, BannerModule.class}, dependencies = AppComponent.class)
public interface FindGoodsComponent {
    void inject(FindGoodsActivity activity);
}
