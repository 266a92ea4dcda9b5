/*
 * Dagger module that exposes its constructor's view as CirclesListContract.View and binds the
 * Model interface to CirclesListModel. Its providers are FragmentScope, so it fits only a
 * FragmentScope component, and Dagger rejects the mismatch in an ActivityScope one.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.model.CirclesListModel;

import dagger.Provides;

@dagger.Module
public class CirclesListModule {
    private CirclesListContract.View view;

    public CirclesListModule(CirclesListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CirclesListContract.View provideUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CirclesListContract.Model provideUserModel(CirclesListModel model) {
        return model;
    }
}
