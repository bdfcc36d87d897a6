/*
 * Screen for resetting a forgotten password with a mobile number and an SMS code. Clicks on the
 * get-code text and the reset button read the trimmed input fields and pass them to the presenter.
 * When the presenter reports that the code was sent, the get-code text becomes a countdown and is
 * not clickable until the countdown completes. When the presenter reports a successful reset, the
 * screen closes. The countdown subscription is held in a field so onDestroy can stop it.
 */
package com.garletro.modelhouses.activity.forgetpwd;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.RxCountDown;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.View, ForgetPwdContract.Presenter> implements ForgetPwdContract.View {


    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.edit_usermobile_resetpwd)
    EditText editUsermobile;
    @Bind(R.id.edit_vercode_resetpwd)
    EditText editVercode;
    @Bind(R.id.txt_get_verify_code)
    TextView txtGetVerifyCode;
    @Bind(R.id.edit_pwd_resetpwd)
    EditText editPwd;
    /**
     * Set only in onGetVerifyCodeSuccess; it stays null until a code has been sent once.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_title_forget_pwd);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }



    @OnClick({R.id.lay_back, R.id.btn_reset_pwd, R.id.txt_get_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_get_verify_code:
                // Only the mobile number is sent here; any checks on it happen in the presenter's
                // use case or on the server.
                getPresenter().getVerifyCode(editUsermobile.getText().toString().trim());
                break;
            case R.id.btn_reset_pwd:
                getPresenter().doForgetPwd(editUsermobile.getText().toString().trim(), editVercode.getText().toString().trim(),
                        editPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // The text is disabled in doOnSubscribe, before the first number arrives, so the user
        // cannot request a second code while the countdown starts.
        subscription = RxCountDown.countdown(60).doOnSubscribe(new Action0() {//方法用于注册一个动作，在订阅发生时得到回调。
            @Override
            public void call() {//call-Observable刚开始就调用它
                txtGetVerifyCode.setClickable(false);
                txtGetVerifyCode.setBackgroundResource(R.drawable.bg_vercode_counting);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // On completion the text, clickability and normal background are restored, so
                // another code can be requested.
                txtGetVerifyCode.setText(getString(R.string.str_get_verify_code));
                txtGetVerifyCode.setClickable(true);
                txtGetVerifyCode.setBackgroundResource(R.drawable.btn_selector_solid);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer number) {
                // Numbers below ten are padded to two digits: 7 shows as "07" and 12 as "12", so
                // the label keeps the same width.
                txtGetVerifyCode.setText("已发送(" + (number < 10 ? "0" + number : number + "") + "s)");
            }
        });
    }

    @Override
    public void onResetPwdSuccess() {
        finish();
    }

    @NonNull
    @Override
    public ForgetPwdContract.Presenter createPresenter() {
        return new ForgetPwdPresenter(Injection.provideGetVerifyCodeUseCase(), Injection.provideForgetPwdUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped here so its callbacks do not touch the views after the activity
        // is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
