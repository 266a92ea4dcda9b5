/*
 * Fragment-scoped Dagger component that injects both MyLikeGoodsFragment and MyLikeSupplyFragment
 * from MyLikeModule and AppComponent. Each fragment normally builds its own instance, so scoped
 * objects are not shared between them.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MyLikeModule;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeGoodsFragment;
import com.quatatra.etamine.mvp.ui.fragment.MyLikeSupplyFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyLikeModule.class, dependencies = AppComponent.class)
public interface MyLikeComponent {
    void inject(MyLikeGoodsFragment fragment);

    void inject(MyLikeSupplyFragment fragment);
}
