/*
 * Implements the framework's application lifecycle hooks with empty bodies, so attach, create and
 * terminate run no app code; GlobalConfiguration registers it.
 */
package com.quatatra.etamine.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Describe: app的生命周期回调接口实现
 */

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }


    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
