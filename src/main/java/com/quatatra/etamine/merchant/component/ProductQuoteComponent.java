/*
 * Declares the activity-scoped injector for ProductQuoteActivity. DaggerProductQuoteComponent
 * implements it and requires both a ProductQuoteModule and an AppComponent before build().
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;
import com.quatatra.etamine.merchant.module.ProductQuoteModule;

import dagger.Component;

@ActivityScope
@Component(modules = ProductQuoteModule.class, dependencies = AppComponent.class)
public interface ProductQuoteComponent {
    void inject(ProductQuoteActivity target);
}
