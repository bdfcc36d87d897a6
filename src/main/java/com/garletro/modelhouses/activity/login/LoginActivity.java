/*
 * Login screen: the user name and password typed in are trimmed and passed to the presenter. When
 * the presenter reports a successful response, the credentials, the serialized user and the user
 * id are stored in shared preferences, the push alias is set, and the home tab screen replaces
 * this one. When started with the isExit extra, it refills the user name stored by an earlier
 * login. Back presses are intercepted, so two presses within two seconds are needed to quit.
 */
package com.garletro.modelhouses.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.forgetpwd.ForgetPwdActivity;
import com.garletro.modelhouses.base.BaseCQActivity;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.KeyBoardSoftTools;
import com.garletro.modelhouses.utils.SpUtils;

/**
 * 登陆
 */
public class LoginActivity extends BaseCQActivity<LoginContract.View, LoginContract.Presenter>
        implements LoginContract.View {

    @Bind(R.id.edit_username_login)
    EditText editUsername;
    @Bind(R.id.edit_pwd_login)
    EditText editPwd;
    @Bind(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;

    public static final String ACTION_KEY_LOGIN_SUCCESS = "com.wsd.yjx.user.login.success";

    @Override
    protected int getLayoutResId() {
        KeyBoardSoftTools.assistActivity(findViewById(android.R.id.content));
        return R.layout.activity_login;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(Injection.provideLoginUseCase());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取退出状态
        boolean isExit = getIntent().getBooleanExtra("isExit", false);
        // The name comes from the "USERNAME" preference written in onLoginSuccess; with no stored
        // value the field gets the empty default.
        if (isExit) {
            editUsername.setText(SpUtils.getInstance().getStringValue("USERNAME", ""));
        }
    }


    @OnClick({R.id.txt_forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_forget_pwd: // 忘记密码
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.btn_login: // 登陆按钮
                // Both fields are trimmed, so surrounding spaces are neither validated nor sent.
                getPresenter().doLogin(editUsername.getText().toString().trim(),
                        editPwd.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 退出提示
     */
    private long exitTime = 0;
    /**
     * Back never reaches super, so the default back handling is skipped and only exit() can close
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // exitTime starts at 0, so the first press always shows the hint. A second press 1500 ms
        // later finishes and ends the process, while one at 2500 ms only shows the hint again and
        // restarts the two-second window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process, not only this activity.
            System.exit(0);
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onLoginSuccess(HttpResponse<UserInfo> response) {
        UserInfo userInfo = response.getResult();
        // Only a result with a non-empty user id is stored; otherwise nothing is saved, but
        // IsFirst is still cleared and navigation still happens below.
        if (userInfo != null &&
                !TextUtils.isEmpty(userInfo.getUserId())) {
            SpUtils.getInstance().saveStringToSp("USERNAME", editUsername.getText().toString().trim());
            SpUtils.getInstance().saveStringToSp("PASSWORD", editPwd.getText().toString().trim());
            SpUtils.getInstance().saveStringToSp("LOGIN", new Gson().toJson(userInfo));
            SpUtils.getInstance().saveStringToSp("USERID", userInfo.getUserId());
            // The push alias is the same user id stored under "USERID".
            JPushInterface.setAlias(this, userInfo.getUserId(), null);
        }
        SpUtils.getInstance().saveBoolenTosp("IsFirst", false);
        startActivity(HomeTabActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();

    }
}
