/*
 * Activity-scoped Dagger component injecting both ConfirmOrderActivity and
 * ConfirmInquiryOrderActivity from ConfirmOrderModule and AppComponent, so the two screens draw on
 * one module's bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ConfirmOrderModule;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ConfirmOrderModule.class, dependencies = AppComponent.class)
public interface ConfirmOrderComponent {
    void inject(ConfirmOrderActivity activity);

    void inject(ConfirmInquiryOrderActivity activity);
}
