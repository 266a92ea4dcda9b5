/*
 * Drives the login screen: each public method starts one request through the injected model, runs
 * the network work on the IO scheduler, and reports back to the view on the main thread. Most
 * methods share one chain: show loading on subscribe, hide it in doFinally, bind to the view's
 * lifecycle, and pass errors to the injected RxErrorHandler. The Alipay and WeChat paths first get
 * a third-party profile from an SDK and hand it to the view with onThirdInfo. They then exchange
 * its union id for a token through getThirdLogin. The errorHandler field must be assigned before
 * any method subscribes, because every subscriber is built from it.
 */
package com.quatatra.etamine.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.LoginContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ThirdLoginBean;
import com.quatatra.etamine.share.alipay.AliPayUtils;
import com.quatatra.etamine.utils.ErrorHandler;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per activity scope; mModel and mRootView are held by BasePresenter after the
 * constructor passes them up.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Assigned by field injection only after the constructor returns; each ErrorHandleSubscriber
     * below is given this value when a request starts.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Constructor injection supplies only model and view; the error handler field is filled in
     * afterwards.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Update info reaches response only when isSuccess is true; a non-success reply is dropped
     * without any message, and transport errors go only to the shared error handler.
     */
    public void geCheckUpdate(CheckUpdateBean infoBean){
        // The first subscribeOn puts the network source on IO; the lower subscribeOn moves the
        // subscription itself to the main thread, so showLoading in doOnSubscribe runs on the UI
        // thread, and observeOn delivers onNext and doFinally there too.
        mModel.geCheckUpdate(infoBean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckUpdateResult>>(errorHandler){
                    @Override
                    public void onNext(BaseResponse<CheckUpdateResult> response) {
                        if(response.isSuccess()){
                            mRootView.response(response.getResult());
                        }
                    }
                });
    }

    /**
     * Password login: success hands the token body to responseLogin, and a non-success reply shows
     * its server message.
     */
    public void getLogin(LoginBean infoBean) {
        mModel.getLogin(infoBean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PwdTokenBean> response) {
                        if (response.isSuccess()) {
                            mRootView.responseLogin(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Super runs first so the global handler sees the error before the local
                        // message is derived from it.
                        super.onError(t);
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        // When handle returns null, no extra message is shown and the view gets no
                        // other callback.
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getLogin but with the SMS-code request; both end in responseLogin, so the view
     * receives the token the same way for either path.
     */
    public void getSmsLogin(LoginBean infoBean) {
        mModel.getSmsLogin(infoBean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PwdTokenBean> response) {
                        if (response.isSuccess()) {
                            mRootView.responseLogin(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads customer-centre data into response; a non-success reply only shows its message, while
     * a transport error also calls onFail.
     */
    public void getCustomerCenterInfo(LoginRequestBean bean) {
        mModel.getCustomerCenterInfo(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onFail runs before the error body is parsed, so the view learns of the
                        // failure even when no message can be extracted.
                        mRootView.onFail();
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }
    /**
     * Success passes getResult, not getBody, to userInfo; any non-success reply calls
     * userInfoFail. Transport errors reach only the shared handler, so userInfoFail is not called
     * for them.
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBusinessBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBusinessBean> response) {
                        if (response.isSuccess()) {
                            mRootView.userInfo(response.getResult());
                        } else {
                            mRootView.userInfoFail();
                        }
                    }
                });
    }

    /**
     * Two-stage login: the SDK auth callback yields an auth code, the model turns it into user
     * info, and flatMap chains that into the third-party token request.
     */
    public void onAlipayLogin(Activity activity) {
        AliPayUtils.getInstance().openAuthScheme(activity, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String memo, Bundle bundle) {
                // Only result code 9000 goes on to the server; every other code shows the SDK's
                // memo text and makes no request.
                if (resultCode == 9000) {
                    // If the bundle lacks the auth_code key, getString yields null and that null
                    // is passed to the model.
                    mModel.getAlipayUserInfo(bundle.getString("auth_code"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> mRootView.showLoading())
                            .flatMap(new Function<BaseResponse<ThirdUserInfo>, ObservableSource<BaseResponse<PwdTokenBean>>>() {
                                @Override
                                public ObservableSource<BaseResponse<PwdTokenBean>> apply(BaseResponse<ThirdUserInfo> thirdUserInfoBaseResponse) throws Exception {
                                    if (thirdUserInfoBaseResponse.isSuccess()) {
                                        ThirdUserInfo body = thirdUserInfoBaseResponse.getBody();
                                        // The view gets the profile before the token request is
                                        // issued, whatever that request later returns.
                                        mRootView.onThirdInfo(body);
                                        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                                        // Only the type tag and union id go into the token
                                        // request; the WeChat path fills the same two fields with
                                        // its own tag.
                                        thirdLoginBean.setThirdType("Alipay");
                                        thirdLoginBean.setUnionId(body.getUnionId());
                                        return mModel.getThirdLogin(thirdLoginBean);
                                    }
                                    // After a failed info lookup the chain completes without
                                    // emitting, so the final onNext never runs; the server message
                                    // is shown from doOnComplete on the main thread, and doFinally
                                    // still hides loading.
                                    return Observable.<BaseResponse<PwdTokenBean>>empty()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnComplete(() -> mRootView.showMessage(thirdUserInfoBaseResponse.getMsg()));
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> mRootView.hideLoading())
                            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                            .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                                @Override
                                public void onNext(BaseResponse<PwdTokenBean> response) {
                                    // Three outcomes: success passes the token body to
                                    // onThirdLogin, code -2 calls onBindPhone, and any other
                                    // failure shows the server message.
                                    if (response != null) {
                                        if (response.isSuccess()) {
                                            mRootView.onThirdLogin(response.getBody());
                                        } else {
                                            if(response.getCode()==-2){
                                                mRootView.onBindPhone();
                                            }else {
                                                mRootView.showMessage(response.getMsg());
                                            }
                                        }
                                    }
                                }

                            });

                } else {
                    mRootView.showMessage(memo);
                }
            }
        });

    }


    /**
     * Asks the UMeng share API for the WeChat profile; all work happens in onComplete, because the
     * start, error and cancel callbacks are empty and make no view call.
     */
    public void onWechatLogin(Activity activity) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                // The SDK's profile map is copied field by field; a missing key leaves that field
                // null.
                ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                thirdUserInfo.setUnionId(data.get("unionid"));
                thirdUserInfo.setOpenId(data.get("openid"));
                thirdUserInfo.setCountry(data.get("country"));
                thirdUserInfo.setProvince(data.get("province"));
                thirdUserInfo.setCity(data.get("city"));
                // The female label gives 2 and the male label gives 1; any other value, or a
                // missing gender key, leaves 0. A map whose gender is the male label yields
                // setSex(1).
                int sex = 0;
                if("女".equals(data.get("gender"))){      //女
                    sex = 2;
                }else if("男".equals(data.get("gender"))){   //男
                    sex = 1;
                }
                thirdUserInfo.setSex(sex);
                thirdUserInfo.setNickname(data.get("name"));
                thirdUserInfo.setHeadimgUrl(data.get("iconurl"));
                thirdUserInfo.setThirdType("Wechat");
                // onThirdInfo runs before the token request, with the same union id the request
                // carries.
                mRootView.onThirdInfo(thirdUserInfo);
                ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                thirdLoginBean.setThirdType("Wechat");
                thirdLoginBean.setUnionId(thirdUserInfo.getUnionId());
                // Same loading, threading and lifecycle chain as the password login, and the same
                // three-way result handling as the Alipay path.
                mModel.getThirdLogin(thirdLoginBean)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> mRootView.showLoading())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mRootView.hideLoading())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse<PwdTokenBean> response) {
                                if (response != null) {
                                    if (response.isSuccess()) {
                                        mRootView.onThirdLogin(response.getBody());
                                    } else {
                                        // Code -2 is the only failure code routed to onBindPhone
                                        // instead of showing a message.
                                        if(response.getCode()==-2){
                                            mRootView.onBindPhone();
                                        }else {
                                            mRootView.showMessage(response.getMsg());
                                        }
                                    }
                                }
                            }

                        });
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
        // 获取用户信息
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

}
