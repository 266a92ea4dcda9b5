/*
 * Deletes a published moment by id through MyPublishRepository and posts the Boolean response to
 * mDeleteCircleResult for the screen to observe.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvvm.repository.MyPublishRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

/**
 * @description: 我的发布 相关ViewModel
 **/
public class MyPublishViewModel extends BaseViewModel {

    private MyPublishRepository mRepository = new MyPublishRepository();

    public SingleLiveEvent<BaseResponse<Boolean>> mDeleteCircleResult = new SingleLiveEvent<>();

    /**
     * The momentId goes through unchanged; each call binds its own request to the shared event.
     */
    public void deleteCircle(String momentId) {
        ViewModelUtil.bindObservable(this, mRepository.deleteCircle(momentId), mDeleteCircleResult);
    }
}
