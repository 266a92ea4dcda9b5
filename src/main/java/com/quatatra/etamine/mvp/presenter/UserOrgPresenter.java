package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only its members injector refers to it; it has no screen or requests of its own.
 */
@ActivityScope
public class UserOrgPresenter extends BasePresenter<IModel, IView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public UserOrgPresenter(IModel model, IView rootView) {
        super(model, rootView);
    }
}
