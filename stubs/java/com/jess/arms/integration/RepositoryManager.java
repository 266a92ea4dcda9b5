// Stand-in for the unserved MVPArms library: one Retrofit, built on first use, and one instance per service interface.
package com.jess.arms.integration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Application application, GlobalConfigModule config) {
        mApplication = application;
        mConfig = config;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = retrofit().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }

    /**
     * The Retrofit is built here from ClientModule's static providers on first use, whereas
     * MVPArms receives it from Dagger as an injected Lazy.
     */
    private Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = ClientModule.provideRetrofit(mApplication, mConfig,
                    ClientModule.provideClient(mApplication, mConfig),
                    AppModule.provideGson(mApplication, mConfig.getGsonConfiguration()));
        }
        return mRetrofit;
    }
}
