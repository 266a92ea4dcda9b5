/*
 * Activity-scoped model with two CommonService calls: one fetches service goods for a memo string,
 * the other saves a shopping-car entry. Each call fetches the service from the inherited
 * repository manager and returns its Observable without subscribing.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ServiceGoodsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ServiceGoodsModel extends BaseModel implements ServiceGoodsContract.Model {
    @Inject
    public ServiceGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The memo is passed through unchecked, so a null or empty value reaches the service as given.
     */
    @Override
    public Observable<BaseResponse<ServiceGoodsBean>> getCustomerServiceGoods(String memo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerServiceGoods(memo);
    }

    /**
     * This is the same CommonService call that ShoppingCartModel.getShoppingCarSave makes, so both
     * screens hit one endpoint with the same bean and result types.
     */
    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarSave(shoppingCarSaveBean);
    }
}
