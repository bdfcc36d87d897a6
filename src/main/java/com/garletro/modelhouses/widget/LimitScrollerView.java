package com.garletro.modelhouses.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 垂直滚动的公告栏
 * Shows the lines placed inside it one at a time, each sliding up out of view as the next slides
 * in; it scrolls by itself only when it holds more than one line.
 */
public class LimitScrollerView extends ViewFlipper {

    private static final int SCROLL_INTERVAL = 3000;
    private static final int SCROLL_DURATION = 500;

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(SCROLL_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SCROLL_DURATION);
        return animation;
    }
}
