/*
 * Hands Dagger the NotificationMessageListContract View, which is the object passed to the
 * constructor. It also hands over the contract Model, which is the NotificationMessageListModel
 * Dagger passes in, returned as the contract interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.NotificationMessageListModel;

import dagger.Provides;

@dagger.Module
public class NotificationMessageListModule {
    private NotificationMessageListContract.View view;

    /**
     * The view is only stored here; a null is not rejected until the view is first requested
     * through the factory.
     */
    public NotificationMessageListModule(NotificationMessageListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NotificationMessageListContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NotificationMessageListContract.Model provideUserModel(NotificationMessageListModel model) {
        return model;
    }
}
