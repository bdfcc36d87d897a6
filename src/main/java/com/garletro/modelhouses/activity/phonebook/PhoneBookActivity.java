/*
 * Lists the user's phone book contacts and dials a contact when a row is tapped. onCreate sets the
 * title from the "compName" intent extra, builds the RecyclerView and adapter, and asks the
 * presenter for the contacts of the user stored under "USERID". The presenter answers through
 * onGetPhoneBookContactSuccess, which feeds refreshView. A tap goes through callPhone, which
 * dials, opens this app's settings page, or requests CALL_PHONE. Fields marked with @Bind are read
 * only after super.onCreate returns.
 */
package com.garletro.modelhouses.activity.phonebook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.PhoneBookContactAdapter;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.PhoneBookContactBean;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

public class PhoneBookActivity extends BaseActivity<PhoneBookContactContract.View, PhoneBookContactContract.Presenter> implements PhoneBookContactContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.recycler_view_phonebook)
    RecyclerView recyclerView;

    private PhoneBookContactAdapter adapter;

    /**
     * Request code sent with the CALL_PHONE permission request so that its result can be told
     * apart.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE_CODE = 0x9E;
    // 等待权限授予后拨打的号码
    private String pendingPhoneNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phonebook;
    }

    @Override
    @NonNull
    public PhoneBookContactPresenter createPresenter() {
        return new PhoneBookContactPresenter(Injection.providePhoneBookContactUseCase());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getIntent().getStringExtra("compName"));
        initView();

        // The fetch is sent on every onCreate, so a recreated activity loads the list again.
        getPresenter().getPhoneBookContact(SpUtils.getInstance().getStringValue("USERID", ""));

    }

    private void initView() {
        adapter = new PhoneBookContactAdapter(this);
        // Any click on a row dials that contact's mobile number, whatever the id of the view
        // clicked.
        adapter.setAdapterItemListener(new AdapterItemListener<PhoneBookContactBean>() {
            @Override
            public void onItemClickListener(PhoneBookContactBean data, int position, int id, View view) {
                callPhone(data.getMobile());
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    private void refreshView(List<PhoneBookContactBean> data) {
        // An empty result only hides the list. The adapter keeps the rows it held before, which
        // stay hidden until a non-empty result shows the list again.
        if (data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setDatas(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onGetPhoneBookContactSuccess(HttpResponse<List<PhoneBookContactBean>> response) {
        // The list from getResult goes straight to refreshView, which reads its size first.
        List<PhoneBookContactBean> phoneBookContactBeanList = response.getResult();
        refreshView(phoneBookContactBeanList);
    }

    private void callPhone(String phoneNum) {
        // There are three outcomes. With the permission granted, the number is dialled at once. If
        // Android says a rationale should be shown, meaning the user declined before, a long toast
        // appears and the app's details settings page opens so the user can grant it there.
        // Otherwise the system permission dialog is requested. In the last two cases this tap does
        // not dial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // Ask the user to grant the permission in the app settings

                Toast.makeText(this, "请授予拨打电话的权限", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" URI with this app's package name points the settings screen at
                // this app.
                Uri uri = Uri.fromParts("package",
                        getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {
                // No explanation needed, we can request the permission.
                pendingPhoneNum = phoneNum;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        PERMISSIONS_REQUEST_CALL_PHONE_CODE
                );
            }
        } else {
            PhoneUtils.call(phoneNum);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Dials the number that waited for the permission, once the user grants it.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.call(pendingPhoneNum != null ? pendingPhoneNum : "");
            }
        }
    }

}
