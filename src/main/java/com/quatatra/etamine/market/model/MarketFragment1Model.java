/*
 * Model for a paged market article list: getMarketList forwards strategyId, pageSize and pageNum
 * unchanged to CommonService. It returns the unsubscribed Observable of a paged MarketBean
 * response, so the presenter sets threading and handles failures.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component.
 */
@FragmentScope
public class MarketFragment1Model extends BaseModel implements MarketFragment1Contract.Model {
    @Inject
    public MarketFragment1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketList(String strategyId, int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketList(strategyId, pageSize, pageNum);
    }
}
