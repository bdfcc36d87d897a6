/*
 * Shows a bottom dialog with three text choices, album, photograph and cancel, and forwards each
 * choice to the ClickListenerInferface given in the constructor. onCreate builds the window and
 * makes this dialog the click listener of all three views; onClick then closes the dialog before
 * calling the matching callback.
 */
package com.garletro.modelhouses.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garletro.modelhouses.R;

/**
 * 选择图片弹窗：相册、拍照、取消
 * Each choice closes the dialog and then reports itself to the listener.
 */
public class DialogIconSelect extends Dialog implements View.OnClickListener {

    private ClickListenerInferface clickListenerInferface;

    public DialogIconSelect(Context context, ClickListenerInferface clickListenerInferface) {
        super(context);
        this.clickListenerInferface = clickListenerInferface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_icon_select);
        // Sits at the bottom of the screen, full width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All three choices share this one listener, and onClick tells them apart by view id.
        findViewById(R.id.dialog_txt_album).setOnClickListener(this);
        findViewById(R.id.dialog_txt_photograph).setOnClickListener(this);
        findViewById(R.id.dialog_txt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the callback runs with the dialog already closed; a click from
        // any other id only closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_txt_album:
                clickListenerInferface.doAlbum();
                break;
            case R.id.dialog_txt_photograph:
                clickListenerInferface.doPhotograph();
                break;
            case R.id.dialog_txt_cancel:
                clickListenerInferface.doCancel();
                break;
        }
    }

    public interface ClickListenerInferface {
        void doPhotograph();

        void doAlbum();

        void doCancel();
    }
}
