/*
 * Dagger module that exposes the view passed to its constructor as AddressActivityContract.View
 * and binds the Model interface to AddressActivityModel. Both providers are ActivityScope, so one
 * component keeps a single instance of each.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.address.AddressActivityContract;
import com.quatatra.etamine.address.AddressActivityModel;

import dagger.Provides;

@dagger.Module
public class AddressActivityModule {
    private AddressActivityContract.View view;

    public AddressActivityModule(AddressActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddressActivityContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddressActivityContract.Model provideUserModel(AddressActivityModel model) {
        return model;
    }
}
