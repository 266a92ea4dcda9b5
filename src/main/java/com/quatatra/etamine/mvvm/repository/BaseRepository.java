/*
 * Gives each repository subclass a Retrofit CommonService, taken from the application's repository
 * manager when the repository is constructed; this needs the app to be a BaseApplication.
 */
package com.quatatra.etamine.mvvm.repository;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.quatatra.etamine.mvp.model.api.CommonService;

/**
 * Repositories reach the backend through the app's Retrofit CommonService.
 */
public class BaseRepository {

    protected CommonService commonService = ((BaseApplication) Utils.getApp())
            .getAppComponent()
            .repositoryManager()
            .obtainRetrofitService(CommonService.class);
}
