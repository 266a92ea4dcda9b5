/*
 * Declares the MVP pair for MarketFragment1's paged article list: the Model fetches one page of
 * MarketBean for a strategy, and the View gets the page or a failure.
 */
package com.quatatra.etamine.market.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

public interface MarketFragment1Contract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onFail();

        void onMarketTitleListResponse(YSBaseListResponse<MarketBean> bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
        /**
         * MarketFragment1 calls this with a page size of 20 and 1-based page numbers; the page's
         * total count is read from YSBaseListResponse.getTotal.
         */
        Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketList(String strategyId,int pageSize, int pageNum);
    }
}
