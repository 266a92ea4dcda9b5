/*
 * Supplies the notification message screen with one paged list call, forwarded to CommonService
 * through the repository manager kept by BaseModel. The Observable from the service comes back
 * untouched, so subscribing, threading and reading BaseResponse stay with the caller, and no
 * paging state is kept here between calls.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope lets Dagger reuse one instance inside the activity component.
 */
@ActivityScope
public class NotificationMessageListModel extends BaseModel implements NotificationMessageListContract.Model {
    @Inject
    public NotificationMessageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * userId, pageNum and pageSize reach the service in this same order. The result is wrapped in
     * YSBaseListResponse like the other paged lists.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> getNotificationMessageList(String userId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNotificationMessageList(userId, pageNum, pageSize);
    }
}
