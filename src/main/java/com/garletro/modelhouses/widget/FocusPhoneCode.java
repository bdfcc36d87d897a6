/*
 * Turns an EditText into a row of CODE_LENGTH outlined boxes for a numeric code. The constructor
 * limits input to digits and CODE_LENGTH characters and hides the cursor and background. onDraw
 * paints one box per slot with each typed digit centred in it. A text watcher notifies
 * InputFinishListener once the length reaches CODE_LENGTH, and getPhoneCode returns the raw text.
 */
package com.garletro.modelhouses.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.garletro.modelhouses.R;

/**
 * 验证码输入框
 * Draws one box per digit instead of the plain text; when all CODE_LENGTH digits are typed it
 * tells the InputFinishListener.
 */
public class FocusPhoneCode extends EditText {

    public static final int CODE_LENGTH = 6;

    private Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint codePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int boxColor;
    private int boxFocusColor;
    private float boxGap;

    private InputFinishListener inputFinishListener;

    public FocusPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text from ever exceeding CODE_LENGTH, so onDraw never has
        // more digits than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        boxColor = ContextCompat.getColor(context, R.color.widget_code_box);
        boxFocusColor = ContextCompat.getColor(context, R.color.widget_code_box_focus);
        boxGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        boxPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 1dp wide; onDraw insets each rectangle by half of it so the outline is not
        // clipped at the view edges.
        boxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        codePaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time a change leaves exactly CODE_LENGTH characters, including when
                // one full code is replaced by another; nothing is sent while the text is shorter.
                if (s.length() == CODE_LENGTH && inputFinishListener != null) {
                    inputFinishListener.onInputFinish();
                }
            }
        });
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    /**
     * 获取输入的验证码
     */
    public String getPhoneCode() {
        return getText().toString();
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Touch-mode focusability follows the same flag, and enabling requests focus at once,
        // which onDraw checks before highlighting the next box.
        setFocusableInTouchMode(focusable);
        if (focusable) {
            requestFocus();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The typed text itself is not drawn; each digit goes into its own box.
        String code = getText().toString();
        // Boxes share the width left over after CODE_LENGTH - 1 gaps; e.g. 600px wide with a 24px
        // gap (8dp at density 3) gives (600 - 5*24) / 6 = 80px boxes, with box 5 spanning 520 to
        // 600.
        float boxWidth = (getWidth() - boxGap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        float half = boxPaint.getStrokeWidth() / 2;
        codePaint.setTextSize(getTextSize());
        codePaint.setColor(getCurrentTextColor());
        // ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down far enough to centre the glyphs vertically.
        float baseline = getHeight() / 2f - (codePaint.descent() + codePaint.ascent()) / 2;
        // Once all CODE_LENGTH digits are typed, no index equals code.length(), so no box gets the
        // focus colour.
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (boxWidth + boxGap);
            // The box waiting for the next digit is drawn in the focus colour.
            boxPaint.setColor(i == code.length() && isFocused() ? boxFocusColor : boxColor);
            canvas.drawRect(left + half, half, left + boxWidth - half, getHeight() - half, boxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), left + boxWidth / 2, baseline, codePaint);
            }
        }
    }

    public interface InputFinishListener {
        void onInputFinish();
    }
}
