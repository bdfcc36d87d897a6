/*
 * Turns a failure from a request into an ErrorMessage whose Runnable shows a short toast naming
 * the kind of failure; every error is logged first.
 */
package com.garletro.modelhouses.http;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成提示信息；页面已销毁（context为null）时不提示
 */
public class ThrowableToErrorMessage {

    public static ErrorMessage toErrorMessage(Throwable e, final Context context) {
        JLog.e(e);
        // With no context the ErrorMessage carries no Runnable, so nothing is shown.
        if (context == null) {
            return new ErrorMessage(null);
        }
        final String msg;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 401 gets the sign-in-again text; any other HTTP code is shown in brackets, e.g. 500
            // gives 服务器异常(500).
            msg = code == 401 ? "登录已失效，请重新登录" : "服务器异常(" + code + ")";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            msg = "请求失败，请稍后重试";
        }
        // The toast is only made when the Runnable runs, so the caller decides when, and whether,
        // it appears.
        return new ErrorMessage(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
