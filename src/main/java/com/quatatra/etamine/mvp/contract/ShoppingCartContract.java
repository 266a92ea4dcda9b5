/*
 * Links the shopping cart view to five model calls: the full cart list, deleting chosen entries,
 * deleting all entries, and saving or updating with a ShoppingCarSaveBean. The list call and both
 * deletions each have a success and a failure callback. Save and update both emit
 * ShoppingCarSaveResult and share the one callback responseShoppingCartNumber. Neither save nor
 * update has a failure callback.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartCommitBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartResultBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;

import java.util.List;

import io.reactivex.Observable;

public interface ShoppingCartContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void responseShoppingCartList(List<ShoppingCartBean> list);

        void failShoppingCartList();

        void responseDeleteShoppingCart(DeleteShoppingCartResultBean result);

        void failDeleteShoppingCart();

        void responseDeleteAllShoppingCart(DeleteShoppingCartResultBean result);

        void failDeleteAllShoppingCart();

        void responseShoppingCartNumber(ShoppingCarSaveResult result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no paging arguments and emits the whole cart as a plain List rather than a paged
         * response.
         */
        Observable<BaseResponse<List<ShoppingCartBean>>> getShoppingCartList();

        Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteShoppingCart(DeleteShoppingCartCommitBean bean);

        Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteAllShoppingCart();

        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean);

        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarUpdate(ShoppingCarSaveBean bean);
    }
}
