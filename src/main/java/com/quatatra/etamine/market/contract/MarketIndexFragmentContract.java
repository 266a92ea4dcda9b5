package com.quatatra.etamine.market.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the index quote screen: the Model exposes one Observable fetch keyed by
 * sortType, and the View receives either the quote list or a failure callback.
 */
public interface MarketIndexFragmentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The list given here can be null or empty.
         */
        void onMarketIndexResponse(List<MarketIndexBean> list);

        void onFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
        Observable<BaseResponse<List<MarketIndexBean>>> getMarketIndex(int sortType);
    }
}
