/*
 * Wires the login screen's views into a LoginActivity. bind looks up the two text fields, the
 * forgot-password label and the login button by resource id, casts each into the matching field,
 * and routes clicks on the label and the button to the same onViewClicked method. unbind clears
 * the four fields so the activity no longer holds the views.
 */
package com.garletro.modelhouses.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.modelhouses.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so the
        // layout must contain all four views.
        view = finder.findRequiredView(source, R.id.edit_username_login, "field 'editUsername'");
        target.editUsername = finder.castView(view, R.id.edit_username_login, "field 'editUsername'");
        view = finder.findRequiredView(source, R.id.edit_pwd_login, "field 'editPwd'");
        target.editPwd = finder.castView(view, R.id.edit_pwd_login, "field 'editPwd'");
        view = finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'onViewClicked'");
        target.txtForgetPwd = finder.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editUsername = null;
        target.editPwd = null;
        target.txtForgetPwd = null;
        target.btnLogin = null;
    }
}
