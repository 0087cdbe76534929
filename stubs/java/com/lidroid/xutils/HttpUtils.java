package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.velrotia.http.HttpProvider;

/**
 * Stand-in for xUtils 2's HttpUtils (not served by a registry): only download(url, target,
 * callback), done with the app's OkHttp client (so the velrotia.backend setting applies) and
 * reported on the main thread.
 */
public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing and reports no progress; xUtils' download returns an HttpHandler for
     * cancelling and calls onStart and onLoading on the callback.
     */
    public void download(String url, final String target, final RequestCallBack<File> callback) {
        Request request = new Request.Builder().url(url).build();
        HttpProvider.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                fail(new HttpException(e.getMessage()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    fail(new HttpException("code:" + response.code()));
                    return;
                }
                File file = new File(target);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    fail(new HttpException(e.getMessage()));
                    return;
                }
                final ResponseInfo<File> info = new ResponseInfo<>(file);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(info);
                    }
                });
            }

            private void fail(final HttpException error) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(error, error.getMessage());
                    }
                });
            }
        });
    }
}
