/*
 * Initializes the preferences helper and the utility library when the process starts. It also
 * keeps a static map from names to activities, so that one screen can finish another screen later
 * by name.
 */
package com.garletro.modelhouses;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 程序入口：初始化工具库，并按名字记录需要在别处关闭的页面
 */
public class App extends Application {

    /**
     * Each name holds one entry. Registering a second activity under a name already in use
     * replaces the first one, and the first can then no longer be finished through this map.
     */
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.init(this);
        Utils.init(this); //拨打电话等工具类使用
    }

    /**
     * 记录要关闭的页面
     */
    public static void addDestoryActivity(Activity activity, String name) {
        destoryMap.put(name, activity);
    }

    /**
     * 关闭指定名字的页面，没有记录时什么都不做
     */
    public static void destoryActivity(String name) {
        Activity activity = destoryMap.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }
}
