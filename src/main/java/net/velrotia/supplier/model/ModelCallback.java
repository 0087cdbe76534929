/*
 * Same lifecycle methods as IModelCallback in a separate type; RestModel's methods take this one
 * instead.
 */
package net.velrotia.supplier.model;

public interface ModelCallback<T> {

    void onStart();

    void onSuccess(T response, Object... tag);

    void onFailure(String errorDesc, Object... tag);

    void onException(int resId, Exception e, Object... tag);

    void onFinish(Object... tag);
}
