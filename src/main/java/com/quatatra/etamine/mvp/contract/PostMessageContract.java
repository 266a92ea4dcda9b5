/*
 * Links the post-publishing view to one model call. getSaveMoment sends a PostMessageBean and
 * emits a PostMessageResultBean inside a BaseResponse, the type response takes. No failure
 * callback is declared.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;

import io.reactivex.Observable;

/**
 * Contract for publishing a business circle post.
 */
public interface PostMessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        void response(PostMessageResultBean bean);
    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<PostMessageResultBean>> getSaveMoment(PostMessageBean bean);
    }
}
