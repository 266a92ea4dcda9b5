/*
 * Supplies the conversation contract's view and model to a Dagger graph. The caller passes the
 * view in when it builds the module, and the graph constructs the model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.ConversationModel;

import dagger.Provides;

@dagger.Module
public class ConversationModule {
    /**
     * Returned unchanged by provideUserView, so it must be set to a non-null view before
     * injection.
     */
    private ConversationContract.View view;

    /**
     * 构造方法
     *
     * @param view
     */
    public ConversationModule(ConversationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConversationContract.View provideUserView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ConversationContract.Model provideUserModel(ConversationModel model) {
        return model;
    }
}
