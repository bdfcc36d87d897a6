/*
 * Screen for changing the password. It binds the title and password fields, creates a
 * ResetPwdPresenter from the injected use case, and on the reset button reads the stored login
 * record to find the user id. If the repeated new password matches, it passes the old and new
 * passwords to the presenter. When the presenter reports success, it opens the login screen and
 * closes the other screens, so the user must sign in again.
 */
package com.garletro.modelhouses.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.login.LoginActivity;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

public class ResetPwdActivity extends BaseActivity<ResetPwdContract.View, ResetPwdContract.Presenter> implements ResetPwdContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.edit_oldpwd)
    EditText editOldpwd;
    @Bind(R.id.edit_newpwd)
    EditText editNewpwd;
    @Bind(R.id.edit_again_pwd)
    EditText editAgainPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    @NonNull
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(Injection.provideResetPwdUseCase());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_pwd_setting));
    }

    @OnClick({R.id.btn_reset_pwd, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_pwd:
                // Requires a login record saved under "LOGIN" as UserInfo JSON; the user id is
                // parsed from it again on every click.
                UserInfo userInfo = new Gson().fromJson(SpUtils.getInstance().getStringValue("LOGIN", ""), UserInfo.class);
                // The repeated new password must match the new password, or nothing is sent.
                if (!editNewpwd.getText().toString().trim().equals(editAgainPwd.getText().toString().trim())) {
                    showToast(R.string.error_password_not_same);
                    break;
                }
                // Both inputs are trimmed before validation. For example, "  abc123 " becomes
                // "abc123" (six characters), which passes the length check, while a new password
                // made only of spaces counts as empty.
                getPresenter().resetPwd(
                        userInfo.getUserId(),
                        editOldpwd.getText().toString().trim(),
                        editNewpwd.getText().toString().trim());
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onResetPwdSuccess() {
        // The login screen is started first, then removeAllActivity and finish close the remaining
        // screens, leaving login on top.
        startActivity(new Intent(this.getActivityContext(), LoginActivity.class));
        removeAllActivity();
        finish();
    }
}
