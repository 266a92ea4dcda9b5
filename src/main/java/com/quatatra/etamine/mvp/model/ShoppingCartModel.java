/*
 * Activity-scoped model for the shopping cart that maps each cart operation to one CommonService
 * call, fetched from the inherited repository manager every time. Nothing is cached or merged
 * locally, so each Observable reflects the server's state only once the caller subscribes, and
 * threading and errors are handled upstream.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartCommitBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartResultBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShoppingCartModel extends BaseModel implements ShoppingCartContract.Model {
    @Inject
    public ShoppingCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No parameter is sent, so which cart comes back is decided entirely by the service call.
     */
    @Override
    public Observable<BaseResponse<List<ShoppingCartBean>>> getShoppingCartList() {
        // 购物车列表
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCartList();
    }

    /**
     * Removes the entries described by the commit bean; it shares DeleteShoppingCartResultBean
     * with the clear-all call below, so callers can treat both results the same way.
     */
    @Override
    public Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteShoppingCart(DeleteShoppingCartCommitBean bean) {
        // 删除购物车
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteShoppingCart(bean);
    }

    /**
     * Takes no argument, unlike the selective delete, so there is no way to narrow the scope from
     * here.
     */
    @Override
    public Observable<BaseResponse<DeleteShoppingCartResultBean>> deleteAllShoppingCart() {
        // 清空购物车
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteAllShoppingCart();
    }

    /**
     * Save and update take the same ShoppingCarSaveBean and return the same result type but call
     * different service methods, so the caller must choose by intent, since the types alone do not
     * enforce it.
     */
    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarSave(ShoppingCarSaveBean bean) {
        // 保存购物车
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarSave(bean);
    }

    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarUpdate(ShoppingCarSaveBean bean) {
        // 更新购物车
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarUpdate(bean);
    }
}
