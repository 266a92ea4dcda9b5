/*
 * Provides two independent remote calls, a product list query described by ProductListCommitBean
 * and a shopping-cart save. Both go unchanged to CommonService through the injected repository
 * manager. Neither call depends on the other, so the presenter may issue them in any order.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentSucceedModel extends BaseModel implements CommentSucceedContract.Model {
    @Inject
    public CommentSucceedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsList(ProductListCommitBean bean) {
        // The service's Observable is returned as is, so threading and error handling are left to
        // whoever subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsList(bean);
    }

    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarSave(bean);
    }
}
