// Stand-in for the OkGo HTTP library (com.lzy.okgo), entry point: written from the app's calls
// (OkGo.post/get(url)...execute(callback), OkGo.getInstance().cancelTag(tag)); hands the requests to OkHttp
// and delivers the callbacks on the Android main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Handler mainHandler;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /**
     * For tests: true when no request is queued or running. A finished request has already posted its
     * callback to the main looper, so running that looper afterwards delivers every answer.
     */
    public static boolean isIdle() {
        return INSTANCE.okHttpClient.dispatcher().runningCallsCount() == 0
                && INSTANCE.okHttpClient.dispatcher().queuedCallsCount() == 0;
    }

    /** Cancels the queued and running requests made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Runs the request on OkHttp's dispatcher; the converted answer reaches the callback on the main thread. */
    public <T> void enqueue(Request request, final AbsCallback<T> callback) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (call.isCanceled()) return;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.convertSuccess(response);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        }
                    });
                } catch (final Exception e) {
                    if (call.isCanceled()) return;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                            callback.onAfter(null, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Runnable r) {
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
