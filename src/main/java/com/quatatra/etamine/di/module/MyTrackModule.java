/*
 * Binds, under FragmentScope, the view passed to the constructor and the concrete MyTrackModel as
 * MyTrackContract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.MyTrackModel;

import dagger.Provides;

@dagger.Module
public class MyTrackModule {
    private MyTrackContract.View view;

    public MyTrackModule(MyTrackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyTrackContract.View provideUserView() {
        return this.view;
    }

    /**
     * MyTrackModel comes from the graph; this method only widens it to the interface.
     */
    @FragmentScope
    @Provides
    MyTrackContract.Model provideUserModel(MyTrackModel model) {
        return model;
    }
}
