/*
 * Runs on every request of the shared client: it adds the stored token header, buffers and logs
 * the response body, and when the body or status marks the token as invalid it logs in again with
 * the saved account and repeats the request once. After each exchange it stores the Authorization
 * header of a successful response and remembers the login URL that later re-logins post to. All of
 * this state lives in SpUtils under AuthToken, LOGIN_URL, USERNAME and PASSWORD.
 */
package com.garletro.modelhouses.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.garletro.modelhouses.api.UserApi;
import com.garletro.modelhouses.utils.SpUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    /**
     * Overwritten on each response, so it only carries the header of the latest exchange.
     */
    private String authToken;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        final String reqUrl = request.url().toString();

        try {
            // If reading the preference throws, the request continues without the two headers.
            String sign = SpUtils.getInstance().getStringValue("AuthToken", "");
            request = builder
                    .addHeader("Authorization", sign)
                    .addHeader("Accept-sucker", "sucker")
                    .build();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Response response = chain.proceed(request);
        if (null != response) {
            if (null != response.body()) {
                //读取缓冲区副本，避免消耗response body
                response.body().source().request(Long.MAX_VALUE); //先把body读进缓冲区
                String bodyStr = response.body().source().buffer().clone().readString(Charset.forName("UTF-8"));
                Log.e("###接口###" + request.url().toString() + "的数据返回：=====", bodyStr);
                //判断token是否有效
                if (isTokenInvalid(bodyStr) || response.code() == 400 || response.code() == 401 || response.code() == 409 || response.code() == 50018)
                    response = handleToken(chain, request, response);

            }
            //存储token
            authToken = response.header("Authorization");
            try {
                // A token is only saved from a 200 response that carries the header. The login URL
                // is kept so handleToken can post to it later, and for the reset-password URL the
                // token just saved is removed again.
                if (response.code() == 200 && null != authToken) {
                    SpUtils.getInstance().saveStringToSp("AuthToken", authToken);
                    if (reqUrl.contains(UserApi.LOGIN_URL_CONTAIN)) {
                        SpUtils.getInstance().saveStringToSp("LOGIN_URL", reqUrl);
                    }
                    if (reqUrl.contains(UserApi.REST_PWD_URL_CONTAIN)) { //直接退出用户
                        SpUtils.getInstance().remove("AuthToken");
                        Log.e("###接口###" + request.url().toString() + "remove toke", "");
                    }
                } else if (reqUrl.contains(UserApi.LOGOUT_URL_CONTAIN) && response.code() == 200) {
                    SpUtils.getInstance().remove("AuthToken");
                    SpUtils.getInstance().remove("IsFirst");
                }
            } catch (Throwable throwable) {
                JLog.e(throwable);
            }
        }
        return response;
    }

    /**
     * token刷新逻辑：用保存的账号重新登录，再带新token重发原请求
     */
    private Response handleToken(Chain chain, Request request, Response response) {
        try {
            // Missing credentials are sent as empty strings.
            Map<String, String> map = new HashMap<>();
            map.put("loginName", SpUtils.getInstance().getStringValue("USERNAME", ""));
            map.put("password", SpUtils.getInstance().getStringValue("PASSWORD", ""));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
            String newUrl = reLoginUrl();
            // Built from the failed response's request, so it keeps that request's headers but
            // switches to the saved login URL and a POST with the credential body.
            Request reLoginRequest = response.request().newBuilder().url(newUrl).post(requestBody).build();
            response.close(); //先关闭上一个响应，才能发起新请求
            Response reLoginResponse = chain.proceed(reLoginRequest);
            String newToken = reLoginResponse.header("Authorization");
            reLoginResponse.close();

            // For the workbench and picture hosts the "Bearer " prefix is stripped, so "Bearer
            // abc" is stored and sent as "abc"; other hosts keep the value as returned.
            if (newToken != null && !TextUtils.isEmpty(newToken)) {
                if (request.url().toString().contains(Injection.BASE_URL_WORKBENCH) ||
                        request.url().toString().contains(Injection.BASE_URL_UPLOAD_PROGRESS_PIC)) {
                    newToken = newToken.replace("Bearer ", "");
                }
                SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
                // Removing before adding ensures the retried request carries a single copy of each
                // header, now with the new token.
                response = chain.proceed(request.newBuilder()
                        .removeHeader("Authorization")
                        .removeHeader("Accept-sucker")
                        .addHeader("Authorization", newToken)
                        .addHeader("Accept-sucker", "sucker")
                        .build());
            } else {
                // With no new token, a 401 with an empty body is returned in place of the closed
                // original.
                response = response.newBuilder()
                        .code(401)
                        .body(ResponseBody.create(response.body().contentType(), "")) //原响应体已关闭
                        .build();
            }
        } catch (Throwable throwable) {
            // On any exception the response held at that point is returned as is.
            throwable.printStackTrace();
        }
        return response;
    }

    private String reLoginUrl() {
        // Returns an empty string when no login URL has been stored yet.
        return SpUtils.getInstance().getStringValue("LOGIN_URL", "");
    }

    private boolean isTokenInvalid(String bodyStr) {
        // Matches either of the two English codes or either of the two Chinese phrases anywhere in
        // the body text.
        return bodyStr.contains("TOKEN_EXPIRE") || bodyStr.contains("TOKEN_INVALID") || bodyStr.contains("登陆已超时") || bodyStr.contains("重新登录");
    }
}
