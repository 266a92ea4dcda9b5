/*
 * Provides the PostMessageContract View, taken from the constructor argument, and its Model,
 * backed by the PostMessageModel Dagger passes in. Both bindings are marked ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.model.PostMessageModel;

import dagger.Provides;

@dagger.Module
public class PostMessageModule {
    private PostMessageContract.View view;

    public PostMessageModule(PostMessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PostMessageContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PostMessageContract.Model provideUserModel(PostMessageModel model) {
        return model;
    }
}
