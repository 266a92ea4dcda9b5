/*
 * Deletes one moment by id through commonService and returns the Boolean response to
 * MyPublishViewModel without subscribing.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

public class MyPublishRepository extends BaseRepository {

    public Observable<BaseResponse<Boolean>> deleteCircle(String momentId) {
        return commonService.deleteCircle(momentId);
    }
}
