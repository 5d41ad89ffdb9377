// Stand-in for the OkGo HTTP library (com.lzy.okgo), callback base: the app overrides onSuccess and
// sometimes onError (calling super.onError) and onAfter; written from those overrides.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the answer into the value handed to onSuccess; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** The request failed (no answer, a non-2xx answer, or an unreadable body); response may be null. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
