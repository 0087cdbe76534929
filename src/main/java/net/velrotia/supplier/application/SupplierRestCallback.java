package net.velrotia.supplier.application;

import net.velrotia.http.RestCallback;

/**
 * Base callback that shows a wait box for the whole request and toasts failures; subclasses
 * overriding onFailure lose the toast.
 */
public abstract class SupplierRestCallback<T> implements RestCallback<T> {
    @Override
    public void onStart() {
        UI.showWaitBox("加载中...");
    }

    @Override
    public void onFinish(Object... tags) {
        UI.removeWaitBox();
    }

    @Override
    public void onFailure(String errMsg) {
        UI.showToast(errMsg);
    }

}
