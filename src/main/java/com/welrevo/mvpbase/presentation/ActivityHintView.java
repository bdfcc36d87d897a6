/*
 * Lets a presenter show toasts and a progress dialog on its view, by text or by string resource.
 */
package com.welrevo.mvpbase.presentation;

/**
 * 页面提示：吐司和加载框
 */
public interface ActivityHintView {

    void showToast(String msg);

    void showToast(int resId);

    void showProgressDialog(String msg);

    void showProgressDialog(int resId);

    void hideProgressDialogIfShowing();
}
