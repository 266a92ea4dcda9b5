/*
 * Cart-save request for the goods list: getShoppingCarSave passes the bean to commonService and
 * returns its Observable for GoodsListViewModel to bind.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

public class GoodsListRepository extends BaseRepository {

    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean) {
        return commonService.getShoppingCarSave(bean);
    }
}
