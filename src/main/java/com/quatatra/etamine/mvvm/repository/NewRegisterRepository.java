/*
 * Holds the registration calls: sending and checking a mobile code, setting the password, fetching
 * and saving interest tags, and loading customer-centre and business user info. Each forwards to
 * commonService with no state, so the caller keeps the order of the steps.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterSetPasswordRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import java.util.List;

public class NewRegisterRepository extends BaseRepository{
        public Observable<BaseResponse> sendMobileCodeForRegister(String mobile) {
            return commonService.sendMobileCodeForRegister(mobile);
        }

        public Observable<BaseResponse> checkMobileCode(CheckMobileCodeRequestBean bean) {
            return commonService.checkMobileCode(bean);
        }

        /**
         * The set-password step returns a PwdTokenBean, the same type that the login calls return.
         */
        public Observable<BaseResponse<PwdTokenBean>> registerSetPassword(RegisterSetPasswordRequestBean loginBean) {
            return commonService.registerSetPassword(loginBean);
        }

        /**
         * Shares commonService.registerGetTags and registerSaveTags with HomeRepository.
         */
        public Observable<BaseResponse<List<RegisterTagResultBean>>> registerGetTags() {
            return commonService.registerGetTags();
        }

        /**
         * 提交标签
         */
        public Observable<BaseResponse> registerSaveTags(RegisterTagRequestBean bean) {
            return commonService.registerSaveTags(bean);
        }

        /**
         * Takes a LoginRequestBean and returns a LibUserInfoBean, unlike getUserInfo, which takes
         * no argument.
         */
        public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean loginBean) {
            return commonService.getCustomerCenterInfo(loginBean);
        }


        /**
         * Forwards to commonService.getBusinessInfo, as LoginRepository.getUserInfo does.
         */
        public Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo() {
            return commonService.getBusinessInfo();
        }
}
