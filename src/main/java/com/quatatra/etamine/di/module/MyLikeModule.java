/*
 * Binds, under FragmentScope, the view passed to the constructor and the concrete MyLikeModel as
 * MyLikeContract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.model.MyLikeModel;

import dagger.Provides;

@dagger.Module
public class MyLikeModule {
    private MyLikeContract.View view;

    public MyLikeModule(MyLikeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyLikeContract.View provideUserView() {
        return this.view;
    }

    /**
     * MyLikeModel is created by the graph; this method only exposes it as the interface.
     */
    @FragmentScope
    @Provides
    MyLikeContract.Model provideUserModel(MyLikeModel model) {
        return model;
    }
}
