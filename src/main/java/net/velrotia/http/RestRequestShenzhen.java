/*
 * Sends a form, JSON or GET request built from a nested Builder through HttpProviderShenzhen, and
 * reports the result to a RestCallback on a shared static Handler. request() maps the Builder's
 * method to an OkHttp body, calls onStart, and enqueues. The response callback branches on a null
 * response, on success, and on status codes 400 and 500, 504, 401 and all others to pick a
 * message. Each response path posts onFinish from a finally block after its result task, while a
 * transport failure posts onFailure and onFinish together. Any exception thrown while building or
 * enqueuing is caught and only printed.
 */
package net.velrotia.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseVO;

/**
 * 请求调用方法
 */
public class RestRequestShenzhen {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final static Gson GSON = new Gson();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that first loads
     * this class, and all posted callbacks run on that thread.
     */
    private final static Handler HANDLER = new Handler();

    private Builder builder;
    /**
     * Assigned in request() and read by the network callbacks, so it holds the callback from the
     * latest request() call on this instance.
     */
    private RestCallback callback;

    private RestRequestShenzhen(Builder builder) {
        this.builder = builder;
    }


    /**
     * 请求方法
     *
     * @param restCallback 回调对象
     */
    public void request(final RestCallback restCallback) {
        // If building the request throws, the exception is only printed and the RestCallback
        // receives no call at all, not even onStart.
        try {
            Request.Builder requestBuilder = new Request.Builder()
                    .url(builder.url)
                    .tag(builder.requestFlag);
            Logger.i(builder.url);
            switch (builder.method) {
                case HttpMethod.POST: {
                    FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                    // Example: {ids: [3, 7], name: "a"} yields form fields ids=3, ids=7 and
                    // name=a, because each List element becomes its own field. A null value is
                    // sent as the text "null".
                    Set<Map.Entry<String, Object>> set = builder.paramsMap.entrySet();
                    for (Map.Entry<String, Object> entry : set) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof List) {
                            for (int i = 0; i < ((List) value).size(); i++) {
                                formEncodingBuilder.add(key, String.valueOf(((List) value).get(i)));
                            }
                        } else {
                            formEncodingBuilder.add(key, String.valueOf(value));
                        }
                    }
                    requestBuilder.post(formEncodingBuilder.build());

                    break;
                }
                case HttpMethod.JSON: {
                    // Serialises jsonObj with Gson; build() does not require jsonObj, and
                    // paramsMap is ignored here.
                    RequestBody body = RequestBody.create(JSON, GSON.toJson(builder.jsonObj));
                    requestBuilder.post(body);
                    break;
                }
                default: {
                    // GET and any other method value end up here; paramsMap is not appended to the
                    // URL.
                    requestBuilder.get();
                }
            }

            Request req = requestBuilder.build();

