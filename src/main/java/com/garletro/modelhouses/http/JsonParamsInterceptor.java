/*
 * An OkHttp interceptor that passes each request on unchanged and returns whatever the rest of the
 * chain responds.
 */
package com.garletro.modelhouses.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * json参数拦截器：请求体在各UseCase里已组装成json，这里原样放行
 */
public class JsonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
