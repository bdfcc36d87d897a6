/*
 * Builds an oval ShapeDrawable filled with the builder's colour and draws the builder's text on
 * top of it, in white at the given pixel size and centred in the bounds. The Builder only collects
 * values. buildRound sets the text and colour and creates the drawable, and the intrinsic width
 * and height report the builder's sizes.
 */
package com.garletro.modelhouses.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * 圆形文字头像
 * A filled circle of one colour with white text centred on it, built with
 * builder().beginConfig()...endConfig().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final String text;
    /**
     * The builder's default of -1 reports no intrinsic size, so the drawable takes whatever bounds
     * its host gives it.
     */
    private final int width;
    private final int height;

    private TextDrawable(Builder builder) {
        // OvalShape fills the bounds, so non-square bounds give an ellipse rather than a circle.
        super(new OvalShape());
        getPaint().setColor(builder.color);
        text = builder.text;
        width = builder.width;
        height = builder.height;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(builder.fontSize);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The filled oval is drawn first so the text lands on top.
        super.draw(canvas);
        Rect r = getBounds();
        // Centres the text box vertically: the baseline sits below the middle by half the text height.
        float baseline = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static class Builder {
        private String text = "";
        private int color = Color.GRAY;
        private int fontSize;
        private int width = -1;
        private int height = -1;

        /**
         * Returns the same builder; beginConfig and endConfig only mark the chain and change
         * nothing.
         */
        public Builder beginConfig() {
            return this;
        }

        /**
         * 字号(px)
         */
        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        /**
         * 宽(px)
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * 高(px)
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * The builder is not reset, so it can be reused; each call creates a new drawable with the
         * sizes set so far.
         */
        public TextDrawable buildRound(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
