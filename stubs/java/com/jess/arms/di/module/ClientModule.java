// Stand-in for the unserved MVPArms library: builds the one OkHttpClient and Retrofit the app uses.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private ClientModule() {
    }

    public static OkHttpClient provideClient(Context context, GlobalConfigModule config) {
        // No connect or read timeouts are set, so OkHttp's defaults hold, unlike MVPArms, which
        // sets ten seconds each and adds its request interceptor as a network interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Outermost, so the global handler sees each request first and each response last.
        builder.addInterceptor(new RequestInterceptor(config.getGlobalHttpHandler(), config.getPrintHttpLogLevel()));
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(context, builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(Context context, GlobalConfigModule config, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.getRetrofitConfiguration() != null) {
            config.getRetrofitConfiguration().configRetrofit(context, builder);
        }
        return builder.build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        @Nullable
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
