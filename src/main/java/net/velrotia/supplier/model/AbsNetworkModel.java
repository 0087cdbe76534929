package net.velrotia.supplier.model;

import net.velrotia.http.RestCallback;

/**
 * 接口网络请求基类
 */
public abstract class AbsNetworkModel<T> implements RestModel,RestCallback<T>{

}
