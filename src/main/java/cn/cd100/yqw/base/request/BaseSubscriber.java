/*
 * Rx subscriber base that turns each failure of a request stream into either a user message or a
 * logout, and hands successful items to the subclass. onError sorts the throwable by type:
 * ApiException codes from the result mappers first, then socket, HTTP and parse errors, each
 * mapped to a short message for onErrorMessage. Token errors, and other ApiException messages
 * containing the word for login, go to IBase.logout instead.
 */
package cn.cd100.yqw.base.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 1.错误信息统一处理类
 * 2.token过期统一处理
 */

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * 错误码
     */
    private final static int UNAUTHORIZED = 401;
    private final static int FORBIDDEN = 403;
    private final static int NOT_FOUND = 404;
    private final static int REQUEST_TIMEOUT = 408;
    private final static int INTERNAL_SERVER_ERROR = 500;
    private final static int BAD_GATEWAY = 502;
    private final static int SERVICE_UNAVAILABLE = 503;
    private final static int GATEWAY_TIMEOUT = 504;

    /**
     * Supplied by the constructor and must be non-null whenever a token or login error arrives,
     * since logout is called on it without a check.
     */
    private IBase iBaseView;
    private final String TAG = "BaseSubscriber";

    /**
     * 1.处理错误消息
     */
    public abstract void onErrorMessage(String message);

    /**
     * 2.处理成功消息
     */
    public abstract void onSuccessMessage(T t);


    public BaseSubscriber(IBase iBaseView) {
        this.iBaseView = iBaseView;
    }

    @Override
    public void onCompleted() {
        Log.i(TAG, "BaseSubscriber.onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "BaseSubscriber.onError");

        e.printStackTrace();
        Log.d("zr", e.getMessage() + "");

        //apiException
        if (e instanceof ApiException) {
            int message = ((ApiException) e).getErrCode();
            // TOKENERR is raised by the mappers for errno -3; the user is logged out with the
            // server's message and no error text is shown.
            if (message == ApiException.TOKENERR) {
                iBaseView.logout(e.getMessage());
                // onCompleted only logs here and is called again at the end of onError, so this
                // branch logs completion twice.
                onCompleted();
            } else if (message == ApiException.NODATAERR) {//没有数据
                onErrorMessage("空数据");
            } else {
                String mesage = e.getMessage();
                if (TextUtils.isEmpty(mesage)) {
                    onErrorMessage("数据异常");
                } else {
                    //提示重新登录
                    if (mesage.contains("登录")) {
                        iBaseView.logout(mesage);
                    } else {
                        onErrorMessage(mesage);
                    }
                }
            }
        } else if (e instanceof SocketTimeoutException) {
            onErrorMessage("服务器响应超时");
        } else if (e instanceof ConnectException) {
            onErrorMessage("服务器请求超时");
        } else if (e instanceof HttpException) {             //HTTP错误
            // Only these eight status codes get specific text; any other code, such as 400, falls
            // to the default network error.
            switch (((HttpException) e).code()) {
                case UNAUTHORIZED:
                    onErrorMessage("401请求未授权");
                    break;
                case FORBIDDEN:
                    onErrorMessage("403请求未授权");
                    break;
                case NOT_FOUND:
                    onErrorMessage("404接口错误");
                    break;
                case REQUEST_TIMEOUT:
                    onErrorMessage("408请求超时");
                    break;
                case GATEWAY_TIMEOUT:
                    onErrorMessage("504网关超时");
                    break;
                case INTERNAL_SERVER_ERROR:
                    onErrorMessage("500服务器异常");
                    break;
                case BAD_GATEWAY:
                    onErrorMessage("502服务器无响应");
                    break;
                case SERVICE_UNAVAILABLE:
                    onErrorMessage("503服务器无响应");
                    break;
                default:
                    onErrorMessage("网络错误");
                    break;
            }
        } else if (e instanceof UnknownHostException) {  //网络错误
            onErrorMessage("网络错误,请检查你的网络");//请检查网络连接
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) { //均视为解析错误
            onErrorMessage("解析异常");
            System.out.println(e.getMessage());
        } else {
            // Exception types not matched by any branch get a generic network error message.
            onErrorMessage("网络错误");
        }
        // Rx does not call onCompleted after onError, so it is called by hand here; in this class
        // it only writes a log line.
        onCompleted();
    }

    @Override
    public void onNext(T t) {
        Log.i(TAG, "BaseSubscriber.onNext");
        //处理成功信息
        onSuccessMessage(t);

    }

}
