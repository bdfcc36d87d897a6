/*
 * A thin wrapper over one SharedPreferences file named config, used through a singleton. init must
 * run before any other call, since getSp reads the static context and a null context makes it
 * throw.
 */
package com.garletro.modelhouses.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类。每次调用都重新取SharedPreferences，可在任意线程使用。
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static final SpUtils instance = new SpUtils();

    private static volatile Context appContext;

    /**
     * 由App在启动时传入上下文
     */
    public static void init(Context context) {
        // The application context is kept rather than the passed one, so holding it statically
        // does not keep an activity alive.
        appContext = context.getApplicationContext();
    }

    public static SpUtils getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        return appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * value为null时等同于删除
     */
    public void saveStringToSp(String key, String value) {
        // apply writes to disk in the background, so later reads see the value at once but it may
        // be lost if the process dies before the write.
        getSp().edit().putString(key, value).apply();
    }

    public void saveBoolenTosp(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
