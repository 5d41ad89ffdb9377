// Stand-in for the OkGo HTTP library (com.lzy.okgo): a plain GET, as the app uses it (OkGo.get(url).execute(cb)).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Request;

public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public <C> void execute(AbsCallback<C> callback) {
        OkGo.getInstance().enqueue(new Request.Builder().url(url).get().build(), callback);
    }
}
