/*
 * Declares the settings screen contract: logout and update-check requests from the Model, each
 * wrapped in BaseResponse inside an RxJava Observable.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;

import io.reactivex.Observable;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        /**
         * Overloaded with response(CheckUpdateResult); this no-argument form carries no payload.
         */
        void response();

        void response(CheckUpdateResult updateResult);
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse> getLogout(LogoutBean logoutBean);

        Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean checkUpdateBean);
    }
}
