/*
 * Connects a network Observable of BaseResponse to a ViewModel's LiveData. It subscribes on the io
 * scheduler, delivers on the Android main thread and registers the Disposable with the ViewModel
 * so the ViewModel can cancel it. A successful or failed response is set on the LiveData. An
 * exception is turned into a BaseResponse carrying only the exception message, and a toast is
 * picked by exception type, with HTTP codes mapped to fixed texts by convertStatusCode. The
 * generic and the raw-type variants share the same logic.
 */
package com.quatatra.etamine.mvvm.utils;

import android.net.ParseException;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.mvvm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Static helpers only; the private constructor stops instantiation.
 */
public class ViewModelUtil {

    private ViewModelUtil() {
    }

    /**
     * Convenience overload that always shows server-side error messages as toasts.
     */
    public static <T> void bindObservable(BaseViewModel viewModel,
                                          Observable<BaseResponse<T>> observable,
                                          MutableLiveData liveData) {
        bindObservable(viewModel, observable, liveData, true);
    }

    /**
     * The liveData is a raw MutableLiveData, so the generic T is not checked against what
     * observers of that LiveData expect.
     */
    public static <T> void bindObservable(BaseViewModel viewModel,
                                          Observable<BaseResponse<T>> observable,
                                          MutableLiveData liveData,
                                          boolean isErrorHintIsAutoShow) {
        // A null Observable is ignored: nothing is subscribed and the LiveData is never updated.
        if (null == observable) return;
        // Work runs on the io pool, and everything from onNext/onError onward runs on the main
        // thread, which is required because setValue is called there.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable with the ViewModel ties the request's
                        // lifetime to it. Without this call, the subscription would not be
                        // reachable for disposal.
                        viewModel.addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<T> result) {

                        // The toast needs all three conditions: a failed response, auto-hint
                        // enabled and a non-null message. If the flag is false, the failure still
                        // reaches the LiveData silently.
                        if (result.isSuccess() == false &&
                                isErrorHintIsAutoShow == true &&
                                result.getMsg() != null) {
                            ToastUtil.show2Txt(result.getMsg());
                        }

                        // A null liveData is allowed. The request still runs, and only the toast
                        // side effect remains.
                        if (null != liveData) {
                            liveData.setValue(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On error, both the fabricated response and every toast depend on
                        // liveData being non-null, and the isErrorHintIsAutoShow flag is not
                        // consulted here.
                        if (null != liveData) {
                            // The fabricated response only gets a message set. Its success state
                            // is whatever BaseResponse defaults to, so observers should not rely
                            // on its data.
                            BaseResponse<T> result = new BaseResponse<T>();
                            result.setMsg(e.getLocalizedMessage());
                            liveData.setValue(result);

                            // The type checks run from most to least specific network cause.
                            // Exceptions matching none of them, such as a NullPointerException,
                            // produce no toast.
                            try {
                                //这里不光是只有连接错误 这里有很多错误 一般有 服务器错误  运行时错误 神马的
                                if (e instanceof UnknownHostException) {
                                    ToastUtil.show2Txt("网络不可用");
                                } else if (e instanceof SocketTimeoutException) {
                                    ToastUtil.show2Txt("请求网络超时");
                                } else if (e instanceof HttpException) {
                                    // HTTP failures such as a 404 response go through
                                    // convertStatusCode, which also logs the chosen text.
                                    ToastUtil.show2Txt(convertStatusCode((HttpException) e));
                                } else if (e instanceof JsonParseException || e instanceof ParseException|| e instanceof JSONException
                                        || e instanceof JsonIOException) {
                                    ToastUtil.show2Txt("数据解析错误");
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps an HTTP status code to fixed display text. For example, code 502 gives the 502
     * server-error text. Code 418 matches no branch and falls back to the exception's own
     * message().
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误-500";
        } else if (httpException.code() == 502) {
            msg = "服务器发生错误-502";
        } else if (httpException.code() == 503) {
            msg = "服务器发生错误-503";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在-404";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝-403";
        } else if (httpException.code() == 401) {
            msg = "登录过期,请重新登录-401";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面-307";
        } else {
            msg = httpException.message();
        }
        // Every mapped message is logged, including the fallback taken from the exception.
        LogUtils.error(msg);
        return msg;
    }

    /**
     * Raw-type variant for endpoints whose BaseResponse has no type argument, defaulting to
     * auto-shown hints.
     */
    public static void bindObservableWithNullParam(BaseViewModel viewModel,
                                                   Observable<BaseResponse> observable,
                                                   MutableLiveData liveData) {
        bindObservableWithNullParam(viewModel, observable, liveData, true);
    }

    /**
     * The same flow as the generic bindObservable. Only the Observer's type parameter differs, so
     * any change to one copy must be mirrored in the other.
     */
    public static void bindObservableWithNullParam(BaseViewModel viewModel,
                                                   Observable<BaseResponse> observable,
                                                   MutableLiveData liveData,
                                                   boolean isErrorHintIsAutoShow) {
        if (null == observable) return;
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        viewModel.addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse result) {

                        if (result.isSuccess() == false &&
                                isErrorHintIsAutoShow == true &&
                                result.getMsg() != null) {
                            ToastUtil.show2Txt(result.getMsg());
                        }

                        if (null != liveData) {
                            liveData.setValue(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (null != liveData) {
                            // A raw BaseResponse is created here because the Observable has no
                            // element type to carry over.
                            BaseResponse result = new BaseResponse();
                            result.setMsg(e.getLocalizedMessage());
                            liveData.setValue(result);

                            try {
                                //这里不光是只有连接错误 这里有很多错误 一般有 服务器错误  运行时错误 神马的
                                if (e instanceof UnknownHostException) {
                                    ToastUtil.show2Txt("网络不可用");
                                } else if (e instanceof SocketTimeoutException) {
                                    ToastUtil.show2Txt("请求网络超时");
                                } else if (e instanceof HttpException) {
                                    ToastUtil.show2Txt(convertStatusCode((HttpException) e));
                                } else if (e instanceof JsonParseException || e instanceof ParseException|| e instanceof JSONException
                                        || e instanceof JsonIOException) {
                                    ToastUtil.show2Txt("数据解析错误");
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
