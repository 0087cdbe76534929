/*
 * Callbacks for a request's lifecycle; every method except onStart also takes optional tag
 * arguments.
 */
package net.velrotia.supplier.model;

/**
 * 后台请求接口
 */

public interface IModelCallback<T> {

    void onStart();

    void onSuccess(T response, Object... tag);

    void onFailure(String errorDesc, Object... tag);

    void onException(int resId, Exception e, Object... tag);

    void onFinish(Object... tag);
}
