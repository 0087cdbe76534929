/*
 * Sends HTTP requests with the OkHttp 2 client and reports each result to a RestCallback, taking
 * the URL, parameters, method, tags, request flag and context from a RestRequestBuilder. request
 * and cacheRequest both go through req, which builds a form POST or a GET and queues it through
 * HttpProvider, while uploadFile builds a multipart POST and queues it on a clone of the shared
 * client. onStart runs at once on the caller's thread. Failure, parse and finish callbacks are
 * posted to one static Handler, and onFinish is always posted last. Every call overwrites the
 * shared callback field, and queued runnables read that field only when they run.
 */
package net.velrotia.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseVO;

public class RestRequestUploadImpl implements RestRequestUpload {

    /**
     * One shared parser, used only to read the body of a 400 response as a BaseVO.
     */
    private static final Gson GSON = new Gson();

    /**
     * Every file part gets this media type, whatever the file actually contains.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    private RestRequestBuilder builder;
    /**
     * Set by each request or upload; the posted runnables read it when they run, so a second call
     * made before the first finishes sends the first call's remaining callbacks to the new
     * callback.
     */
    private RestCallback callback;

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so that thread must have a Looper, or the constructor throws, and every posted callback runs
     * on that thread.
     */
    private static final Handler HANDLER = new Handler();

