/*
 * Obtains upload and read tokens or URLs and uploads a file body, all through the inherited
 * commonService, with no state held between calls.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.OSSTokenBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OSSRepository extends BaseRepository{
    public Observable<BaseResponse<OSSTokenBean>> putTokenUrl(String fileType, String uploadType, String securityLevel){
        return commonService.putTokenUrl(fileType, uploadType, securityLevel);
    }

    /**
     * Returns a bare okhttp ResponseBody rather than a BaseResponse, so the caller must read and
     * close the body itself.
     */
    public Observable<ResponseBody> uploadOSSPicture(String url, String client, RequestBody body){
        return commonService.uploadOSSPicture(url, client, body);
    }

    /**
     * Unlike putTokenUrl, this takes an object name and returns only a String payload.
     */
    public Observable<BaseResponse<String>> getTokenUrl(String objectName, String fileType, String securityLevel){
        return commonService.getTokenUrl(objectName, fileType, securityLevel);
    }
}
