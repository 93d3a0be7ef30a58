package cn.cd100.yqw.base.request;

import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.mode.HttpResult;

import rx.functions.Func1;

/**
 * 服务器返回数据 说明http状态码
 * @param <T>
 */

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> response) {
        // Success returns getResult, which can still be null when both data and token are missing.
        if (response.isSuccess()) {
            return response.getResult();
        }else{
            int errno = response.getErrno();
            // -5, -3 and -1 are turned into their own exceptions; any other errno falls through
            // and is raised as OTHERERR below.
            if (errno == Constants.NET_NODATA) {
                throw new ApiException(response.getErrorMsg(), ApiException.NODATAERR);
            }else if (errno == Constants.NET_TOKEN_LOSE) {
                throw new ApiException(response.getErrorMsg(), ApiException.TOKENERR);
            }else if (errno == Constants.NET_ERROR){
                throw new ApiException(response.getErrorMsg(), ApiException.OTHERERR);
            }
        }

        try{
            // Thrown and caught at once, so only a stack trace is printed here; the error is then
            // raised to the subscriber below.
            throw new Exception();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        throw new ApiException(response.getErrorMsg(), ApiException.OTHERERR);
    }
}
