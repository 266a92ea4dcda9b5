// Stand-in for the unserved MVPArms library: a plain AppComponent built from the GlobalConfigModule (no Dagger processor).
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponentImpl implements AppComponent {
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public AppComponentImpl(Application application, GlobalConfigModule globalConfigModule) {
        mRepositoryManager = new RepositoryManager(application, globalConfigModule);
        mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(globalConfigModule.getResponseErrorListener())
                .build();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }
}
