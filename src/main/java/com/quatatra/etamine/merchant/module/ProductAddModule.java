/*
 * Dagger module for the product add screen. It provides the ProductQuoteAddContract view given at
 * construction, activity scoped.
 */
package com.quatatra.etamine.merchant.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteAddContract;
import com.quatatra.etamine.merchant.model.MerchantModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductAddModule {

    private ProductQuoteAddContract.View userView;

    public ProductAddModule(ProductQuoteAddContract.View userView) {
        this.userView = userView;
    }

    @ActivityScope
    @Provides
    ProductQuoteAddContract.View provideUserView() {
        return this.userView;
    }

    /**
     * The model binding is MerchantContract.Model backed by MerchantModel, not a model from the
     * add contract, so the view and the model come from different contracts.
     */
    @ActivityScope
    @Provides
    MerchantContract.Model provideUserModel(MerchantModel model) {
        return model;
    }
}
