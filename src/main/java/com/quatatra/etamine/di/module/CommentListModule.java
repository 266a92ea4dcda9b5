/*
 * Dagger module that exposes the view passed to its constructor as CommentListContract.View and
 * binds the Model interface to CommentListModel. Both providers are ActivityScope, so each
 * component keeps one of each.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.CommentListContract;
import com.quatatra.etamine.mvp.model.CommentListModel;

import dagger.Provides;

@dagger.Module
public class CommentListModule {

    private CommentListContract.View mView;

    public CommentListModule(CommentListContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    CommentListContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    CommentListContract.Model provideUserModel(CommentListModel model) {
        return model;
    }
}
