/*
 * Runtime exception carrying a server error message and one of the numeric codes below, which
 * BaseSubscriber.onError branches on.
 */
package cn.cd100.yqw.base.request;

/**
 * 统一的异常类
 */

public class ApiException extends RuntimeException {
    public static final int TOKENERR = 2045;//token
    public static final int NODATAERR = 2000;//无数据
    public static final int OTHERERR = 1000;//其他异常
    /**
     * Equals TOKENERR, so a code set from it is handled as a token failure.
     */
    public static final int Error = 2045;
    private String message;
    private int errCode;

    public ApiException(String str, int code) {
        super(str);
        message = str;
        errCode = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
