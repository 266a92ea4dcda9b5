/*
 * Dagger module for the product quote activity. It supplies two views at once, the quote view and
 * the commit view, both passed to its constructor. It also supplies MerchantModel as the shared
 * MerchantContract model, and everything is activity scoped.
 */
package com.quatatra.etamine.merchant.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteCommitContract;
import com.quatatra.etamine.merchant.model.MerchantModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductQuoteModule {

    private ProductQuoteContract.View userView;
    /**
     * Second view in the same component. provideCommitView returns it, and its factory rejects
     * null.
     */
    private ProductQuoteCommitContract.View commitView;

    public ProductQuoteModule(ProductQuoteContract.View userView, ProductQuoteCommitContract.View commitView) {
        this.userView = userView;
        this.commitView = commitView;
    }

    @ActivityScope
    @Provides
    ProductQuoteContract.View provideUserView() {
        return this.userView;
    }

    @ActivityScope
    @Provides
    ProductQuoteCommitContract.View provideCommitView() {
        return this.commitView;
    }

    @ActivityScope
    @Provides
    MerchantContract.Model provideUserModel(MerchantModel model) {
        return model;
    }
}
