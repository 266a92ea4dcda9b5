/*
 * Dagger module for the quote list fragment: provides the view passed to its constructor and binds
 * MyQuoteManageModel as the contract model, both fragment scoped.
 */
package com.quatatra.etamine.merchant.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.merchant.model.MyQuoteManageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyQuoteManageModule {

    /**
     * Returned by provideUserView. Its factory throws if this is null.
     */
    private MyQuoteManageContract.View view;

    public MyQuoteManageModule(MyQuoteManageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MyQuoteManageContract.View provideUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MyQuoteManageContract.Model provideUserModel(MyQuoteManageModel model) {
        return model;
    }
}
