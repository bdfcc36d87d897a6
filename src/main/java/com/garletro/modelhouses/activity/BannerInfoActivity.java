/*
 * Shows a banner-detail screen with no presenter logic. It blanks the title, and its back layout
 * closes the screen.
 */
package com.garletro.modelhouses.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;

public class BannerInfoActivity extends BaseActivity {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // txtTitle and layBack are dereferenced only after the base onCreate returns, because the
        // views must be bound by then.
        super.onCreate(savedInstanceState);

        txtTitle.setText("");
        // Tapping the back layout only finishes this activity and passes no result.
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bannerinfo;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Every instance shares the same BlankPresenter, so this screen keeps no presenter state
        // of its own.
        return BlankPresenter.INSTANCE;
    }

}
