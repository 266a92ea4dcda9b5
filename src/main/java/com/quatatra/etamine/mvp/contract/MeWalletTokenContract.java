/*
 * Links a wallet view to a single token request. getFinancePlatformToken takes an orgCode string
 * alongside a MeWalletTokenRequest and emits a MeWalletTokenResult inside a BaseResponse. The view
 * takes that result through walletToken, and onFail is its only failure callback.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;

import io.reactivex.Observable;

public interface MeWalletTokenContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void walletToken(MeWalletTokenResult result);

        void onFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(String orgCode, MeWalletTokenRequest request);
    }
}
