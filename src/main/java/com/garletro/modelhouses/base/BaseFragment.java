/*
 * Base class for MVP fragments. A subclass only provides the layout id. onCreateView inflates that
 * layout, stores it in mRootView and binds views, and onDestroyView dismisses any open dialog
 * before the view is torn down.
 */
package com.garletro.modelhouses.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

/**
 * Fragment基类：加载布局、绑定控件、吐司和加载框。
 * 网络回调可能在页面脱离后才到，所以没有Activity时什么都不做。
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements ActivityHintView {

    /**
     * Set in onCreateView. Subclasses call findViewById on it from onViewCreated onwards.
     */
    protected View mRootView;

    /**
     * Created on first use and then reused, so a fragment never has more than one progress dialog.
     */
    private ProgressDialog progressDialog;

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment manager adds the view to
        // the container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog is not left showing over a screen that no
        // longer exists.
        hideProgressDialogIfShowing();
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped without showing anything.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int resId) {
        if (getActivity() != null) {
            showToast(getActivity().getString(resId));
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Only touches outside the dialog are blocked. The Back key can still cancel it,
            // because ProgressDialog is cancelable by default.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Repeated calls only update the message and never open a second dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showProgressDialog(int resId) {
        if (getActivity() != null) {
            showProgressDialog(getActivity().getString(resId));
        }
    }

    @Override
    public void hideProgressDialogIfShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
