/*
 * Lazily built singleton holding the Retrofit service proxies that requests go through. The
 * constructor shares one OkHttp configuration (10-second timeouts, header and logging
 * interceptors) between two Retrofit instances, one per base URL, each with Gson conversion and
 * RxJava call adaptation. The nested HttpResultFunc unwraps an HttpResult into its payload or an
 * ApiException, and toSubscriber runs an Observable on the io scheduler and delivers its events on
 * the Android main thread.
 */
package cn.cd100.yqw.base.request;

import android.content.Context;

import cn.cd100.yqw.base.App;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.mode.HttpResult;
import cn.cd100.yqw.base.request.interceptor.HeaderInterceptor;
import cn.cd100.yqw.base.request.interceptor.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * retrofit
 */
public class HttpRetrofit {
    private static final int DEFAULT_TIMEOUT = 10;

    private ServiceApi serviceApi;
    private ServiceApi serviceApi1;
    private ServiceApi serviceApi2;

    private static HttpRetrofit httpRetrofit;

    private HttpRetrofit(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // builder.build() is called once per Retrofit below, so each gets its own client with the
        // same settings.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(context))
                .addInterceptor(new LoggerInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Retrofit retrofit1 = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(Constants.BASE_URL1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        serviceApi = retrofit.create(ServiceApi.class);
        serviceApi1 = retrofit1.create(ServiceApi.class);
    }

    /**
     * 获取单例
     *
     * @deprecated Use {@link #getInstance()} instead.
     */
    @Deprecated
    public static HttpRetrofit getInstance(Context context) { //不需要，但是写了不影响使用
        // Ignores the given context and returns the same shared instance.
        return HttpRetrofit.getInstance();
    }

    /**
     * 获取单例
     */
    public static HttpRetrofit getInstance() {
        // The instance is built on the first call with the application context from App.getApp(),
        // not a caller's context.
        if (httpRetrofit == null) {
            synchronized (HttpRetrofit.class) {
                httpRetrofit = new HttpRetrofit(App.getApp());
            }
        }
        return httpRetrofit;
    }

    /**
     * 封装线程管理和订阅过程
     */
    public <T> void toSubscriber(Observable<T> observable, Subscriber<T> s) {
        // unsubscribeOn(io) keeps teardown of the network call off the main thread when the
        // subscriber unsubscribes.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }

    public ServiceApi getServiceApi1() {
        return serviceApi1;
    }

    public ServiceApi getServiceApi2() {
        return serviceApi2;
    }

    /*根据返回值，若正确则取出实体返回，错误则抛出异常*/
    public static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> response) {
            // The -5 and -3 checks come before isSuccess, so each maps to its own ApiException
            // code; any other nonzero errno, e.g. -1 or 42, becomes OTHERERR, and errno 0 returns
            // getResult().
            if (response.getErrno() == Constants.NET_NODATA) {
                throw new ApiException(response.getErrorMsg(), ApiException.NODATAERR);
            }else if (response.getErrno() == Constants.NET_TOKEN_LOSE) {
                throw new ApiException(response.getErrorMsg(), ApiException.TOKENERR);
            }else if (!response.isSuccess()) {
                throw new ApiException(response.getErrorMsg(), ApiException.OTHERERR);
            }
            return response.getResult();
        }
    }

}
