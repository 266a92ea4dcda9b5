/*
 * Model for the market activity: it fetches the market title list through the CommonService
 * Retrofit interface taken from the repository manager. It returns the Observable without
 * subscribing, so the caller chooses threads and handles errors.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.market.contract.MarketActivityContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * ActivityScope gives one instance per activity component, shared by everything injected within
 * that scope.
 */
@ActivityScope
public class MarketActivityModel extends BaseModel implements MarketActivityContract.Model {
    @Inject
    public MarketActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MarketTitleBean>>> getMarketTitleList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketTitleList();
    }
}
