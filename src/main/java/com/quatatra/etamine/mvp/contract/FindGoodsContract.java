/*
 * Describes a goods browsing screen: the model loads all goods types, a list of new goods from a
 * ProductListCommitBean, and a shopping cart save. The view's two response overloads are told
 * apart by argument type, a List of types versus a BaseListResponse page. A single onFail serves
 * all three requests.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

import java.util.List;

public interface FindGoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onFail();

        void response(List<GoodsAllTypeResult> listResult);

        void response(BaseListResponse<ProductBean> productListResult);

        void responseShoppingCarList(ShoppingCarSaveResult result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes();

        Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsNewList(ProductListCommitBean listCommitBean);

        /**
         * Uses the same ShoppingCarSaveBean and ShoppingCarSaveResult types as the cart saves in
         * CommentSucceedContract and GoodsListContract.
         */
        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean);
    }
}
