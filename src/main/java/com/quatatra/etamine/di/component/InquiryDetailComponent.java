/*
 * Activity-scoped Dagger component that builds InquiryDetailActivity's dependencies from
 * InquiryDetailModule, falling back on AppComponent for shared bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.InquiryDetailModule;
import com.quatatra.etamine.mvp.ui.activity.InquiryDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = InquiryDetailModule.class, dependencies = AppComponent.class)
public interface InquiryDetailComponent {
    void inject(InquiryDetailActivity activity);
}