            callback = restCallback;
            // onStart runs synchronously on the calling thread before enqueueing; every later
            // callback is posted to HANDLER.
            callback.onStart();
            HttpProviderShenzhen.getInstance().enqueue(req, new Callback() {

                @Override
                public void onFailure(final Request request, final IOException e) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            // Logs the Builder's URL, the request URL, the exception message and
                            // the tag, then reports a fixed network-error message whatever the
                            // exception was.
                            Logger.e(builder.url + "  ----->" + request.urlString() + " -----> " + e.getMessage() + " : " + request.tag());
                            callback.onFailure("网络出现异常");
                            callback.onFinish(builder.tags);
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    try {
                        if (null != response) {
                            Logger.i("code:" + response.code());
                            if (response.isSuccessful()) {
                                // The body is read only on success or for 400 and 500; the other
                                // status codes never read it.
                                String responseStr = response.body().string();
                                if (!TextUtils.isEmpty(responseStr)) {
                                    try {
                                        // parseStringToJson posts onSuccess itself; a Gson error
                                        // falls into the catch and is reported with the generic
                                        // server message.
                                        builder.parseStringToJson(responseStr, callback);
                                    } catch (final Exception e) {
                                        Logger.e("请求%s", response.request().urlString());
                                        e.printStackTrace();
                                        HANDLER.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onFailure("服务器异常，请稍后再试");
                                            }
                                        });
                                    }
                                    // The raw response is logged after the parse attempt, whether
                                    // or not parsing succeeded.
                                    Logger.json(builder.url + "  ----->" + responseStr);
                                } else {
                                    final Request req = response.request();
                                    String urlStr = req.urlString();
                                    Logger.e("请求%s时，服务器返回空数据", urlStr);
                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onFailure("服务器异常，请稍后再试");
                                        }
                                    });
                                }
                            } else {
                                // Only 400 and 500 are parsed for a BaseVO msg; e.g. a 404 skips
                                // to the last branch and gets the generic message.
                                if (response.code() == 400 || response.code() == 500) {
                                    String responseStr = response.body().string();
                                    if (!TextUtils.isEmpty(responseStr)) {
                                        try {
                                            final BaseVO vo = GSON.fromJson(responseStr, BaseVO.class);
                                            HANDLER.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // When msg is null, no onFailure is posted, so the
                                                    // caller sees only onFinish for that response.
                                                    if (vo.getMsg() != null) {
                                                        callback.onFailure(vo.getMsg());
                                                    }
                                                }
                                            });
                                        } catch (final Exception e) {
                                            Logger.e("请求%s", response.request().urlString());
                                            e.printStackTrace();
                                            HANDLER.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    callback.onFailure("服务器异常，请稍后再试");
                                                }
                                            });
                                        }
                                        Logger.json(builder.url + "  ----->" + responseStr);
                                    } else {
                                        final Request req = response.request();
                                        String urlStr = req.urlString();
                                        Logger.e("请求%s时，服务器返回空数据", urlStr);
                                        HANDLER.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onFailure("服务器异常，请稍后再试");
                                            }
                                        });
                                    }

                                } else if (response.code() == 504) {
                                    // A 504 gets its own timeout message and no body is read.
                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onFailure("服务器异常请求超时");
                                        }
                                    });
                                } else if (response.code() == 401) {
                                    // 401 不回调失败信息
                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                } else {
                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onFailure("服务器异常，请稍后再试");
                                        }
                                    });
                                }
                            }
                        } else {
                            // A null response is reported as a connectivity problem, followed by
                            // onFinish from the finally block.
                            HANDLER.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure("请检查网络是否畅通");
                                }
                            });
                        }
                    } catch (final IOException e) {
                        // Only IOException is caught here, mainly from reading the body with
                        // string(); it is reported as a network error.
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure("网络出现异常");
                            }
                        });
                    } finally {
                        // Posted after any result task from this response, so onFinish follows it
                        // in Handler order and receives the Builder's tags.
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFinish(builder.tags);
                            }
                        });
                    }
                }
            }, builder.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder<T> {
        /**
         * Stays -1 until method() is called; build() rejects it unless it equals HttpMethod.POST,
         * GET or JSON.
         */
        int method = -1;
        String url;
        Map<String, Object> paramsMap;
        Object jsonObj;
        Class<T> clazz;
        Object[] tags;
        Context context;
        //请求标志
        String requestFlag;

        public Builder url(String url) {
            // The URL is stored as given, with no escaping of spaces or other characters.
            this.url = url;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder paramJSON(Object obj) {
            jsonObj = obj;
            return this;
        }

        public Builder params(Map<String, Object> paramsMap) {
            // Logs the map first, so a null map throws NullPointerException here rather than
            // reaching the POST check in build().
            Logger.i(paramsMap.toString());
            this.paramsMap = paramsMap;
            return this;
        }

        public Builder clazz(Class<T> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder tags(Object... tags) {
            this.tags = tags;
            return this;
        }

        public Builder flag(String tag) {
            this.requestFlag = tag;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Checks that clazz and url are set, that method is POST, GET or JSON, and that a form
         * POST has paramsMap; jsonObj and context are not checked.
         */
        public RestRequestShenzhen build() {
            if (clazz == null) {
                throw new IllegalArgumentException("参数clazz不能为null");
            }
            if (url == null) {
                throw new IllegalArgumentException("参数url不能为null");
            }
            if ((method != HttpMethod.POST) && (method != HttpMethod.GET) && (method != HttpMethod.JSON)) {
                throw new IllegalArgumentException("不支持该请求方法");
            }
            if (method == HttpMethod.POST) {
                if (paramsMap == null) {
                    throw new IllegalArgumentException("POST请求时，参数paramsMap不能为null");
                }
            }
            return new RestRequestShenzhen(this);
        }

        void parseStringToJson(String jsonString, final RestCallback callback) throws Exception {
            // Throws on malformed JSON before anything is posted, so the caller's catch reports
            // the failure and no onSuccess is queued.
            final T t = GSON.fromJson(jsonString, clazz);
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(t);
                }
            });
        }
    }

    //请求取消方法

    public static void cancelRequest(String flag) {
        // Cancellation goes through HttpProviderShenzhen, the same provider that enqueues
        // requests here.
        if (flag != null)
            HttpProviderShenzhen.getInstance().cancelRequest(flag);
    }
}
