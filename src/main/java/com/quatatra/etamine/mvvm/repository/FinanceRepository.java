/*
 * Routes finance requests to commonService: loan records, credit amount, platform token, credit
 * application, the received-payment list and the pay URL. Three of them choose between two service
 * endpoints based on the logged-in user. When MemberUtils.getUserInfo() is non-null and
 * isNewSystem() is true, the PG-prefixed call is used; otherwise the older one is. A missing user
 * therefore always goes to the older endpoint.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.OrderNewListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountResult;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecordBean;
import com.quatatra.frame.util.MemberUtils;

import io.reactivex.Observable;

public class FinanceRepository extends BaseRepository{
    public Observable<BaseResponse<BaseListResponse<QueryLoanRecord>>> queryLoanRecord(QueryLoanRecordBean queryLoanRecordBean){
        return commonService.queryLoanRecord(queryLoanRecordBean);
    }

    /**
     * The method keeps its own name but forwards to commonService.queryCustomerAmount.
     */
    public Observable<BaseResponse<QueryCustomerAmountResult>> queryCreditAmoun(QueryCustomerAmountBean queryCustomerAmountBean){
        return commonService.queryCustomerAmount(queryCustomerAmountBean);
    }

    public Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(String orgCode, MeWalletTokenRequest meWalletTokenRequest) {
        // The null check must come first, because the && short-circuits so isNewSystem() is never
        // called on a null user. Example: null user info goes to getFinancePlatformToken, while a
        // user whose isNewSystem() is true goes to getPGFinancePlatformToken.
        if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) {
            return commonService.getPGFinancePlatformToken(orgCode, meWalletTokenRequest);
        }
        return commonService.getFinancePlatformToken(orgCode, meWalletTokenRequest);
    }

    public Observable<BaseResponse<CreditApplyResult>> getCreditApply(CreditApplyBean creditApplyBean) {
        // Uses the same user test as the token call, so only a new-system user reaches
        // getPGCreditApply.
        if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) {
            return commonService.getPGCreditApply(creditApplyBean);
        }
        return commonService.getCreditApply(creditApplyBean);
    }

    public Observable<BaseResponse<BaseListResponse<OrderListBean>>> listReceivePaymentResult(OrderNewListBean orderListBean) {
        return commonService.listReceivePaymentResult(orderListBean);
    }

    public Observable<BaseResponse<PingAnPayUrlResult>> getPinganPayUrl(PingAnPayUrlRequest pingAnPayUrlRequest) {
        // Same routing again. A change to the new-system test has to be repeated in all three
        // branches, and in MineRepository's wait-pay call, to keep the endpoints consistent.
        if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) {
            return commonService.getPGPinganPayUrl(pingAnPayUrlRequest);
        }
        return commonService.getPinganPayUrl(pingAnPayUrlRequest);
    }
}
