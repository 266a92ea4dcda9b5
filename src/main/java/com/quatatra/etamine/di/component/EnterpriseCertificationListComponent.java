/*
 * Fragment-scoped Dagger component that pairs EnterpriseCertificationListModule with
 * AppComponent's bindings and injects either attestation fragment. FragmentScope objects are
 * shared only by fragments injected from the same component instance.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.EnterpriseCertificationListModule;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRecordFragment;
import com.quatatra.etamine.mvp.ui.fragment.AttestationRelevanceFragment;

import dagger.Component;

@FragmentScope
@Component(modules = EnterpriseCertificationListModule.class, dependencies = AppComponent.class)
public interface EnterpriseCertificationListComponent {
    void inject(AttestationRecordFragment fragment);

    void inject(AttestationRelevanceFragment fragment);
}
