/*
 * Requests driven by MapBean parameters, except uploadFile, which takes only a callback; the
 * generic D fixes the type that IModelCallback's onSuccess receives.
 */
package net.velrotia.supplier.model;

import net.velrotia.supplier.util.MapBean;

public interface IRestModel {
    /**
     * 取消请求
     */
    void cancelRequest();

    /**
     * 网络请求
     */

    <D> void request(MapBean map, IModelCallback<D> callback);

    /**
     * 缓存请求
     */
    <D> void cacheRequest(MapBean map, String key, IModelCallback<D> callback);

    /**
     * 上传文件
     */
    <D> void uploadFile( IModelCallback<D> callback);
}
