package net.velrotia.supplier.model;

/**
 * 网络请求接口
 */

public interface RestModel {
    /**
     * 取消请求
     */
    void cancelRequest();

    /**
     * 网络请求
     */

    <D> void request(ModelCallback<D> callback);

    /**
     * 缓存请求
     */
    <D> void cacheRequest(String key, ModelCallback<D> callback);

    /**
     * 上传文件
     */
    <D> void uploadFile(ModelCallback<D> callback);
}
