/*
 * Shows a dialog with three text inputs for a legal person's name, phone and ID card, plus confirm
 * and cancel buttons. init inflates the layout, finds the views, relabels cancel when given the
 * right hint, and makes both buttons dismiss by default. Callers replace the confirm action and
 * read the inputs through the getters.
 */
package com.garletro.modelhouses.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garletro.modelhouses.R;

/**
 * @Description 确认取消弹窗
 */

public class ConfirmCancleDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_sure;

    private String cancelStr;

    /**
     * Input views from the inflated layout; callers read them through the getters.
     */
    private LastInputEditText ed_legalPersonName;
    private LastInputEditText ed_legalPersonPhone;
    private LastInputEditText ed_legalPersonIDcard;



    public ConfirmCancleDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        init(context);
    }
    public ConfirmCancleDialog(Context context, boolean cancel) {
        super(context, R.style.loadingDialogStyle);
        init(context);
    }
    private ConfirmCancleDialog(Context context, int theme) {

        super(context, theme);
        init(context);
    }
    /**
     * 取消关闭弹窗
     */
    public ConfirmCancleDialog(Context context, String strHint) {
        super(context, R.style.loadingDialogStyle);
        // cancelStr must be set before init, because init reads it to relabel the cancel button.
        cancelStr = strHint;
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, then installed with setContentView at the end of init.
        View view = getLayoutInflater().inflate(R.layout.view_edit_confirm_cancle_dialog, null);

        ed_legalPersonName = view.findViewById(R.id.edit_legal_person_name);
        ed_legalPersonPhone = view.findViewById(R.id.edit_legal_person_phone);
        ed_legalPersonIDcard = view.findViewById(R.id.edit_legal_person_idcard);


        tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        //取消关闭弹窗
        if (!TextUtils.isEmpty(cancelStr) && cancelStr.equals("否")) {
            tv_cancel.setText(cancelStr);
            tv_cancel.setTextColor(Color.BLACK);
        }


        // Both buttons dismiss by default.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setConfirmClickListener(View.OnClickListener l) {
        // The new listener replaces the default dismiss, so it must close the dialog itself if
        // needed.
        tv_sure.setOnClickListener(l);
    }

    /**
     * Returned as EditText so callers can read or check the entered name.
     */
    public EditText getNameEditView(){
        return ed_legalPersonName;

    }
    public EditText getPhoneEditView(){
        return ed_legalPersonPhone;

    }
    public EditText getIdCardEditView(){
        return ed_legalPersonIDcard;

    }








}
