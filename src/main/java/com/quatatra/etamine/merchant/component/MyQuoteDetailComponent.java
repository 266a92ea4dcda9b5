/*
 * Declares one activity-scoped injector that serves both MarketOrderDetailActivity and
 * MyQuoteDetailActivity, using MyQuoteDetailModule and AppComponent. Scoped objects are shared
 * only among targets injected through the same component instance.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.module.MyQuoteDetailModule;
import com.quatatra.etamine.merchant.activity.MarketOrderDetailActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyQuoteDetailModule.class, dependencies = AppComponent.class)
public interface MyQuoteDetailComponent {
    void inject(MarketOrderDetailActivity target);

    void inject(MyQuoteDetailActivity target);
}
