/*
 * Holds an injected model, view and error handler for the search screen, and defines no request
 * methods.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quatatra.etamine.mvp.contract.SearchContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    /**
     * Set after construction through SearchPresenter_MembersInjector; no method in this class
     * reads it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }
}
