package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in for okhttputils 2.6 StringCallback: receives, on the main thread, either the body of a
 * successful reply as text or the error of a failed request. id is the request id, always 0 here.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
