/*
 * Shows a web page whose URL and heading come from the starting intent's extras, under a back bar
 * that finishes the activity. The layout comes from getLayoutResId and the presenter is the shared
 * BlankPresenter, so the screen has no logic of its own beyond the WebView.
 */
package com.garletro.modelhouses.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;

/**
 * 网页
 * Loads the "data" URL in a WebView under the "title" title; links open in the same view.
 */
public class CommonWebViewActivity extends BaseActivity {
    private TextView txtTitle;
    private LinearLayout layBack;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need the layout already in place, so they must stay after super.onCreate.
        txtTitle = (TextView) findViewById(R.id.txt_title);
        layBack = (LinearLayout) findViewById(R.id.lay_back);
        webView = (WebView) findViewById(R.id.web_view_common);

        txtTitle.setText(getIntent().getStringExtra("title"));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript is enabled, so script-driven pages work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen needs no presenter logic, so the shared BlankPresenter instance is returned
        // instead of a new presenter.
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super.onDestroy releases its resources while the activity
        // is being torn down; it must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
