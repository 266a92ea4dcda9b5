/*
 * Backs a product list screen by querying products with a ProductListCommitBean, loading filter
 * drop-down options for a category, and saving items to the shopping cart. All three calls pass
 * their arguments straight to CommonService through the injected repository manager.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GoodsListModel extends BaseModel implements GoodsListContract.Model {
    @Inject
    public GoodsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Uses the same endpoint and bean as CommentSucceedModel.getGoodsList, so a change to that
     * service method affects both screens.
     */
    @Override
    public Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsList(ProductListCommitBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsList(bean);
    }

    /**
     * The int activity is forwarded as given alongside categoryId, and the service decides which
     * values it accepts.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity) {
        // 筛选下拉框内容
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFilterDropList(categoryId, activity);
    }

    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarSave(bean);
    }
}
