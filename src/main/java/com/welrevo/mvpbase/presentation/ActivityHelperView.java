/*
 * Lets a presenter ask its view for the Context of the page.
 */
package com.welrevo.mvpbase.presentation;

import android.content.Context;

/**
 * 提供页面上下文
 */
public interface ActivityHelperView {

    Context getActivityContext();
}
