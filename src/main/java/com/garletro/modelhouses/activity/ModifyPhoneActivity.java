/*
 * Walks the user through changing the account phone number in three steps on one screen: confirm
 * the current number, enter an SMS code sent to it, then enter the new number. Which step is
 * showing is decided only by view visibilities, and onViewClicked reads llCurrPhone's visibility
 * to choose the action. The presenter reports back through the onGetVerifyCodeSuccess,
 * onCheckVerifyCodeSuccess and onUpdateMobileSuccess callbacks, each of which moves the screen
 * forward. After a successful change, the new number is written into mUserInfo and saved as JSON
 * under "LOGIN", so the stored copy matches the server.
 */
package com.garletro.modelhouses.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.modifyPhone.ModifyPhoneContract;
import com.garletro.modelhouses.activity.modifyPhone.ModifyPhonePresenter;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.RxCountDown;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.FocusPhoneCode;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneContract.View,ModifyPhoneContract.Presenter> implements ModifyPhoneContract.View,FocusPhoneCode.InputFinishListener{
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.ll_default_update_mobile)
    LinearLayout llDefaultUpdateMobile;
    @Bind(R.id.ll_curr_phone)
    LinearLayout llCurrPhone;
    @Bind(R.id.txt_curr_phone)
    TextView txtCurrPhone;
    @Bind(R.id.btn_do_modify)
    Button btn_modify;
    @Bind(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @Bind(R.id.txt_send_phone)
    TextView txtSendPhone;
    @Bind(R.id.edit_verify_code)
    FocusPhoneCode editVerifyCode;
    @Bind(R.id.txt_count_down)
    TextView txtCountDown;
    @Bind(R.id.ll_input_new_phone)
    LinearLayout llInputNewPhone;
    @Bind(R.id.ll_hint_modify)
    LinearLayout llHintModify;
    @Bind(R.id.edit_new_phone)
    EditText editNewPhone;
    @Bind(R.id.txt_bottom_hint_curr_phone)
    TextView txtBottomHintCurrPhone;
    @Bind(R.id.ll_modify_success)
    LinearLayout llmodifySuccess;
    @Bind(R.id.txt_count_down_modify_success)
    TextView TxtmodifySuccessCountdown;

    /**
     * Holds only the most recent countdown. Starting a new countdown replaces the reference, so
     * onDestroy can cancel only that last one.
     */
    private Subscription subscription;
    /**
     * Comes from the launching intent. onUpdateMobileSuccess changes its mobile and saves it, so
     * it always holds the number shown on screen.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_modify_phone);
        // The launching intent must carry a UserInfo under "userInfo", because getMobile is called
        // on it on the next line with no null check.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        txtCurrPhone.setText(mUserInfo.getMobile());
        editVerifyCode.setInputFinishListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_phone;
    }

    @NonNull
    @Override
    public ModifyPhonePresenter createPresenter() {
        // Gives the presenter the three use cases it needs, one per step: sending the code,
        // checking the code and updating the number.
        return new ModifyPhonePresenter(Injection.provideCodeUseCase(),Injection.provideCheckVerifyCodeUseCase(),Injection.provideModifyPhoneUseCase());
    }

    @OnClick({R.id.btn_do_modify, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // llCurrPhone is VISIBLE only on the first step, so a press there sends a code to the
            // current number. Otherwise the press is taken as the final submit, which passes the
            // current number, the typed new number and the user id.
            case R.id.btn_do_modify:
                //默认修改界面
                if(llCurrPhone.getVisibility() == View.VISIBLE) {
                    //修改原始联系方式
                    showVerifyCodeLayout();
                    //获取验证码
                    getPresenter().getVerifyCode(txtCurrPhone.getText().toString().trim());
                    return;
                }
                //输入新的联系方式点击修改
                getPresenter().updateMobile(txtCurrPhone.getText().toString().trim(),editNewPhone.getText().toString().trim(),mUserInfo.getUserId());

                break;
            case R.id.lay_back:
                //默认修改界面返回，直接关闭
                if(llCurrPhone.getVisibility() == View.VISIBLE){
                    // Only showInputNewMobileLayout sets llCurrPhone to GONE, so it still reads
                    // VISIBLE on the code-entry screen. Pressing back there therefore closes the
                    // activity instead of returning to the first step.
                    finish();
                    return;
                }
                //其他修改界面返回，回到默认修改界面
                showCurrPhoneLayout();

                break;
        }
    }

    //显示默认修改界面
    private void showCurrPhoneLayout(){
        // Hides every step panel before showing the first step's panels, so it works from any
        // step. Both back navigation and the end of the success countdown call it.
        llmodifySuccess.setVisibility(View.GONE);
        llInputNewPhone.setVisibility(View.GONE);
        llHintModify.setVisibility(View.GONE);
        llVerifyCode.setVisibility(View.GONE);

        llDefaultUpdateMobile.setVisibility(View.VISIBLE);
        llCurrPhone.setVisibility(View.VISIBLE);
    }

    //显示验证码修改界面
    private void showVerifyCodeLayout(){
        // Leaves llCurrPhone's own visibility unchanged. Only its parent panel is hidden.
        llDefaultUpdateMobile.setVisibility(View.GONE);
        llVerifyCode.setVisibility(View.VISIBLE);
        txtSendPhone.setText(mUserInfo.getMobile());
    }

    //显示输入新手机号界面
    private void showInputNewMobileLayout(){
        // This is the only place llCurrPhone is set to GONE, which switches the modify button into
        // submit mode.
        llVerifyCode.setVisibility(View.GONE);

        llDefaultUpdateMobile.setVisibility(View.VISIBLE);
        llCurrPhone.setVisibility(View.GONE);
        llInputNewPhone.setVisibility(View.VISIBLE);
        llHintModify.setVisibility(View.VISIBLE);
        // The hint is the label string followed by the current mobile from mUserInfo.
        txtBottomHintCurrPhone.setText(getString(R.string.str_hint_curr_phone)+mUserInfo.getMobile());
    }


    @Override
    public Context getActivityContext() {
        return this;
    }


    //获取验证码成功，开启倒计时
    @Override
    public void onGetVerifyCodeSuccess() {
        // Starts a 60-step resend countdown once the code has been sent. doOnSubscribe runs before
        // the first tick, so the code field becomes focusable and the timer text appears right
        // away.
        subscription = RxCountDown.countdown(60).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                editVerifyCode.setFocusable(true);
                txtCountDown.setVisibility(View.VISIBLE);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                txtCountDown.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                // Pads single digits to two places, so 7 shows as "00:07" followed by the
                // countdown suffix string, and 42 shows as "00:42".
                txtCountDown.setText("00:" + (integer < 10 ? "0" + integer : "" + integer) + getString(R.string.str_count_down));
            }
        });
    }

    //完成验证码输入，进行验证
    @Override
    public void onInputFinish() {
        // Checks the entered code against the current number shown on the first step, not against
        // the new number.
        getPresenter().checkVerifyCode(txtCurrPhone.getText().toString().trim(),editVerifyCode.getPhoneCode(),mUserInfo.getUserId());
    }

    //验证成功，显示更改手机号码界面
    @Override
    public void onCheckVerifyCodeSuccess() {
        showInputNewMobileLayout();
    }

    //更新手机号成功,展示成功界面
    @Override
    public void onUpdateMobileSuccess() {
        txtCurrPhone.setText(editNewPhone.getText().toString().trim());
        mUserInfo.setMobile(editNewPhone.getText().toString().trim());
        // The in-memory user and the "LOGIN" preference are updated before the success panel
        // appears, so the stored login data already holds the new number.
        SpUtils.getInstance().saveStringToSp("LOGIN", new Gson().toJson(mUserInfo));
        //展示成功信息，并开启倒计时，三秒后自动关闭
        subscription = RxCountDown.countdown(3).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                llmodifySuccess.setVisibility(View.VISIBLE);
            }
        }).subscribe(new Subscriber<Integer>() {
            // When the 3-step countdown ends, the screen resets to the first step. txtCurrPhone
            // now shows the new number there.
            @Override
            public void onCompleted() {
                //自动关闭，回到默认修改界面
                showCurrPhoneLayout();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {

                // A remaining value of 3 shows as "03s" followed by the close-message string.
                TxtmodifySuccessCountdown.setText((integer < 10 ? "0" + integer : "" + integer) + "s"+getString(R.string.str_count_down_close));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running, so its callbacks do not touch views after the
        // activity is destroyed.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
