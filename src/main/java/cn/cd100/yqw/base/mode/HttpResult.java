/*
 * Holds a parsed server reply whose errno, message and payload are read by the result mappers in
 * the request layer.
 */
package cn.cd100.yqw.base.mode;

/**
 * 服务器返回数据的基类  根据数据结构 有变动
 */

public class HttpResult<T> {

    private int errno;
    private String message;
    private T token;
    private T data;

    //是否请求成功
    public boolean isSuccess(){
        return errno == 0;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrorMsg() {
        return this.message;
    }
    public T getResult() {
        // Falls back to token only when data is null, so a reply carrying both returns data.
        return this.data == null ? token : data;
    }


}
