/*
 * Shows the details of one customer passed in through the intent extra "newDistribute" and offers
 * four actions: write a follow-up, call the customer, move the customer to the recycle bin, and go
 * back. onCreate fills the text views and the QR code image from the bean, and keeps the name, rec
 * and list source that the follow-up and removal buttons then pass to AddFollowUpRecordActivity.
 * Calling goes through callPhone, which either dials at once or stores the number in
 * mPendingPhoneNum until onRequestPermissionsResult reports a grant. txtTitle is used right after
 * super.onCreate, so the bound views must already be set by then.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.data.CustomerBean;

/**
 * 待领取，已公海，已战败中的客户详情界面
 */

public class CustomerInfoNewDistributeActivity extends BaseActivity {

    //客户名字
    private String mCustomerName;
    //客户rec
    private String mCustomerRec;
    //从哪个列表进入
    private String activitySource;
    //拨打电话的请求码
    private static final int PERMISSIONS_REQUEST_CALL_PHONE_CODE = 112;
    //客户信息Bean
    private CustomerBean mCustomerBean;
    //等待权限授予后拨打的号码
    private String mPendingPhoneNum = "";

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_info_customer_name)
    TextView txtInfoCustomerName;
    @Bind(R.id.txt_info_service_type)
    TextView txtInfoServiceType;
    @Bind(R.id.txt_cell_phone)
    TextView txtCellPhone;
    @Bind(R.id.txt_tel_phone)
    TextView txtTelPhone;
    @Bind(R.id.txt_qq)
    TextView txtQQ;
    @Bind(R.id.txt_wechat)
    TextView txtWechat;
    @Bind(R.id.imag_zxing_code)
    ImageView imagZxingCode;     //二维码生成显示的地方
    @Bind(R.id.txt_source)
    TextView txtSource;
    @Bind(R.id.txt_remark)
    TextView txtRemark;
    @Bind(R.id.txt_info_follow_up)
    TextView txtInfoFollowUp;
    @Bind(R.id.txt_info_call_phone)
    TextView txtInfoCallPhone;
    @Bind(R.id.txt_info_delete)
    TextView txtInfoDelete;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No presenter logic is used here; the shared BlankPresenter.INSTANCE only satisfies the
        // MVP base class.
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_newdiatribute_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_customer_infor);

        //获取客户信息
        mCustomerBean = (CustomerBean) getIntent().getSerializableExtra("newDistribute");
        // Without the "newDistribute" extra the views stay empty and name, rec and source stay
        // null; the call button then falls through to the no-contact toast.
        if (mCustomerBean == null)
            return;
        mCustomerName = mCustomerBean.getContact_name();
        mCustomerRec = mCustomerBean.getRec();
        activitySource = getIntent().getStringExtra("activitySource");

        //信息填写（展示）
        txtInfoCustomerName.setText(mCustomerName);
        txtInfoServiceType.setText(mCustomerBean.getConsulting_business_name());
        // The cell-phone label shows getTelphone and the tel-phone label shows getContact_mobile;
        // the call button prefers the value shown in txtTelPhone.
        txtCellPhone.setText(mCustomerBean.getTelphone());
        txtTelPhone.setText(mCustomerBean.getContact_mobile());
        txtQQ.setText(mCustomerBean.getQq());
        txtWechat.setText(mCustomerBean.getWechat());
        txtSource.setText(mCustomerBean.getArea_name());
        txtRemark.setText(mCustomerBean.getRemark());

        //二维码展示的显示图片
        if (mCustomerBean.getQrcode() == null || mCustomerBean.getQrcode().equals("")) {
            Glide.with(this).load(R.mipmap.imag_remark).into(imagZxingCode);
        } else {
            Glide.with(this).load(mCustomerBean.getQrcode()).into(imagZxingCode);
        }
    }

    @OnClick({R.id.txt_info_follow_up, R.id.txt_info_call_phone,
            R.id.txt_info_delete, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes activitySource on so the follow-up screen gets the list the customer came
            // from; the removal case below sends it too.
            case R.id.txt_info_follow_up: //写跟进
                Intent intent = new Intent(this, AddFollowUpRecordActivity.class);
                intent.putExtra("customerName", mCustomerName);
                intent.putExtra("customerRec", mCustomerRec);
                intent.putExtra("activitySource", activitySource);
                startActivity(intent);
                break;
            case R.id.txt_info_call_phone://呼叫电话
                String callPhoneNum = "";
                if (mCustomerBean != null) {
                    // Contact mobile wins when non-empty, otherwise the telephone is used.
                    // Example: mobile "" and telephone "12345" dials "12345"; both empty leaves
                    // callPhoneNum as "" and shows the toast.
                    if (!mCustomerBean.getContact_mobile().isEmpty()) {
                        callPhoneNum = mCustomerBean.getContact_mobile();
                    } else {
                        callPhoneNum = mCustomerBean.getTelphone();
                    }
                }
                if (!callPhoneNum.isEmpty()) {
                    callPhone(callPhoneNum);
                } else {
                    showToast("未能获取到该客户的联系方式");
                }
                break;
            case R.id.txt_info_delete://客户放入回收站
                // Removal reuses the follow-up screen, told apart only by isRemoveFollowUp set to
                // true.
                Intent intent_remove = new Intent(this, AddFollowUpRecordActivity.class);
                intent_remove.putExtra("isRemoveFollowUp", true);
                intent_remove.putExtra("customerName", mCustomerName);
                intent_remove.putExtra("customerRec", mCustomerRec);
                intent_remove.putExtra("activitySource", activitySource);
                startActivity(intent_remove);
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }


    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise, if a rationale should be shown
     * (the user has denied before), it shows a toast and opens this app's settings page without
     * remembering the number; else it stores the number in mPendingPhoneNum and asks for the
     * permission, and onRequestPermissionsResult dials it on grant.
     */
    private void callPhone(String phoneNum) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //提示用户为何要这样权限
                Toast.makeText(this, "请授予拨打电话的权限", Toast.LENGTH_LONG).show();
                //打开设置界面，让用户手动开启权限
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                this.startActivity(intent);
            } else {
                //动态申请权限
                mPendingPhoneNum = phoneNum;
                // The request code is what onRequestPermissionsResult matches to recognise this
                // request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_CALL_PHONE_CODE);
            }
        } else {
            PhoneUtils.call(phoneNum);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the CALL_PHONE request is handled; an empty grantResults (an interrupted request)
        // or a denial dials nothing and leaves mPendingPhoneNum as it was, to be overwritten by
        // the next request.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.call(mPendingPhoneNum);
            }
        }
    }

}
