/*
 * Configures the app-wide networking stack for the MVP framework and registers the app's lifecycle
 * callback objects. applyOptions sets the base URL, two interceptors, the HTTP result handler and
 * the error listener. It also supplies hooks that adjust Gson, Retrofit, OkHttp and RxCache as the
 * framework builds them. The three inject methods each append one callback object to the list the
 * framework passes in.
 */
package com.quatatra.etamine.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.utils.HadoopInterceptor;
import com.quatatra.etamine.utils.LogCacheInterceptor;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //不打印 Http 请求日志
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);


        // The two interceptors are added in this order, LogCacheInterceptor first.
        // GlobalHttpHandlerImpl sees each raw response body and adds the request headers.
        builder.baseurl(Api.BASE_ORG_URL)//域名
                .addInterceptor(new LogCacheInterceptor(context))//网络 OkHttp 拦截器
                .addInterceptor(new HadoopInterceptor())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context)) // 全局处理http请求和响应，统一拦截登录失效
                .responseErrorListener(new ResponseErrorListenerImpl())//处理请求错误
                .gsonConfiguration(new AppModule.GsonConfiguration() {//配置Gson的参数
                    @Override
                    public void configGson(@NonNull Context context, @NonNull GsonBuilder builder) {
                        // serializeNulls writes null fields as JSON null instead of dropping them.
                        // Complex map keys are written as arrays of key and value pairs rather
                        // than through toString.
                        builder.serializeNulls()
                                .enableComplexMapKeySerialization();
                    }
                })
                .retrofitConfiguration(new ClientModule.RetrofitConfiguration() {
                    // Left empty, so Retrofit keeps the settings the framework gives its builder.
                    @Override
                    public void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder) {
                    }
                })
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    // Only the write timeout is raised, to 100 seconds; connect and read timeouts
                    // keep their defaults. ProgressManager and RetrofitUrlManager both wrap this
                    // same builder, so they have to run here, before the client is built.
                    @Override
                    public void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder) {
                        //配置Okhttp的参数
                        builder.writeTimeout(100L, TimeUnit.SECONDS);

                        //监听 Retrofit／Okhttp 上传下载进度
                        ProgressManager.getInstance().with(builder);

                        //让 Retrofit 同时支持多个 BaseUrl 以及动态改变 BaseUrl
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .rxCacheConfiguration(new ClientModule.RxCacheConfiguration() {
                    // Sets the passed builder to serve expired cached data when the loader fails,
                    // then returns null instead of a built RxCache.
                    @Nullable
                    @Override
                    public RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder) {
                        //配置RxCache的参数
                        builder.useExpiredDataIfLoaderNotAvailable(true);
                        return null;
                    }
                });
    }

    /**
     * Adds one AppLifecyclesImpl, whose hooks are empty.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks) {
        // ActivityLifecycleCallbacks 的所有方法都会在 Activity（包括三方库）的对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycleCallbacks.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //这里可以注册您想要在自己基类中对所有 Fragement 的生命周期进行统一管理
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }


}
