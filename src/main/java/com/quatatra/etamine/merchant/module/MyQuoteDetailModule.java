/*
 * Dagger module for the quote detail activity: supplies the view given to its constructor and
 * binds MyQuoteDetailModel as the contract model, both activity scoped.
 */
package com.quatatra.etamine.merchant.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;
import com.quatatra.etamine.merchant.model.MyQuoteDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyQuoteDetailModule {

    /**
     * Returned by provideUserView. The matching factory throws if it is null.
     */
    private MyQuoteDetailContract.View view;

    public MyQuoteDetailModule(MyQuoteDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyQuoteDetailContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyQuoteDetailContract.Model provideUserModel(MyQuoteDetailModel model) {
        return model;
    }
}
