/*
 * Dagger module that exposes the view given at construction as CommentSucceedContract.View and
 * binds CommentSucceedContract.Model to CommentSucceedModel. Both providers are ActivityScope, so
 * a component reuses a single instance of each.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.model.CommentSucceedModel;

import dagger.Provides;

@dagger.Module
public class CommentSucceedModule {

    private CommentSucceedContract.View mView;

    public CommentSucceedModule(CommentSucceedContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    CommentSucceedContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    CommentSucceedContract.Model provideUserModel(CommentSucceedModel model) {
        return model;
    }
}
