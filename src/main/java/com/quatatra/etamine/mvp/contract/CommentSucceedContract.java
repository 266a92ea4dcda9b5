/*
 * Declares two independent requests and their view callbacks: a product list fetched with a
 * ProductListCommitBean, and a shopping cart save. The view has one shared onFail for both, so the
 * callback alone does not say which request failed.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

public interface CommentSucceedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(BaseListResponse<ProductBean> response);

        void responseShoppingCarList(ShoppingCarSaveResult result);

        void onFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<BaseListResponse<ProductBean>>> getGoodsList(ProductListCommitBean listCommitBean);

        /**
         * Its result comes back through responseShoppingCarList, apart from the product list's
         * response.
         */
        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean);

    }
}
