/*
 * Declares the callbacks of the seller's mine screen and the four model calls behind them. The
 * four model results match callbacks by payload type: statistics with responseStatistics,
 * customer-center info with CustomerCenterInfo, seller group statistics with responseSeller, and
 * the new-goods list with response. walletToken, userInfo, userInfoFail and
 * responseShoppingCarList have no matching model method in this contract.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.home.bean.MineStatisticsResult;
import com.quatatra.etamine.merchant.bean.GroupStaticsSellerResult;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

public interface MineMerchanContract {

    interface View extends IView {

        void onFail();

        void walletToken(MeWalletTokenResult result);

        /**
         * A failure hook separate from onFail, so the view can tell a failed user-info load from
         * other failures.
         */
        void userInfoFail();

        void CustomerCenterInfo(LibUserInfoBean info);

        void userInfo(UserInfoBusinessBean userInfo);

        void response(BaseListResponse<ProductDetailBean> response);

        void responseShoppingCarList(ShoppingCarSaveResult result);

        void responseStatistics(MineStatisticsResult result);

        void responseSeller(GroupStaticsSellerResult result);
    }

    interface Model extends IModel {

        Observable<BaseResponse<MineStatisticsResult>> getStatistics();

        /**
         * The request is typed as a LoginRequestBean, not as a dedicated customer-center bean.
         */
        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean request);

        /**
         * The only input is the businessesId string. The contract does not require it to be
         * non-null.
         */
        Observable<BaseResponse<GroupStaticsSellerResult>> getGroupStaticsSeller(String businessesId);

        Observable<BaseResponse<BaseListResponse<ProductDetailBean>>> getGoodsNewList(ProductListCommitBean request);
    }
}
