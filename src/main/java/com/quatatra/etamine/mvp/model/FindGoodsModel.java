/*
 * Feeds a goods-browsing screen with three independent remote calls: a product list query, the
 * full set of goods types, and adding an item to the shopping cart. Each gets CommonService from
 * the repository manager and returns its Observable untouched, leaving threading and errors to the
 * presenter.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FindGoodsModel extends BaseModel implements FindGoodsContract.Model {
    @Inject
    public FindGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls getGoodsNewList, which is a different endpoint from the getGoodsList used by
     * GoodsListModel and CommentSucceedModel, even though all three take the same
     * ProductListCommitBean.
     */
    @Override
    public Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsNewList(ProductListCommitBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsNewList(bean);
    }

    /**
     * Takes no arguments and returns a plain List with no paging, so all goods types come back in
     * one response.
     */
    @Override
    public Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsAllTypes();
    }

    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarSave(bean);
    }

}
