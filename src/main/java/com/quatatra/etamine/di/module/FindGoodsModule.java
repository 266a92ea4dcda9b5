/*
 * Supplies the goods-search contract's view and model to a Dagger graph. The view comes from the
 * module's constructor, and the graph builds the FindGoodsModel.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.model.FindGoodsModel;

import dagger.Provides;

@dagger.Module
public class FindGoodsModule {
    /**
     * Returned as-is by provideUserView, so it must be non-null before any injection asks for it.
     */
    private FindGoodsContract.View view;

    /**
     * 构造方法
     *
     * @param view
     */
    public FindGoodsModule(FindGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FindGoodsContract.View provideUserView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    FindGoodsContract.Model provideUserModel(FindGoodsModel model) {
        return model;
    }

}
