/*
 * Defines a product list screen with filters and cart saving: the model returns a BaseListResponse
 * of products, a YSBaseListResponse of filter items, and a cart save result. Product lists and
 * filters each have their own failure callback, and the cart save reports through
 * responseShoppingCarList.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(BaseListResponse<ProductBean> listBaseResponse);

        void onFail();

        /**
         * Takes a plain List while getFilterDropList returns a YSBaseListResponse page, so the
         * caller takes the items out of the page before calling.
         */
        void responseFilter(List<FilterDropItemBean> commitBean);

        void onFailFilter();

        void responseShoppingCarList(ShoppingCarSaveResult result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsList(ProductListCommitBean listCommitBean);

        Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity);

        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean);
    }
}
