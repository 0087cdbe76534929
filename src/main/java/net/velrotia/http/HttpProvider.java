/*
 * Keeps one shared OkHttp client that sends requests asynchronously and is configured once, when
 * the single instance is built. Every request passes through an interceptor. The interceptor can
 * move the request to the server named by the BACKEND_PROPERTY system property, and it adds client
 * headers, the app version and, over HTTPS, a stored user token. When the server asks for
 * authentication, the authenticator reads an unauthorStatus header and may log the user out
 * through LoginUtil, found by reflection, but it never retries. enqueue sets the Context that the
 * interceptor reads preferences through, so it must run before requests reach the interceptor.
 */
package net.velrotia.http;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class HttpProvider {

    /**
     * System property with the address (scheme://host:port) of the one server that takes every
     * request in place of the host the code names; unset, requests go where the code says.
     */
    public static final String BACKEND_PROPERTY = "velrotia.backend";

    /**
     * Built once in the constructor and used by enqueue and cancelRequest, so the timeouts, the
     * interceptor and the authenticator apply to every call made through it.
     */
    private OkHttpClient okHttpClient;
    private static HttpProvider instance;
    /**
     * Filled by getBaseUrl on its first call and then returned whatever url later calls pass.
     */
    private static String baseUrl;

    /**
     * The text "unknown" marks a version not read yet. enqueue retries the lookup until it
     * succeeds, and until then the version header carries this text.
     */
    private String version = "unknown";
    /**
     * Set by enqueue, or by getToken when it is null. The interceptor reads SharedPreferences
     * through it.
     */
    private Context context;
    /**
     * In-memory copy written by setToken and loaded lazily by getToken from the KEY_EXPIRES_IN
     * preference.
     */
    private String mToken;

    private HttpProvider() {
        okHttpClient = new OkHttpClient();
        // Configures the client before the instance is handed out, so no call can run without the
        // interceptor and the authenticator.
        setOkHttpClient(okHttpClient);


    }

    /**
     * @return single instance
     */
    public static synchronized HttpProvider getInstance() {
        // The synchronized method keeps two threads from each building a client on first use.
        if (null == instance) {
            instance = new HttpProvider();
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
        // Overwrites the shared context on every call, so the latest caller's Context is the one
        // the interceptor uses for all requests in flight.
        this.context = context;
        if (version.equals("unknown")) {
            try {
                // A failed lookup is swallowed and leaves "unknown", so the next enqueue tries
                // again.
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {

            }
        }

        // Returns at once; callBack is invoked from OkHttp's worker thread when the response or
        // the failure arrives.
        okHttpClient.newCall(req).enqueue(callBack);
    }

    /**
     * 取消一个请求
     *
     * @param requestFlag
     */
    public void cancelRequest(Object requestFlag) {
        // Cancels the queued or running calls whose request carries this object as its tag.
        okHttpClient.cancel(requestFlag);

    }

    private void setOkHttpClient(OkHttpClient okHttpClient) {
        try {
            // Both timeouts are 60 000 ms, which is one minute for connecting and one minute for
            // each read.
            okHttpClient.setConnectTimeout(60000, TimeUnit.MILLISECONDS);
            okHttpClient.setReadTimeout(60000, TimeUnit.MILLISECONDS);

            // Application interceptor: it runs once per call, on the request as the caller built
            // it, before any authenticator follow-up.
            okHttpClient.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    originalRequest.urlString();

                    // toBackend replaces only the scheme, host and port, keeping the path and
                    // query. X-Resource-Version is added rather than set, so an existing header
                    // with that name stays alongside it.
                    Request.Builder builder = originalRequest.newBuilder().url(toBackend(originalRequest.urlString())).addHeader("X-Resource-Version", "1");
                    if (null != originalRequest.body()) {
                        //保留原来的请求方法
                        builder.method(originalRequest.method(), originalRequest.body());
                    }

                    //通过Builder设置请求头
                    builder.addHeader("clienttype", "android");
                    builder.addHeader("systemtype", "supplier");
                    builder.addHeader("version", version);
                    // Read from preferences on each request, so a token saved after login applies
                    // to the next call. A missing key gives "" and no token header.
                    String userToken = PrefsUtil.getString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), "userToken", "");
                    // The bearer token goes only on HTTPS requests, and is sent under the header
                    // name ProxyAuthorization.
                    if (!TextUtils.isEmpty(userToken) && originalRequest.isHttps()) {
                        builder.addHeader("ProxyAuthorization", "Bearer " + userToken);
                    }
                    return chain.proceed(builder.build());
                }
            });


            // OkHttp calls authenticate on a 401 response; returning null ends the call with that
            // response.
            okHttpClient.setAuthenticator(new Authenticator() {
                @Override
                public Request authenticateProxy(Proxy proxy, Response response) {

                    return null;
                }

                @Override
                public Request authenticate(Proxy proxy, Response response) {

                    // Acts only when unauthorStatus is present and is not "10001". A missing
                    // header or "10001" changes nothing.
                    if (!TextUtils.isEmpty(response.header("unauthorStatus")) && !TextUtils.equals("10001", response.header("unauthorStatus"))) {

                        try {
                            // Status "49997" calls LoginUtil.loginOutAccount and any other status
                            // calls loginOut. Both are looked up by name at run time, so a missing
                            // class or method is only printed.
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
                    }
                    return null;
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The url with its scheme, host and port replaced by the BACKEND_PROPERTY server, if one is set.
     */
    static String toBackend(String url) {
        // Read on every call, so setting or clearing the property affects the next request.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (TextUtils.isEmpty(backend)) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return backend + (path < 0 ? "" : url.substring(path));
    }

    //计算同一请求已经失败的次数
    private int responseCount(Response response) {
        // Counts this response plus each earlier one linked through priorResponse. A response
        // reached after two earlier attempts gives 3.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }


    /**
     * @param url 请求的url
     * @return 请求的url的前缀
     */
    private static String getBaseUrl(String url) {

        // Decided once: later calls return the cached value even for a different url.
        if (baseUrl == null) {
            if (url.startsWith("https://testapi")) {
                baseUrl = "https://testapi.partsmall.example:9443";
            } else {

                try {
                    // Reads the static BASE_URL field by reflection. Any failure, such as the
                    // class being absent, falls back to a fixed address.
                    Class<?> clazz = Class.forName("net.velrotia.supplier.application.Url.Supplier");
                    Field field = clazz.getDeclaredField("BASE_URL");
                    baseUrl = (String) field.get(null);
                } catch (Exception e) {
                    baseUrl = "https://api.carparts.example";
                }
            }
        }

        return baseUrl;
    }

    /**
     * 获取Token值
     */
    private String getToken() {
        // Without a Context from enqueue, this fetches one from the application's static
        // getInstance by reflection. Failures are printed and context stays null.
        if (context == null) {

            try {
                Class<?> clazz = Class.forName("net.velrotia.supplier.application.SupplierApplication");
                Method m = clazz.getMethod("getInstance");
                context = (Context) m.invoke(null);

            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
        // The class lock keeps the lazy load and the return of mToken together. An empty cache is
        // refilled from the KEY_EXPIRES_IN preference, which defaults to "".
        synchronized (HttpProvider.class) {
            if (TextUtils.isEmpty(mToken)) {
                mToken = PrefsUtil.getString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), PrefsUtil.KEY_EXPIRES_IN, "");
            }
            return mToken;
        }
    }

    /**
     * 将token值缓存已备下次使用
     */
    private void setToken(TokenEntity tokenEntity, String access_token) {
        // commit writes synchronously before the in-memory copy is updated; tokenEntity is not
        // read.
        PrefsUtil.putString(context.getSharedPreferences(PrefsUtil.PREFS_NAME, Context.MODE_PRIVATE), PrefsUtil.KEY_EXPIRES_IN, access_token);
        mToken = access_token;
    }

}
