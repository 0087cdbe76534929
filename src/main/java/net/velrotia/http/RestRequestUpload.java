package net.velrotia.http;

/**
 * RestRequestUpload提供多种类型的请求，如上传文件，缓存请求，普通请求
 */
public interface RestRequestUpload {

    void request(RestCallback callback);

    /**
     * Sends a file upload and reports the result to the callback.
     */
    void uploadFile(RestCallback callback);

    /**
     * 请求方法
     * @param callback 回调对象
     * @param key 缓存键
     */
    void cacheRequest(RestCallback callback, String key);

    /**
     * 取消请求
     */
    void cancelRequest();
}
