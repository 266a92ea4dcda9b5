/*
 * Activity-scoped Dagger component that injects ConfirmInquiryActivity using ConfirmInquiryModule
 * together with the bindings AppComponent exposes.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ConfirmInquiryModule;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ConfirmInquiryModule.class, dependencies = AppComponent.class)
public interface ConfirmInquiryComponent {
    void inject(ConfirmInquiryActivity activity);
}
