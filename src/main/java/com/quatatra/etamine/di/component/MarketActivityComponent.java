/*
 * Activity-scoped injector for MarketActivity; it draws on MarketActivityModule and on what
 * AppComponent exposes to fill that activity's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.MarketActivityModule;
import com.quatatra.etamine.market.MarketActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MarketActivityModule.class, dependencies = AppComponent.class)
public interface MarketActivityComponent {
    void inject(MarketActivity activity);
}
