/*
 * Base REST callback that leaves start and finish empty and shows any failure message through the
 * app-wide toast; subclasses supply onSuccess.
 */
package net.velrotia.wenda;

import net.velrotia.http.RestCallback;

/**
 * <p>Title: SupplierRestCallback</p>
 * <br>
 * <p>Description: 网络请求回调</p>
 */
public abstract class SupplierRestCallback<T> implements RestCallback<T> {


    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String errMsg) {
        AppContext.getInstance().showToast(errMsg);
    }

    @Override
    public void onFinish(Object... tags) {

    }
}
