package net.velrotia.http;

/**
 * Callback for a typed request result.
 */
public interface RestCallback<T> {

    /**
     * 请求开始之前做的操作
     */
    void onStart();

    /**
     * regardless whether the request succeeded or not
     * @param obj
     */
    void onFinish(final Object ... obj);

    /**
     * call back the http failed
     * @param failMsg the error message returned
     */
    void onFailure(final String failMsg);

    /**
     * call back the T info, you can cast T to some detailed info class
     *
     * @param t
     */
    void onSuccess(final T t);
}
