/*
 * Declares the service-goods contract: the Model looks up goods by a memo string and saves a
 * shopping-car entry, and the View gets each unwrapped result, with no failure callback declared.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ServiceGoodsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

public interface ServiceGoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void response(ServiceGoodsBean goodsBean);

        void responseShoppingCarList(ShoppingCarSaveResult result);
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<ServiceGoodsBean>> getCustomerServiceGoods(String memo);

        /**
         * Its ShoppingCarSaveResult payload matches the type that responseShoppingCarList takes.
         */
        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean);
    }
}
