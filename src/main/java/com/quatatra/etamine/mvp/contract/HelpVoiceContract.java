package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceBean;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceResult;

import io.reactivex.Observable;

/**
 * Contract for the voice assistant: recognised text in, the pages it points to out.
 */
public interface HelpVoiceContract {
    interface View extends IView {

        void helpVoiceList(HelpVoiceResult result);

        void onFail();
    }

    interface Model extends IModel {

        Observable<BaseResponse<HelpVoiceResult>> getHelpVoiceList(HelpVoiceBean helpVoiceBean);
    }
}
