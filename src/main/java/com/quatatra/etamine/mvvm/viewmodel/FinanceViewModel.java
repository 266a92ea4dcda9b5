/*
 * Issues finance requests for loan records, credit amount, a platform wallet token, credit
 * applications, received-payment orders and a Ping An payment URL. Each request is bound by
 * ViewModelUtil.bindObservable to a dedicated public SingleLiveEvent. The three-argument overload
 * is used throughout, so failure messages appear automatically as toasts, and exceptions produce a
 * BaseResponse holding only the message.
 */
package com.quatatra.etamine.mvvm.viewmodel;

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
import com.quatatra.etamine.mvvm.repository.FinanceRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

public class FinanceViewModel extends BaseViewModel {

    private FinanceRepository financeRepository = new FinanceRepository();

    /**
     * List results are wrapped in BaseListResponse, unlike the YSBaseListResponse used by coupons
     * and enterprises.
     */
    public SingleLiveEvent<BaseResponse<BaseListResponse<QueryLoanRecord>>> mQueryLoanRecordResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<QueryCustomerAmountResult>> mQueryCustomerAmountResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<MeWalletTokenResult>> mWalletTokenResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<CreditApplyResult>> mCreditApplyResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<BaseListResponse<OrderListBean>>> mOrderListBeanResult = new SingleLiveEvent<>();

    /**
     * The field name repeats Result; it is kept as is because observers reference it by this name.
     */
    public SingleLiveEvent<BaseResponse<PingAnPayUrlResult>> mPingAnPayUrlResultResult = new SingleLiveEvent<>();


    /**
     * Every method returns immediately. Results arrive later on the main thread through the
     * matching event.
     */
    public void queryLoanRecord(QueryLoanRecordBean param) {
        ViewModelUtil.bindObservable(this, financeRepository.queryLoanRecord(param), mQueryLoanRecordResult);
    }

    /**
     * The method name is spelled queryCreditAmoun here and in the repository, and callers must use
     * that spelling.
     */
    public void queryCreditAmoun(QueryCustomerAmountBean param) {
        ViewModelUtil.bindObservable(this, financeRepository.queryCreditAmoun(param), mQueryCustomerAmountResult);
    }

    /**
     * The orgCode is passed to the repository together with the request body. Which token
     * is returned depends only on those two arguments.
     */
    public void getFinancePlatformToken(String orgCode, MeWalletTokenRequest param) {
        ViewModelUtil.bindObservable(this, financeRepository.getFinancePlatformToken(orgCode, param), mWalletTokenResult);
    }

    public void getCreditApply(CreditApplyBean param) {
        ViewModelUtil.bindObservable(this, financeRepository.getCreditApply(param), mCreditApplyResult);
    }

    /**
     * The results land in mOrderListBeanResult, typed as a BaseListResponse of OrderListBean,
     * although the request type is OrderNewListBean.
     */
    public void listReceivePaymentResult(OrderNewListBean param) {
        ViewModelUtil.bindObservable(this, financeRepository.listReceivePaymentResult(param), mOrderListBeanResult);
    }

    /**
     * The payment URL request follows the same flow. Its result is delivered to
     * mPingAnPayUrlResultResult.
     */
    public void getPinganPayUrl(PingAnPayUrlRequest param) {
        ViewModelUtil.bindObservable(this, financeRepository.getPinganPayUrl(param), mPingAnPayUrlResultResult);
    }

}
