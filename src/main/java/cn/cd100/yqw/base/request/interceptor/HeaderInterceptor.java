/*
 * OkHttp interceptor that copies each outgoing request and sets its token header from the stored
 * login value before passing it down the chain.
 */
package cn.cd100.yqw.base.request.interceptor;

import android.content.Context;

import cn.cd100.yqw.utils.SharedPrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头:带上登录保存的token
 */
public class HeaderInterceptor implements Interceptor {

    private Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any token header already on the request rather than adding a second
        // one.
        Request request = chain.request().newBuilder()
                .header("token", SharedPrefUtil.getToken(context))
                .build();
        return chain.proceed(request);
    }
}