    /**
     * Package-private, so instances come from code in this package that passes the configured
     * builder.
     */
    RestRequestUploadImpl(RestRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void request(final RestCallback restCallback) {
        // A fresh Request.Builder with no extra headers; method, URL and tag are filled in by req.
        req(restCallback, new Request.Builder(), builder.context);
    }

    @Override
    public void cacheRequest(RestCallback restCallback, String cacheControl) {
        // Only null is rejected; an empty string is still sent as an empty Cache-Control header.
        if (cacheControl == null) {
            throw new IllegalArgumentException("参数cacheControl不能为空");
        }
        Request.Builder requestBuilder = new Request.Builder();
        // header() replaces any earlier Cache-Control value on this builder rather than adding a
        // second one.
        requestBuilder.header("Cache-Control", cacheControl);
        req(restCallback, requestBuilder, builder.context);
    }

    @Override
    public void uploadFile(final RestCallback restCallback) {
        // onStart runs synchronously on the calling thread, before the request is built or sent.
        callback = restCallback;
        callback.onStart();

        // The request below goes to this copy of the shared client, and unlike req it sets no tag
        // from requestFlag.
        OkHttpClient okHttpClient = HttpProvider.getInstance().getOkHttpClient().clone();

        MultipartBuilder multipartBuilder = new MultipartBuilder();
        // FORM makes the body multipart/form-data, so plain fields and file parts share one body.
        multipartBuilder.type(MultipartBuilder.FORM);

        Set<Map.Entry<String, Object>> set = builder.paramsMap.entrySet();

        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("--url:").append(builder.url)
                .append("\n").append("--params:\n");

        for (Map.Entry<String, Object> entry : set) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof File) {
                multipartBuilder.addFormDataPart(key, ((File) value).getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, (File) value));
            } else {
                multipartBuilder.addFormDataPart(key, entry.getValue().toString());
            }
            // Files are logged through their toString(), which is the path, not the contents.
            paramBuilder.append(entry.getKey()).append(":").append(entry.getValue());
            paramBuilder.append("\n");
        }

        // Logger.i writes nothing unless debug logging was turned on with Logger.setDebug(true).
        Logger.i("--:\n" + paramBuilder.toString());

        RequestBody requestBody = multipartBuilder.build();

        // Always a POST, whatever builder.method says.
        Request request = new Request.Builder().url(builder.url).post(requestBody).build();

        Call call = okHttpClient.newCall(request);
        // OkHttp calls these methods on its own background thread, which is why every callback is
        // posted to HANDLER.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // onFailure and onFinish share one runnable, so finish always follows failure on
                // the handler thread.
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e.getMessage());

                        callback.onFinish(builder.tags);

                    }
                });
                // The empty-string fallback is only for the log; the callback above still gets
                // e.getMessage(), which may be null.
                String errorMsg = e.getMessage();
                if (errorMsg == null) {
                    errorMsg = "";
                }
                Logger.i("onFailure:%s;url:%s", errorMsg, builder.url);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                int code = response.code();
                Logger.i("code:" + code + ", " + response.request().urlString());
                try {
                    // isSuccessful() is true for codes 200 to 299.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory and can throw IOException,
                        // which the outer catch turns into onFailure with the exception's message.
                        final String json = response.body().string();

                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // The builder parses the text and gets the handler to post its own
                                // result; any exception it throws is reported as one fixed message
                                // instead.
                                builder.parseStringToJson(json, callback, HANDLER);
                            } catch (Exception e) {
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure("数据解析错误");
                                    }
                                });
                            }
                        } else {
                            // A 2xx response with an empty body is reported with the HTTP reason
                            // phrase, such as "OK".
                            HANDLER.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(response.message());
                                }
                            });
                        }
                        Logger.i(json);
                    } else {
                        // Only a 400 has its body read as a BaseVO; any other non-2xx code is
                        // reported as code and reason, for example 404 becomes "404,Not Found".
                        if (response.code() == 400) {
                            final String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                try {

                                    final BaseVO t = GSON.fromJson(json, BaseVO.class);
                                    HANDLER.post(new Runnable() {
                                        @Override

                                        public void run() {
                                            // When the parsed msg is null, no onFailure is posted,
                                            // and only onFinish reaches the callback.
                                            if (t.getMsg() != null) {
                                                callback.onFailure(t.getMsg());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Logger.e("请求%s", response.request().urlString());
                                    e.printStackTrace();

                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If the body is not valid BaseVO JSON, the raw body
                                            // text is passed on after the fixed prefix.
                                            callback.onFailure("请求失败," + json);
                                        }
                                    });
                                }
                                Logger.i(json);
                            } else {
                                // A 400 with an empty body is reported the same way as other
                                // non-2xx codes, as "400," followed by the reason phrase.
                                final Request req = response.request();
                                final String urlStr = req.urlString();
                                Logger.e("请求%s时，服务器返回空数据", urlStr);
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure(response.code() + "," + response.message());
                                    }
                                });
                            }
                        } else {
                            HANDLER.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(response.code() + "," + response.message());
                                }
                            });
                        }
                    }
                } catch (final IOException e) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.getMessage());
                        }
                    });
                } finally {
                    // Posted in finally, after any runnable posted above, so on the handler's
                    // first-in-first-out queue onFinish runs after the result or failure callback.
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(builder.tags);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Nothing is cancelled when no request flag was set.
        if (builder.requestFlag != null) {
            HttpProvider.getInstance().cancelRequest(builder.requestFlag);
        }
    }


    /**
     * Builds the request from the builder's fields, sets the shared callback, calls onStart and
     * queues the call; the response handling matches uploadFile except that non-2xx responses get
     * one fixed message.
     */
    private void req(final RestCallback restCallback, Request.Builder requestBuilder, Context context) {
        // Tagging with requestFlag lets the request carry the same flag that cancelRequest passes
        // to HttpProvider.
        requestBuilder.url(builder.url).tag(builder.requestFlag);

        // method 2 sends the params as a form POST
        if (builder.method == HttpMethod.POST) {
            FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();

            // Here the parameter values are read as strings and added as form fields, unlike
            // uploadFile, which allows File values.
            Set<Map.Entry<String, String>> set = builder.paramsMap.entrySet();
            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append("--url:").append(builder.url)
                    .append("\n").append("--params:\n");

            for (Map.Entry<String, String> entry : set) {
                // Fields are added in the map's iteration order, and FormEncodingBuilder
                // URL-encodes each name and value.
                formEncodingBuilder.add(entry.getKey(), entry.getValue());

                paramBuilder.append(entry.getKey()).append(":").append(entry.getValue());
                paramBuilder.append("\n");
            }

            Logger.i("--:\n" + paramBuilder.toString());

            requestBuilder.post(formEncodingBuilder.build());
        } else {
            // For any method other than POST, the parameter map is not sent at all; the GET goes
            // to builder.url exactly as given.
            requestBuilder.get();
        }

        Request req = requestBuilder.build();
        callback = restCallback;
        // onStart runs on the calling thread just before the call is queued, so it always comes
        // before any posted callback.
        callback.onStart();

        HttpProvider.getInstance().enqueue(req, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e.getMessage());

                        callback.onFinish(builder.tags);

                    }
                });
                String errorMsg = e.getMessage();
                if (errorMsg == null) {
                    errorMsg = "";
                }
                Logger.i("onFailure:%s;url:%s", errorMsg, builder.url);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                int code = response.code();
                // The code is logged at debug level, which Logger prints even when debug logging
                // is off; the URL goes out at info level, only in debug.
                Logger.d("code:" + code);
                Logger.i("url:%s", response.request().urlString());
                try {
                    if (response.isSuccessful()) {
                        final String json = response.body().string();

                        if (!TextUtils.isEmpty(json)) {
                            try {
                                builder.parseStringToJson(json, callback, HANDLER);
                            } catch (Exception e) {
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure("json转对象时发生异常");
                                    }
                                });
                            }
                        } else {
                            HANDLER.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure("服务器返回数据为空");
                                }
                            });
                        }
                        Logger.i(json);
                    } else {
                        // Every non-2xx code, including 400, gets the same fixed message, with no
                        // code or body.
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure("响应码不在200-300之间");
                            }
                        });
                    }
                } catch (final IOException e) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.getMessage());
                        }
                    });
                } finally {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(builder.tags);
                        }
                    });
                }
            }
        }, context);
    }
}
