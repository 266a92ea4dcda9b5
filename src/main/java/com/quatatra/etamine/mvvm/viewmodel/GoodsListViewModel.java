/*
 * Sends a cart-save request for the goods list through GoodsListRepository and delivers the
 * response to mShoppingCarSaveResult, which the screen observes.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvvm.repository.GoodsListRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

public class GoodsListViewModel extends BaseViewModel {
    private GoodsListRepository mRepository = new GoodsListRepository();

    /**
     * Receives the ShoppingCarSaveResult response bound in getShoppingCarSave; this field's name
     * differs from the method's name.
     */
    public SingleLiveEvent<BaseResponse<ShoppingCarSaveResult>> mShoppingCarSaveResult = new SingleLiveEvent<>();

    /**
     * Adds goods to the cart.
     */
    public void getShoppingCarSave(ShoppingCarSaveBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getShoppingCarSave(bean), mShoppingCarSaveResult);
    }
}
