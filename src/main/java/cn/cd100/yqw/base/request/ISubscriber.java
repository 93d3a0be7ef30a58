package cn.cd100.yqw.base.request;

/**
 * 实现这个接口的presenter必须有一套默认的实现
 */

public interface ISubscriber<T> {

    /**
     * 1.处理错误消息
     */
    void onError(int error);

    /**
     * 2.处理成功消息
     */
    void onNext(T t);

    /**
     * 3.完成
     */
    void onComplete();

}
