/*
 * Activity-scoped Dagger component. It takes AppComponent as a dependency, provides through
 * AddressActivityModule, and injects the address list and new-address activities.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.AddressNewActivity;
import com.quatatra.etamine.di.module.AddressActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = AddressActivityModule.class, dependencies = AppComponent.class)
public interface AddressActivityComponent {
    void inject(AddressListActivity activity);

    void inject(AddressNewActivity activity);
}
