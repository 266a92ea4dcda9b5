/*
 * Model for index quotes: getMarketIndex forwards sortType unchanged to CommonService and returns
 * the unsubscribed Observable. MarketIndexFragmentPresenter chooses the threads, ties the call to
 * the view's lifecycle and handles success and failure.
 */
package com.quatatra.etamine.market.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component, shared with the presenter in that
 * scope.
 */
@FragmentScope
public class MarketIndexFragmentModel extends BaseModel implements MarketIndexFragmentContract.Model {
    @Inject
    public MarketIndexFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MarketIndexBean>>> getMarketIndex(int sortType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketIndex(sortType);
    }
}
