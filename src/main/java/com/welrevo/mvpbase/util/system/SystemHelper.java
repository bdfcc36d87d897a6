/*
 * Package-private contract for setting an activity's status-bar light mode.
 */
package com.welrevo.mvpbase.util.system;

import android.app.Activity;

interface SystemHelper {
    boolean setStatusBarLightMode(Activity activity, boolean dark);


}
