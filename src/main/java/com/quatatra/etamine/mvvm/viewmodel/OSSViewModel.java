/*
 * Uploads a local file to object storage in three chained requests and then publishes the file's
 * access link. putTokenUrl first asks OSSRepository for an upload token, then sends the file to
 * the token's upload URL, then requests an access URL using the token's generated file name. Each
 * stage starts only from the previous stage's onNext. Every stage subscribes on the IO scheduler
 * and observes on the Android main thread, so result handling, setValue and toasts all run on the
 * main thread. Failures are shown as toasts chosen by exception type, with convertStatusCode
 * turning HTTP errors into text. Only the last stage reports back to the caller's event.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.OSSTokenBean;
import com.quatatra.etamine.mvvm.repository.OSSRepository;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @description: oss相关
 **/
public class OSSViewModel extends BaseViewModel {

    /**
     * Shared by all three stages of putTokenUrl.
     */
    private OSSRepository mRepository = new OSSRepository();

    /**
     * This class never writes these public events directly. A caller passes one as the liveData
     * argument of putTokenUrl to receive the access link.
     */
    public SingleLiveEvent<BaseResponse<String>> mPutTokenUrlResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<String>> mImPicServiceResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<String>> mImVoiceResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<String>> mImVoiceServiceResult = new SingleLiveEvent<>();

    /**
     * 获取上传地址，上传文件，再取得文件的访问链接并交给 liveData
     *
     * @param imageType  文件类型
     * @param folderName 目录名
     * @param dirName    子目录名
     * @param localPath  要上传的本地文件
     * @param liveData   接收访问链接的结果，可为 null
     */
    public void putTokenUrl(String imageType,
                            String folderName,
                            String dirName,
                            File localPath,
                            SingleLiveEvent<BaseResponse<String>> liveData) {
        mRepository.putTokenUrl(imageType, folderName, dirName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OSSTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OSSTokenBean> response) {
                        // Only a successful token response with a non-null body starts the upload.
                        // A successful response with a null body ends the chain with no toast and
                        // no result.
                        if (response.isSuccess()) {
                            if (response.getBody() != null) {
                                OSSTokenBean tokenBean = response.getBody();
                                // The file is sent with a text/plain media type whatever its real
                                // content. OkHttp reads the file when the request body is written,
                                // so localPath must still exist when the upload runs.
                                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), localPath);
                                // Uploads to the tokenUrl from the token response, passing
                                // folderName along with the file body.
                                mRepository.uploadOSSPicture(tokenBean.getTokenUrl(),
                                        folderName,
                                        requestBody).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<ResponseBody>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(ResponseBody body) {
                                                // A null body skips the link request, so liveData is
                                                // never set on that path.
                                                if (body != null) {
                                                    LogUtils.error(body.toString());

                                                    // Requests the access link using the generated
                                                    // uuidFileName from the token, not the local file's
                                                    // name, together with folderName and dirName.
                                                    mRepository.getTokenUrl(tokenBean.getUuidFileName(),
                                                            folderName,
                                                            dirName).subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Observer<BaseResponse<String>>() {
                                                                @Override
                                                                public void onSubscribe(Disposable d) {

                                                                }

                                                                @Override
                                                                public void onNext(BaseResponse<String> response) {
                                                                    // liveData receives the response only when it is
                                                                    // successful and has a body. Any other response is
                                                                    // dropped, so on that path the caller gets no value.
                                                                    if (response.isSuccess()) {
                                                                        if (response.getBody() != null) {
                                                                            LogUtils.error(response.getBody());
                                                                            if (liveData != null) {
                                                                                liveData.setValue(response);
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    // On failure the caller gets a new BaseResponse
                                                                    // whose msg is the exception's localized message,
                                                                    // and a toast follows. When liveData is null,
                                                                    // neither the value nor the toast is produced.
                                                                    if (liveData != null) {
                                                                        BaseResponse<String> baseResponse = new BaseResponse<>();
                                                                        baseResponse.setMsg(e.getLocalizedMessage());
                                                                        liveData.setValue(baseResponse);
                                                                        // The try block stops an exception thrown by a toast
                                                                        // call from leaving the callback; such an exception
                                                                        // is only printed.
                                                                        try {
                                                                            // The checks run in order and only the first match
                                                                            // shows a toast. An exception type not listed, such
                                                                            // as a plain IOException, shows nothing.
                                                                            if (e instanceof UnknownHostException) {
                                                                                ToastUtil.show2Txt("网络不可用");
                                                                            } else if (e instanceof SocketTimeoutException) {//请求超时
                                                                                ToastUtil.show2Txt("请求网络超时");
                                                                            } else if (e instanceof HttpException) {             //HTTP错误
                                                                                ToastUtil.show2Txt(convertStatusCode((HttpException) e));
                                                                            } else if (e instanceof JsonParseException //解析错误
                                                                                    || e instanceof ParseException
                                                                                    || e instanceof JSONException
                                                                                    || e instanceof JsonIOException) {
                                                                                ToastUtil.show2Txt("数据解析错误");
                                                                            }
                                                                        } catch (Exception exception) {
                                                                            exception.printStackTrace();
                                                                        }

                                                                    }

                                                                }

                                                                @Override
                                                                public void onComplete() {

                                                                }
                                                            });
                                                }
                                            }


                                            @Override
                                            public void onError(Throwable e) {
                                                // An upload failure is printed, the caller gets a new
                                                // BaseResponse carrying the exception's localized
                                                // message, and a generic toast is shown.
                                                e.printStackTrace();
                                                if (liveData != null) {
                                                    BaseResponse<String> baseResponse = new BaseResponse<>();
                                                    baseResponse.setMsg(e.getLocalizedMessage());
                                                    liveData.setValue(baseResponse);
                                                }
                                                ToastUtil.show2Txt("系统开小差了");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        } else {
                            // Reached when the token response reports failure; a generic
                            // system-error toast is shown and the upload is never attempted.
                            ToastUtil.show2Txt("系统开小差了");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same classification as the link stage, but liveData is never
                        // set here. A failed token request therefore reaches the user only through
                        // a toast.
                        try {
                            if (e instanceof UnknownHostException) {
                                ToastUtil.show2Txt("网络不可用");
                            } else if (e instanceof SocketTimeoutException) {//请求超时
                                ToastUtil.show2Txt("请求网络超时");
                            } else if (e instanceof HttpException) {             //HTTP错误
                                ToastUtil.show2Txt(convertStatusCode((HttpException) e));
                            } else if (e instanceof JsonParseException //解析错误
                                    || e instanceof ParseException
                                    || e instanceof JSONException
                                    || e instanceof JsonIOException) {
                                ToastUtil.show2Txt("数据解析错误");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps common HTTP status codes to a message with the code appended. For example, 404 yields
     * the not-found text followed by "-404", while an unmapped code such as 502 falls through to
     * the exception's own message. The message is logged before it is returned.
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误" + "-500";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在" + "-404";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝" + "-403";
        } else if (httpException.code() == 401) {
            msg = "登录过期,请重新登录" + "-401";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面" + "-307";
        } else {
            msg = httpException.message();
        }
        LogUtils.error(msg);
        return msg;
    }
}
