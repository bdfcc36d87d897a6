/*
 * Shows the user center page. On every resume it reads the logged-in user from stored JSON and
 * fills in the name, the company line and the avatar. Three rows open the profile, phone book and
 * settings screens through one click handler that switches on the view id. The user info loaded in
 * refreshView is kept for the phone book row, and the host activity saved in onAttach is passed to
 * App before settings opens. Fields marked @Bind are filled from the layout and cleared in
 * onDestroyView.
 */
package com.garletro.modelhouses.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.App;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.UserInfoActivity;
import com.garletro.modelhouses.activity.phonebook.PhoneBookActivity;
import com.garletro.modelhouses.activity.setting.SettingActivity;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.utils.SpUtils;

public class MyFragment extends BaseFragment {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.imag_user_icon)
    ImageView imagUserIcon;
    @Bind(R.id.txt_username)
    TextView txtUsername;

    @Bind(R.id.txt_compname)
    TextView txtCompname;
    private Activity hostActivity;
    @Bind(R.id.layout_personfile)
    LinearLayout layoutPersonfile;
    @Bind(R.id.layout_phonebook)
    LinearLayout layoutPhonebook;
    @Bind(R.id.layout_setting)
    LinearLayout layoutSetting;
    /**
     * Set only in refreshView, so it stays null until the first onResume; the phone book click
     * reads it.
     */
    private UserInfo mUserInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layBack.setVisibility(View.GONE);
        txtTitle.setText(R.string.str_user_center);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    private void refreshView() {
        // Parses the JSON saved under the key LOGIN into a UserInfo on every call, so changes
        // saved there by other screens show the next time this page resumes.
        mUserInfo = new Gson().fromJson(SpUtils.getInstance().getStringValue("LOGIN", ""), UserInfo.class);
        txtUsername.setText(mUserInfo.getUserName());
        txtCompname.setText(getString(R.string.str_user_comp)+ mUserInfo.getCompanyName());

        // The same small default icon is used while loading and on error, so a failed download
        // looks the same as having no picture.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.imag_default_icon_small);
        options.placeholder(R.mipmap.imag_default_icon_small);
        // An empty URL loads the bundled default icon instead, still through Glide with the same
        // options.
        if (!mUserInfo.getImageUrl().isEmpty()) {
            Glide.with(this).load(mUserInfo.getImageUrl()).apply(options).into(imagUserIcon);

        } else {
            Glide.with(this).load(R.mipmap.imag_default_icon_small).apply(options).into(imagUserIcon);

        }
    }

    @OnClick({R.id.layout_personfile, R.id.layout_phonebook, R.id.layout_setting})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_personfile:
                intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_phonebook:
                intent = new Intent(getContext(), PhoneBookActivity.class);
                intent.putExtra("compName", mUserInfo.getCompanyName());
                startActivity(intent);
                break;
            case R.id.layout_setting:
                // hostActivity comes from onAttach, so this row relies on the fragment being
                // attached when it is clicked; the activity is registered with App under the name
                // HomeTabActivity before settings opens.
                App.addDestoryActivity(hostActivity, "HomeTabActivity");
                intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind; any refreshView after this
        // would find them null.
        ButterKnife.unbind(this);
    }
}
