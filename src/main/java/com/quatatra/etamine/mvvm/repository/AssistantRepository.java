/*
 * Hands the assistant's help-voice list and wake-up status requests to the inherited
 * commonService. It returns the service's Observables without subscribing to them, so callers
 * choose scheduling.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.AssistantWakeUpBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceBean;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceResult;

import io.reactivex.Observable;

public class AssistantRepository extends BaseRepository{
    /**
     * The request bean is forwarded unchanged, with no validation or null check here.
     */
    public Observable<BaseResponse<HelpVoiceResult>> getHelpVoiceList(HelpVoiceBean helpVoiceBean){
        return commonService.getHelpVoiceList(helpVoiceBean);
    }

    public Observable<BaseResponse<AssistantWakeUpBean>> getIsServiceWakeUp() {
        return commonService.getIsServiceWakeUp();
    }
}
