/*
 * Binds, under FragmentScope, the view passed to the constructor and the concrete MyPublishModel
 * as MyPublishContract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.model.MyPublishModel;

import dagger.Provides;

@dagger.Module
public class MyPublishModule {
    /**
     * Stored once and returned unchanged; a null only fails when the view factory checks it.
     */
    private MyPublishContract.View view;

    public MyPublishModule(MyPublishContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyPublishContract.View provideUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MyPublishContract.Model provideUserModel(MyPublishModel model) {
        return model;
    }
}
