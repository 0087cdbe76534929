/*
 * Collects the URL, method, string parameters, result class, tags, flag and context for a request.
 * build() validates them and wraps them in a RestRequestUploadImpl. Only POST and GET pass
 * validation, and POST also needs a parameter map. parseStringToJson turns a response string into
 * an instance of clazz and posts onSuccess on whatever Handler the caller passes in.
 */
package net.velrotia.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 请求构造类
 *
 * @param <T>
 */
public class RestRequestBuilder<T> {
    private final static Gson GSON = new Gson();
    /**
     * Stays -1 until method() is called; build() rejects it unless it equals HttpMethod.POST or
     * HttpMethod.GET.
     */
    int method = -1;
    String url;
    Map<String, String> paramsMap;
    Class<T> clazz;
    Object[] tags;
    Context context;
    Object requestFlag;

    public RestRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RestRequestBuilder method(int method) {
        this.method = method;
        return this;
    }

    public RestRequestBuilder params(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
        return this;
    }

    public RestRequestBuilder clazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public RestRequestBuilder tags(Object... tags) {
        this.tags = tags;
        return this;
    }

    public RestRequestBuilder requestFlag(Object flag) {
        this.requestFlag = flag;
        return this;
    }

    public RestRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RestRequestUpload build() {
        if (clazz == null) {
            throw new IllegalArgumentException("参数clazz不能为null");
        }
        if (url == null) {
            throw new IllegalArgumentException("参数url不能为null");
        }
        if ((method != HttpMethod.POST) && (method != HttpMethod.GET)) {
            throw new IllegalArgumentException("不支持该请求方法");
        }
        if (method == HttpMethod.POST) {
            if (paramsMap == null) {
                throw new IllegalArgumentException("POST请求时，参数paramsMap不能为null");
            }
        }
        // Looper.myLooper() is null on a thread without a Looper, so build() fails there; any
        // thread that has a Looper passes.
        if (Looper.myLooper() == null){
            throw new RuntimeException("不能在非UI线程下执行");
        }
        return new RestRequestUploadImpl(this);
    }

    void parseStringToJson(String jsonString, final RestCallback callback, Handler handler) throws Exception {
        // Gson errors propagate to the caller before anything is posted, so no onSuccess is queued
        // for unparsable input.
        final T t = GSON.fromJson(jsonString, clazz);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t);
            }
        });
    }
}
