/*
 * Builds its dialog from a Builder: the constructor styles the window, seeds the time from setDate
 * and wires six NumberPicker wheels to the Calendar fields in FIELDS. Every wheel change goes
 * through readPickers, which rebuilds the time from all wheels, and then clampAndShow, which pulls
 * it back inside the range and rewrites each wheel's limits and value. The Calendar current is the
 * state both share, and the submit button passes its Date to the listener after dismissing.
 */
package com.garletro.modelhouses.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.garletro.modelhouses.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 * A bottom dialog with one wheel each for year, month, day, hour, minute and second (setType
 * chooses which are shown). The chosen time is kept inside the range given to setRangDate and is
 * reported to the OnTimeSelectListener on 确定.
 */
public class CustomerTimePickerView extends Dialog {

    private final Builder builder;
    /**
     * Holds the selected time; it starts at now when no date is set, and every change lands here
     * before the wheels are refreshed.
     */
    private final Calendar current = Calendar.getInstance();
    /**
     * Wheel i shows FIELDS[i] and is found by PICKER_IDS[i], so the three arrays must stay in the
     * same order.
     */
    private final NumberPicker[] pickers = new NumberPicker[6];
    /**
     * Calendar field shown by each wheel, in setType order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] PICKER_IDS = {R.id.dialog_picker_year, R.id.dialog_picker_month, R.id.dialog_picker_day,
            R.id.dialog_picker_hour, R.id.dialog_picker_minute, R.id.dialog_picker_second};

    private CustomerTimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(builder.outSideCancelable);
        // dividerColor is 0 unless setDividerColor is called, and 0 as a colour int is fully
        // transparent.
        findViewById(R.id.dialog_picker_divider).setBackgroundColor(builder.dividerColor);

        if (builder.date != null) {
            // Copies the millis, so later changes to current do not alter the caller's Calendar.
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = (NumberPicker) findViewById(PICKER_IDS[i]);
            // A hidden wheel still holds and feeds its value, so that field keeps whatever the
            // seed time held.
            pickers[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // Text colour and size of the wheels can only be set from Android 10 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickers[i].setTextColor(builder.textColorCenter);
                // contentSize is in sp; multiplying by scaledDensity gives pixels, e.g. 18 sp at a
                // scale of 3 becomes 54 px.
                pickers[i].setTextSize(builder.contentSize * getContext().getResources().getDisplayMetrics().scaledDensity);
            }
            // NumberPicker.setValue does not fire this listener, so clampAndShow setting the
            // wheels cannot call back into readPickers.
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readPickers();
                }
            });
        }
        // Sets the wheel limits and values for the first time, clamping the seed time into the
        // range.
        clampAndShow();

        findViewById(R.id.dialog_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // getTime builds a new Date, so the listener can keep it without it changing on
                // later wheel turns.
                CustomerTimePickerView.this.builder.timeSelectListener.onTimeSelect(current.getTime(), v);
            }
        });
    }

    /**
     * Takes the time from the wheels; a day past the end of the chosen month becomes its last day.
     */
    private void readPickers() {
        Calendar chosen = Calendar.getInstance();
        // clear drops the milliseconds and every other field of now, so the result holds exactly
        // the wheel values.
        chosen.clear();
        // Month wheels show 1 to 12 while Calendar months start at 0, hence the minus one; the day
        // is first set to 1 so the month's length can be read before the real day goes in.
        chosen.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        // E.g. day 31 with month 2 of 2023: getActualMaximum gives 28, so the day becomes 28
        // instead of rolling into March.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.setTimeInMillis(chosen.getTimeInMillis());
        // Clamping may move the time again, e.g. a year turned below startDate jumps back to
        // startDate, and the wheels then show that.
        clampAndShow();
    }

    /**
     * Keeps the time inside the range and sets the wheels to it.
     */
    private void clampAndShow() {
        // The range ends are compared as full instants, so a start date with a time of day also
        // limits the hour, minute and second.
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        // Without a range the year wheel spans 1900 to 2100; month, hour, minute and second wheels
        // cover their whole span even at a range end, and only the clamp above keeps the time
        // inside.
        int firstYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        // The day wheel's maximum follows the month of current, e.g. 29 for February 2024.
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            // Limits are set before the value because NumberPicker clamps setValue into its
            // current min and max.
            pickers[i].setValue(FIELDS[i] == Calendar.MONTH ? current.get(FIELDS[i]) + 1 : current.get(FIELDS[i]));
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Collects the options with defaults: text size 18, outside taps cancel, all six wheels shown,
     * no range and no preset date.
     */
    public static class Builder {
        private Context context;
        private OnTimeSelectListener timeSelectListener;
        private int dividerColor;
        private int textColorCenter;
        private int contentSize = 18;
        private boolean outSideCancelable = true;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * Must hold six entries in wheel order, since the constructor reads type[0] to type[5].
         */
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * 分割线颜色
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * 选中项文字颜色
         */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * 滚轮文字大小(sp)
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /**
         * 默认选中的时间
         */
        public Builder setDate(Calendar date) {
            // The instant is copied when the dialog is built; changing this Calendar afterwards
            // does not affect a built dialog.
            this.date = date;
            return this;
        }

        /**
         * 可选时间范围
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            // Either end may be null to leave that side open; both are kept by reference and read
            // again on every clamp.
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 显示的滚轮：年、月、日、时、分、秒
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder's settings and Calendars.
         */
        public CustomerTimePickerView build() {
            return new CustomerTimePickerView(this);
        }
    }
}
