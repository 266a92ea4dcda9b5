/*
 * Fragment-scoped Dagger component that injects InquiryManageFragment from
 * InquiryManageFragmentModule plus AppComponent's bindings. The module's scoped providers must
 * carry FragmentScope to fit it.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.InquiryManageFragmentModule;
import com.quatatra.etamine.mvp.ui.fragment.InquiryManageFragment;

import dagger.Component;

@FragmentScope
@Component(modules = InquiryManageFragmentModule.class, dependencies = AppComponent.class)
public interface InquiryManageFragmentComponent {
    void inject(InquiryManageFragment fragment);
}
