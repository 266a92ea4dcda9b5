/*
 * Declares the address screen's view callbacks and model calls as one pair. The model returns
 * RxJava Observables of wrapped responses for listing, adding, updating and deleting user
 * addresses and for loading regions and dictionary codes. The presenter turns each response into
 * one of the view callbacks, or into onFail.
 */
package com.quatatra.etamine.address;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AddressActivityContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        /**
         * Receives null when a successful response carries no body.
         */
        void onAddressListResult(List<UserAddressBean> list);

        void onAddSuccess(UserAddressBean bean);

        void onUpdateSuccess(UserAddressBean bean);

        void onDeleteSuccess();

        void onProvinceResult(BaseListResponse<AddressBean> result);

        void onSearchSuccess(UserAddressBean bean);

        void onDictCategoryResult(DictCategoryCodeResult result);

        /**
         * Called after a response whose isSuccess() is false, right after showMessage with its
         * message.
         */
        void onFail();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {
        /**
         * Paged list; pageSize and pageNum are passed through unchanged.
         */
        Observable<BaseResponse<YSBaseListResponse<UserAddressBean>>> getAddressList(int pageSize, int pageNum);

        Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList();

        Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request);

        Observable<BaseResponse<UserAddressBean>> addAddress(UserAddressBean request);

        Observable<BaseResponse<UserAddressBean>> updateAddress(UserAddressBean request);

        /**
         * Untyped BaseResponse, since only success and message are checked for a delete.
         */
        Observable<BaseResponse> deleteAddress(String id);
    }
}
