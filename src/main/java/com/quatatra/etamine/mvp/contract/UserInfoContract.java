/*
 * Links a user information view to a read and a save. getCustomerCenterInfo takes a
 * LoginRequestBean and yields a LibUserInfoBean, and saveUserInfo takes a UserInfoCommitBean and
 * yields a UserInfoResultBean. Each call has its own success callback and its own failure
 * callback, onFail and saveFail.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;

import io.reactivex.Observable;

public interface UserInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        void CustomerCenterInfo(LibUserInfoBean info);

        void onFail();

        void saveResponse(UserInfoResultBean result);

        void saveFail();
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {
        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean requestBean);

        Observable<BaseResponse<UserInfoResultBean>> saveUserInfo(UserInfoCommitBean commitBean);
    }
}
