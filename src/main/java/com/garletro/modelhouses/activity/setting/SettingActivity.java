/*
 * Settings screen that opens the password screen, goes back, or logs out through
 * LoginOutPresenter. Logout sends the user id stored under "USERID". On success, the screen clears
 * the push alias, shows a toast, opens login with an isExit flag, and closes the remaining
 * screens, including HomeTabActivity.
 */
package com.garletro.modelhouses.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.App;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.login.LoginActivity;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

public class SettingActivity extends BaseActivity<LoginOutContract.View, LoginOutContract.Presenter> implements LoginOutContract.View {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rl_pwd_setting)
    RelativeLayout rlPwdSetting;
    @Bind(R.id.btn_login_out)
    Button btnLoginOut;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    @NonNull
    public LoginOutPresenter createPresenter() {
        return new LoginOutPresenter(Injection.provideLoginOutUseCase());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_setting));
    }

    @OnClick({R.id.rl_pwd_setting, R.id.btn_login_out, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pwd_setting:
                // Opens the password screen without finishing this one, so back returns to
                // settings.
                startActivity(ResetPwdActivity.class);
                break;
            case R.id.btn_login_out:
                // With no stored id, the empty default is sent as the user id; nothing is checked
                // before the request.
                getPresenter().loginOut(SpUtils.getInstance().getStringValue("USERID",""));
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
    public void onLoginOutSuccess() {
        //清除别名
        JPushInterface.setAlias(this,"",null);
        showToast(getString(R.string.str_login_out_success));
        Intent intent = new Intent(this, LoginActivity.class);
        // Marks this launch of LoginActivity with isExit set to true.
        intent.putExtra("isExit", true);
        startActivity(intent);
        // After login is started, the other screens are closed; HomeTabActivity is additionally
        // closed by name through App.destoryActivity. Unlike the reset screen, finish is not
        // called here directly.
        removeAllActivity();
        App.destoryActivity("HomeTabActivity");
    }
}
