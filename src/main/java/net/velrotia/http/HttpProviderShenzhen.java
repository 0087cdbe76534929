/*
 * Keeps a second shared OkHttp client. Its interceptor rewrites requests the way HttpProvider's
 * does, marks them as garage clients and, over HTTPS, sends the stored user token as
 * Authorization. On a 401 with a logout status, the authenticator logs out through LoginUtil.
 * Otherwise it fetches a client-credentials token synchronously on this same client, caches it in
 * memory and in preferences, and retries the request with it, giving up after three responses.
 * enqueue sets the Context and version the interceptor needs, so it must come first.
 */
package net.velrotia.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class HttpProviderShenzhen {

    /**
     * Shared by every call, including the synchronous token request made from inside the
     * authenticator.
     */
    private OkHttpClient okHttpClient;
    private static HttpProviderShenzhen instance;
    /**
     * Null until the first enqueue reads the app version.
     */
    private String version;
    /**
     * Last Context passed to enqueue; the interceptor, getToken and setToken all read preferences
     * through it.
     */
    private Context context;
    /**
     * Refreshed token, already prefixed with "bearer ". It is cleared at the start of each refresh
     * so that getToken falls back to the stored preference.
     */
    private String mToken;

    private HttpProviderShenzhen() {
        okHttpClient = new OkHttpClient();
        setOkHttpClient(okHttpClient);

    }

    /**
     * @return single instance
     */
    public static HttpProviderShenzhen getInstance() {
        // Creates the instance on first use. If construction throws, the error is printed and null
        // is returned.
        try {
            if (null == instance) {
                instance = new HttpProviderShenzhen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * push the request to the okhttp queue
     *
     * @param req the request to send
     */
    public void enqueue(Request req, Callback callBack, Context context) {
        try {
            this.context = context;
            // The version is read only once; later calls keep it.
            if (version == null) {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            }
            okHttpClient.newCall(req).enqueue(callBack);
        } catch (PackageManager.NameNotFoundException e) {
            version = "未知";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消一个请求
     *
     * @param requestFlag
     */
    public void cancelRequest(Object requestFlag) {
        // Cancels the queued or running calls tagged with this object.
        okHttpClient.cancel(requestFlag);

    }

    private void setOkHttpClient(OkHttpClient okHttpClient) {
        try {
            // One minute each for connecting and for each read.
            okHttpClient.setConnectTimeout(60000, TimeUnit.MILLISECONDS);
            okHttpClient.setReadTimeout(60000, TimeUnit.MILLISECONDS);


            okHttpClient.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    try {
                        Request originalRequest = chain.request();
                        // The authenticator posts its token request to exactly this URL, so that
                        // request passes untouched: it keeps its Basic credentials and is neither
                        // sent to the backend nor given the bearer header.
                        if (TextUtils.equals(originalRequest.urlString(), ApiConstants.BASE_URL + "/oauth/token")) {
                            return chain.proceed(originalRequest);
                        }
                        // Same rewrite as HttpProvider, using its toBackend.
                        Request.Builder builder = originalRequest.newBuilder().url(HttpProvider.toBackend(originalRequest.urlString())).addHeader("X-Resource-Version", "1");
                        if (null != originalRequest.body()) {
                            //保留原来的请求方法
                            builder.method(originalRequest.method(), originalRequest.body());
                        }
                        //通过Builder设置请求头
                        builder.addHeader("clienttype", "android");
                        builder.addHeader("version", version);
                        // Marks these requests as garage, where HttpProvider sends supplier.
                        builder.addHeader("systemtype", "garage");

                        // Re-read on each request; an empty token means no Authorization header,
                        // which leaves a 401 to the authenticator.
                        String userToken = PrefsUtil.getString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), "userToken", "");
                        if (!TextUtils.isEmpty(userToken) && originalRequest.isHttps()) {
                            builder.addHeader("Authorization", "Bearer " + userToken);
                        }
                        return chain.proceed(builder.build());
                    } catch (InterruptedIOException interruptedIOException) {
                        throw interruptedIOException;
                    } catch (IOException ioException) {
                        throw ioException;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached only after a non-I/O exception.
                    return null;
                }
            });

            okHttpClient.setAuthenticator(new Authenticator() {
                @Override
                public Request authenticateProxy(Proxy proxy, Response response) {
                    return null;
                }

                @Override
                public Request authenticate(Proxy proxy, Response response) {

                    // A present unauthorStatus other than "10001" means log out and stop. A
                    // missing header or "10001" leads to the token refresh below.
                    if (!TextUtils.isEmpty(response.header("unauthorStatus")) && !TextUtils.equals("10001", response.header("unauthorStatus"))) {
                        try {
                            if (TextUtils.equals(response.header("unauthorStatus"), "49997")) {
                                Class<?> loginUtilClass = Class.forName("net.velrotia.supplier.util.LoginUtil");
                                Method logoutMethod = loginUtilClass.getDeclaredMethod("loginOutAccount");
                                logoutMethod.invoke(loginUtilClass);
                            } else {
                                //反射获取LoginUtil的loginOut方法
                                Class<?> loginUtilClass = Class.forName("net.velrotia.supplier.util.LoginUtil");
                                Method logoutMethod = loginUtilClass.getDeclaredMethod("loginOut");
                                logoutMethod.invoke(loginUtilClass);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning null ends the call with the 401 response, with no retry.
                        return null;
                    } else {

                        // The class lock serializes refreshes, so concurrent 401s fetch tokens one
                        // after another.
                        synchronized (HttpProviderShenzhen.class) {
                            // The count includes this response, so the first 401 gives 1. A
                            // request is therefore retried at most twice before null ends it with
                            // the third 401.
                            if (responseCount(response) >= 3) {
                                return null; // If we've failed 3 times, give up.
                            }

                            // Cleared before the fetch, so a failed fetch makes getToken reload
                            // the stored preference instead of reusing this value.
                            mToken = null;
                            String login = Security.getUsername();    //用户名
                            String password = Security.getPassword();// 密码
                            // Credentials.basic builds an HTTP Basic header value from the two
                            // strings.
                            String credential = Credentials.basic(login, password);

                            RequestBody formBody = new FormEncodingBuilder()
                                    .add("grant_type", "client_credentials")
                                    .build();

                            // Posts grant_type=client_credentials with the Basic credentials to
                            // the token endpoint.
                            Request request = new Request.Builder()
                                    .post(formBody)
                                    .url("https://api.autorepair.example/oauth/token")
                                    .header("Authorization", credential)
                                    .build();
                            try {
                                // execute blocks this thread, which is still holding the class
                                // lock, until the token reply or an error arrives.
                                Response tmpResponse = getOkHttpClient().newCall(request).execute();

                                // Only a successful reply updates the token. An error status, a
                                // network failure or a parse error leaves mToken null.
                                if (tmpResponse.isSuccessful()) {
                                    ResponseBody responseBody = tmpResponse.body();
                                    //将返回值转化成字符串
                                    String str = responseBody.string();
                                    Gson gson = new Gson();

                                    //利用Gson将json类型的数据转换为JavaBean对象
                                    TokenEntity jsonResult = gson.fromJson(str, TokenEntity.class);
                                    // The "bearer " prefix makes the stored value a complete
                                    // Authorization value; setToken saves it to preferences and to
                                    // mToken.
                                    String token = "bearer " + jsonResult.getAccess_token();
                                    setToken(jsonResult, token);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Starts from the request that drew the 401, as it left the
                            // interceptor.
                            Request originalRequest = response.request();
                            Request.Builder builder = originalRequest.newBuilder().addHeader("X-Resource-Version", "1");
                            if (originalRequest.isHttps()) {
                                // header replaces any Authorization already present with the
                                // cached token, which is sent only over HTTPS, as in the
                                // interceptor.
                                builder.header("Authorization", getToken());
                            }
                            if (null != originalRequest.body()) {
                                //保留原来的请求方法
                                builder.method(originalRequest.method(), originalRequest.body());
                            }
                            // OkHttp sends the returned request as a follow-up, and its response
                            // links back through priorResponse, which responseCount counts.
                            return builder.build();
                        }

                    }
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    //鉴权的时候使用
    private int responseCount(Response response) {
        // Counts this response plus each earlier one: a 401 on the second retry has two prior
        // responses and gives 3.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }


    /**
     * 获取Token值
     */
    private String getToken() {
        // Returns the in-memory token, or loads it from KEY_EXPIRES_IN when it is empty; with
        // nothing stored the result is null.
        synchronized (HttpProviderShenzhen.class) {
            if (TextUtils.isEmpty(mToken)) {


                mToken = PrefsUtil.getString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), PrefsUtil.KEY_EXPIRES_IN, null);
            }
            return mToken;
        }
    }

    /**
     * 将token值缓存已备下次使用
     */
    private void setToken(TokenEntity tokenEntity, String access_token) {
        // Saved with commit so getToken can reload it after mToken is cleared; tokenEntity is not
        // read.
        PrefsUtil.putString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), PrefsUtil.KEY_EXPIRES_IN, access_token);
        mToken = access_token;
    }

}
