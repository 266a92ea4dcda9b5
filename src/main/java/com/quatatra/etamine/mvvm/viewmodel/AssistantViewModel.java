/*
 * Loads assistant help-voice lists and the service wake-up state through AssistantRepository, and
 * publishes each response on its own SingleLiveEvent. Unlike the other ViewModels, it subscribes
 * inline rather than through ViewModelUtil. As a result, no toast is ever shown, and every error
 * becomes a BaseResponse holding only the message. Disposables are handed to the BaseViewModel
 * through addSubscribe.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quatatra.etamine.mvp.model.bean.AssistantWakeUpBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceBean;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceResult;
import com.quatatra.etamine.mvvm.repository.AssistantRepository;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AssistantViewModel extends BaseViewModel {
    /**
     * One repository per ViewModel instance, created at construction.
     */
    private AssistantRepository mAssistantRepository = new AssistantRepository();
    private SingleLiveEvent<BaseResponse<HelpVoiceResult>> mHelpVoiceResult = new SingleLiveEvent<>();
    private SingleLiveEvent<BaseResponse<AssistantWakeUpBean>> mAssistantWakeUpBeanResult = new SingleLiveEvent<>();
    /**
     * This class never writes this event; getAssistantAnimateStatus hands out the same instance.
     */
    private SingleLiveEvent<Integer> mAssistantAnimateStatus = new SingleLiveEvent<>();

    /**
     * The threading matches ViewModelUtil: the request runs on io and the result is delivered on
     * the main thread, where setValue must be called.
     */
    public void getHelpVoiceList(HelpVoiceBean bean) {
        mAssistantRepository.getHelpVoiceList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<HelpVoiceResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<HelpVoiceResult> baseResponse) {
                        // Every response is passed through unchanged, including failed ones;
                        // checking isSuccess is left to the observer.
                        mHelpVoiceResult.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A raw BaseResponse with only the message set stands in for the failed
                        // call, so observers receive null data on error.
                        BaseResponse result = new BaseResponse();
                        result.setMsg(e.getLocalizedMessage());
                        mHelpVoiceResult.setValue(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * There is no null check on the repository's Observable here, unlike
     * ViewModelUtil.bindObservable.
     */
    public void getIsServiceWakeUp(){
        mAssistantRepository.getIsServiceWakeUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AssistantWakeUpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AssistantWakeUpBean> assistantWakeUpBeanBaseResponse) {
                        mAssistantWakeUpBeanResult.setValue(assistantWakeUpBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse result = new BaseResponse();
                        // Uses getMessage, whereas getHelpVoiceList uses getLocalizedMessage.
                        result.setMsg(e.getMessage());
                        mAssistantWakeUpBeanResult.setValue(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exposed as MutableLiveData, although the object is a SingleLiveEvent.
     */
    public MutableLiveData<BaseResponse<HelpVoiceResult>> getHelpVoiceResult() {
        return mHelpVoiceResult;
    }

    public SingleLiveEvent<BaseResponse<AssistantWakeUpBean>> getAssistantWakeUpBeanResult() {
        return mAssistantWakeUpBeanResult;
    }

    public SingleLiveEvent<Integer> getAssistantAnimateStatus() {
        return mAssistantAnimateStatus;
    }
}
