/*
 * Builds an OkHttp request from a Builder's URL, method and parameters, sends it through
 * HttpProvider, and reports the outcome to a RestCallback. The nested Builder checks its fields in
 * build() and hands itself to the private constructor. request() then reads those fields back to
 * choose a form POST, a JSON POST or a GET. Network callbacks arrive off the caller's thread, so
 * every RestCallback method except onStart is posted to a shared static Handler. Because that
 * Handler runs posts in order, a result task posted for a response runs before the onFinish posted
 * after it.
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
public class RestRequest<T> {

    /**
     * Content type for the JSON body branch; the body itself is Gson output encoded as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Gson gson = new Gson();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that first loads
     * this class, and every posted callback runs on that thread.
     */
    private final static Handler handler = new Handler();

    private Builder builder;
    /**
     * Assigned by request() and read by the network callbacks, so it holds the callback from the
     * latest request() call on this instance.
     */
    private RestCallback callback;

    private RestRequest(Builder builder) {
        this.builder = builder;
    }


    /**
     * 请求方法
     *
     * @param restCallback 回调对象
     */
    public void request(final RestCallback restCallback) {
        // The Builder's flag becomes the OkHttp tag; cancelRequest(String) hands the same kind of
        // flag to HttpProvider.
        Request.Builder requestBuilder = new Request.Builder()
                .url(builder.url)
                .tag(builder.requestFlag);

        switch (builder.method) {
            case HttpMethod.POST: {
                StringBuilder sb = new StringBuilder();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                // Example: {ids: [3, 7], name: "a"} yields form fields ids=3, ids=7 and name=a,
                // because a List value expands into one field per element. A null value becomes
                // the text "null" through String.valueOf.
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
                    // The log shows each value through its own toString, so a list stays on one
                    // line, e.g. "ids : [3, 7]" for an ArrayList.
                    sb.append(key + " : " + value + "\n");
                }
                Logger.d("params:\n" + sb.toString());
                requestBuilder.post(formEncodingBuilder.build());

                break;
            }
            case HttpMethod.JSON: {
                // The whole jsonObj is serialised by Gson; paramsMap is not read in this branch.
                RequestBody body = RequestBody.create(JSON, gson.toJson(builder.jsonObj));
                requestBuilder.post(body);
                break;
            }
            default: {
                // GET and any other method value end up here; paramsMap is not added to the URL,
                // so query parameters must already be part of url.
                requestBuilder.get();
            }
        }

        Request req = requestBuilder.build();

        callback = restCallback;
        // onStart runs synchronously on the calling thread before the request is enqueued, unlike
        // every later callback.
        callback.onStart();
        HttpProvider.getInstance().enqueue(req, new Callback() {

            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For a transport failure, onFailure and onFinish run in one posted task,
                        // with a fixed message when no exception is given.
                        callback.onFailure(e == null ? "请求失败" : e.getMessage());
                        callback.onFinish(builder.tags);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Built before the body is read, e.g. "code:404, message:Not Found", and used
                // whenever the server gives no usable msg.
                final String errorMessage = "code:" + response.code() + ", message:" + response.message();
                Logger.i(response.toString());
                try {
                    // The body is read in full before the status check, so error responses also
                    // have their body available for parsing below.
                    final String responseStr = response.body().string();
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                // On success, parseStringToJson posts onSuccess itself; a Gson
                                // error lands in the catch and becomes the parse-failure message
                                // instead.
                                builder.parseStringToJson(responseStr, callback);
                            } catch (final Exception e) {
                                Logger.e("请求%s", response.request().urlString());
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure("数据解析异常");
                                    }
                                });
                            }
                            Logger.i(responseStr);
                        } else {
                            Logger.e("supplier:请求%s时，服务器返回空数据", response.request().urlString());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure("服务器异常，请稍后再试");
                                }
                            });
                        }
                    } else {
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                // Error bodies are parsed as BaseVO so the server's msg can be
                                // shown; if msg is null, the status-based errorMessage is used.
                                final BaseVO vo = gson.fromJson(responseStr, BaseVO.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (vo.getMsg() != null) {
                                            callback.onFailure(vo.getMsg());
                                        } else {
                                            callback.onFailure(errorMessage);
                                        }
                                    }
                                });


                            } catch (final Exception e) {
                                Logger.e("请求%s", response.request().urlString());
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure(errorMessage);
                                    }
                                });
                            }
                            Logger.i(responseStr);
                        } else {
                            final Request req = response.request();
                            final String urlStr = req.urlString();
                            Logger.e("请求%s时，服务器返回空数据", urlStr);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(errorMessage);
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // An exception while reading the body is reported through onFailure. The
                    // finally block then posts onFinish after it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.getMessage() == null ? errorMessage : e.getMessage());
                        }
                    });
                    return;
                } finally {
                    // Posted after any result task from this response, so onFinish follows it on
                    // the Handler thread and receives the tags given to the Builder.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(builder.tags);
                        }
                    });
                }
            }
        }, builder.context);
    }

    public static class Builder<T> {
        /**
         * Starts at 1; build() accepts it only if it equals HttpMethod.POST, GET or JSON.
         */
        int method = 1;
        String url;
        Map<String, Object> paramsMap;
        Object jsonObj;
        Class<T> clazz;
        Object[] tags;
        Context context;
        //请求标志
        String requestFlag;

        public Builder url(String url) {
            // Spaces become %20, e.g. "a b" gives "a%20b". A null url throws NullPointerException
            // here, so the url check in build() only catches url() never being called.
            this.url = url.replaceAll(" ", "%20");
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
         * Checks that clazz and url are set, that method is one of the three supported values, and
         * that a form POST has paramsMap. A JSON POST gets no check on jsonObj.
         */
        public RestRequest build() {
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
            return new RestRequest(this);
        }

        void parseStringToJson(String jsonString, final RestCallback callback) throws Exception {
            // Throws on malformed JSON before anything is posted, so the caller's catch can report
            // a failure without an onSuccess also being queued.
            final T t = gson.fromJson(jsonString, clazz);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(t);
                }
            });
        }
    }

    //请求取消方法

    public static void cancelRequest(String flag) {
        // A null flag is ignored rather than passed on to HttpProvider.
        if (flag != null)
            HttpProvider.getInstance().cancelRequest(flag);
    }
}
