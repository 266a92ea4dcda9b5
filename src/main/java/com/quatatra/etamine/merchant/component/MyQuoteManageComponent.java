/*
 * Declares a fragment-scoped injector used for both MarketOrderFragment and MyQuoteActivity,
 * drawing on MyQuoteManageModule and AppComponent. The activity is therefore injected under the
 * fragment scope, not an activity scope.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.merchant.module.MyQuoteManageModule;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.fragment.MarketOrderFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyQuoteManageModule.class, dependencies = AppComponent.class)
public interface MyQuoteManageComponent {
    void inject(MarketOrderFragment target);

    void inject(MyQuoteActivity target);
}
