/*
 * Builds the whole dialog in code: a cancel/confirm bar, a divider and three NumberPickers. Each
 * wheel's value listener calls fill for the next level, so one change cascades to the last wheel.
 * A level with no items gets a single blank entry and is hidden, which is why it reports 0.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView 3.x OptionsPickerView: a dialog at the bottom of the screen with
 * up to three linked wheels (NumberPicker); turning a wheel refills the wheels after it. "确定"
 * reports the three chosen indexes (0 for an unused wheel) to the listener and closes it, "取消"
 * only closes it.
 */
public class OptionsPickerView extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;

    private OptionsPickerView(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        final TextView submit = new TextView(context);
        cancel.setText("取消");
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        submit.setTextColor(builder.textColorCenter);
        for (TextView button : new TextView[]{cancel, submit}) {
            button.setPadding(40, 30, 40, 30);
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            for (int c = 0; c < wheels[i].getChildCount(); c++) {
                if (wheels[i].getChildAt(c) instanceof EditText) {
                    ((EditText) wheels[i].getChildAt(c)).setTextColor(builder.textColorCenter);
                    ((EditText) wheels[i].getChildAt(c)).setTextSize(builder.contentTextSize);
                }
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) {
                        fill(level + 1);
                    }
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submit);
                dismiss();
            }
        });
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * options2Items.get(i) lists the second-wheel items under item i of the first wheel, and
     * options3Items.get(i).get(j) the third-wheel items under item j of the second.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0);
    }

    /**
     * Fills the wheel of the given level from the items under the current choices of the wheels
     * before it, selects its first item, and refills the wheels after it.
     */
    private void fill(int level) {
        List<?> items = level == 0 ? items1 : level == 1 ? under(items2, 0) : under(under(items3, 0), 1);
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        if (level < 2) {
            fill(level + 1);
        }
    }

    /**
     * The list in lists at the current value of the given wheel, or null if there is none.
     */
    private List<?> under(List<?> lists, int wheel) {
        int i = wheels[wheel].getValue();
        return lists == null || i >= lists.size() ? null : (List<?>) lists.get(i);
    }
}
