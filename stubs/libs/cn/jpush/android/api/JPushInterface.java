package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface. The push service is not rebuilt: setAlias only records the
 * alias last set (alias, "" once cleared at log-out) and does nothing else.
 */
public class JPushInterface {

    public static String alias;

    /**
     * callback: the callers pass null; no push service answers here.
     */
    public static void setAlias(Context context, String alias, Object callback) {
        JPushInterface.alias = alias;
    }
}
