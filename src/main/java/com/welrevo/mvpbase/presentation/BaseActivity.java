/*
 * Base activity for Mosby MVP screens. onCreate inflates the subclass layout, binds ButterKnife
 * fields and records the activity in a static list; onDestroy undoes both and dismisses the
 * loading dialog. The toast and progress-dialog methods implement the hint view interface, and
 * each resource-id overload resolves the string before delegating to the String form. Helpers
 * start activities by class, check the camera permission and external storage, and finish every
 * recorded activity.
 */
package com.welrevo.mvpbase.presentation;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：加载布局、绑定控件、吐司、加载框、权限检查，并记录存活的页面
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements ActivityHintView {

    /**
     * Request code passed with the camera permission request; a subclass's
     * onRequestPermissionsResult can match the answer against it.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA_CODE = 0xCA; //相机权限

    /**
     * 存活的页面，onCreate加入，onDestroy移除
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * 整个页面共用一个加载框
     */
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // the inflated content.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Added only after the layout and binding succeed, so a failed setup never leaves the
        // activity in the list.
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so removeAllActivity will not try to finish an activity
        // that is already destroyed.
        activities.remove(this);
        // Dismisses a dialog that is still showing so it is not left attached to a destroyed
        // window.
        hideProgressDialogIfShowing();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        // A null or empty message shows nothing, and so does a resource string that resolves to
        // empty text.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showProgressDialog(String msg) {
        // The first call builds the dialog; touching outside it cannot cancel it, so only
        // hideProgressDialogIfShowing closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // A repeated call while the dialog is showing only replaces its message and does not show
        // it again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId));
    }

    @Override
    public void hideProgressDialogIfShowing() {
        // Safe to call before any dialog exists or after it has closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 有相机权限返回true；没有则申请权限并返回false
     */
    protected boolean checkCameraPerm() {
        // Returns at once when the permission is already granted; no request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is answered asynchronously, so the caller gets false now and must retry from
        // the permission result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA_CODE);
        return false;
    }

    /**
     * SD卡可用返回true，否则提示并返回false
     */
    protected boolean checkSDcard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        // This toast message is the user-visible sign that storage is unavailable; callers need
        // only test the return value.
        showToast("SD卡不可用");
        return false;
    }

    /**
     * 关闭所有存活的页面，包括当前页面
     */
    protected void removeAllActivity() {
        // Loops over a copy so that removals made by onDestroy while activities finish cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
