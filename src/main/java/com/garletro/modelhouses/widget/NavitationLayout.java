/*
 * Lays out one TextView per title in a horizontal row and keeps it in step with a ViewPager.
 * setViewPager rebuilds the titles and registers a page listener, and a title click calls
 * setCurrentItem. That listener stores the scroll position and offset, recolours and resizes the
 * titles on selection and forwards every event to OnNaPageChangeListener. dispatchDraw paints a
 * full-width background line and a moving nav line, whose left edge and width are interpolated
 * from the stored position and offset. NavitationFollowScrollLayout reads the same two values to
 * scroll.
 */
package com.garletro.modelhouses.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的标题栏
 * One title per page, sharing the width equally (or a fixed width each, as set by
 * NavitationFollowScrollLayout). A title click selects its page; paging moves the bottom line
 * (nav line) under the selected title and recolours the titles.
 */
public class NavitationLayout extends LinearLayout {

    /**
     * Empty rather than null, so selectTitle, updateTitles and the nav line getters work before
     * setViewPager.
     */
    private TextView[] titleViews = new TextView[0];
    private ViewPager viewPager;
    private OnNaPageChangeListener onNaPageChangeListener;

    private int unselectColor;
    private int selectColor;
    private int unselectTextSize;
    private int selectTextSize;
    private int titleMargin;
    private boolean smoothScroll;

    /**
     * Fixed width of each title in px; 0 shares the width equally.
     */
    private int tabWidth;
    /**
     * tabWidth and tabPadding are applied only while titles are created, so setTabStyle has to run
     * before setViewPager.
     */
    private int tabPadding;

    private Paint bgLinePaint = new Paint();
    private int bgLineHeight;
    private Paint navLinePaint = new Paint();
    private int navLineHeight;
    /**
     * Pixels trimmed from each end of the nav line.
     */
    private int navLinePadding;

    /**
     * Page position and offset of the last scroll, read when the nav line is drawn.
     */
    private int scrollPosition;
    private float scrollOffset;

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /**
     * 设置标题并关联ViewPager
     *
     * @param unselectColorRes 未选中标题颜色
     * @param selectColorRes   选中标题颜色
     * @param unselectTextSize 未选中标题字号(sp)
     * @param selectTextSize   选中标题字号(sp)
     * @param leftMargin       标题左边距(dp)
     * @param rightMargin      标题右边距(dp)
     * @param smoothScroll     点击标题时是否平滑翻页
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColorRes, int selectColorRes,
                             int unselectTextSize, int selectTextSize, int leftMargin, int rightMargin, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.unselectColor = ContextCompat.getColor(context, unselectColorRes);
        this.selectColor = ContextCompat.getColor(context, selectColorRes);
        this.unselectTextSize = unselectTextSize;
        this.selectTextSize = selectTextSize;
        this.smoothScroll = smoothScroll;
        // Each call replaces all titles, so titleViews holds exactly the titles just created.
        removeAllViews();
        titleViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setPadding(tabPadding, 0, tabPadding, 0);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only asks the pager to change page; titles are recoloured by the
                    // pager's onPageSelected event.
                    NavitationLayout.this.viewPager.setCurrentItem(position, NavitationLayout.this.smoothScroll);
                }
            });
            // A positive tabWidth gives fixed-width titles; 0 uses width 0 with weight 1, so the
            // titles share the row equally.
            LayoutParams lp = tabWidth > 0 ? new LayoutParams(tabWidth, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = dp2px(leftMargin);
            lp.rightMargin = dp2px(rightMargin);
            addView(textView, lp);
            titleViews[i] = textView;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe, and positionOffset runs from 0
                // towards 1 as the next page comes in; invalidate redraws the nav line at the new
                // spot.
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                scrollPosition = position;
                // Resetting the offset snaps the line fully under the selected title.
                scrollOffset = 0;
                invalidate();
                selectTitle(position);
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Syncs with whatever page the pager already shows, since no page event fires for it.
        scrollPosition = viewPager.getCurrentItem();
        scrollOffset = 0;
        selectTitle(scrollPosition);
    }

    /**
     * 更新标题文字(如带数量的标题)
     */
    public void updateTitles(String[] titles) {
        // Stops at the shorter of the two arrays: extra titles are ignored, and titles beyond the
        // given ones keep their text.
        for (int i = 0; i < titles.length && i < titleViews.length; i++) {
            titleViews[i].setText(titles[i]);
        }
    }

    /**
     * 设置底部线条
     */
    public void setBgLine(Context context, int height, int colorRes) {
        bgLineHeight = dp2px(height);
        bgLinePaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidate();
    }

    /**
     * 设置底部移动条：高度(dp)、颜色、左右内缩(dp)
     */
    public void setNavLine(Activity activity, int height, int colorRes, int padding) {
        navLineHeight = dp2px(height);
        navLinePaint.setColor(ContextCompat.getColor(activity, colorRes));
        navLinePadding = dp2px(padding);
        invalidate();
    }

    public void setOnNaPageChangeListener(OnNaPageChangeListener onNaPageChangeListener) {
        this.onNaPageChangeListener = onNaPageChangeListener;
    }

    /**
     * Fixed title width and padding and the dividers between titles, used by
     * NavitationFollowScrollLayout before setViewPager.
     */
    void setTabStyle(int tabWidth, int tabPadding, int dividerColor, int dividerWidth, int dividerMarginTop, int dividerMarginBottom) {
        this.tabWidth = tabWidth;
        this.tabPadding = tabPadding;
        if (dividerWidth > 0) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(dividerColor);
            // The drawable's width sets the divider's thickness; LinearLayout stretches the 1px
            // height to the row height, less the top and bottom insets.
            divider.setSize(dividerWidth, 1);
            setDividerDrawable(new InsetDrawable(divider, 0, dividerMarginTop, 0, dividerMarginBottom));
            // Dividers go only between titles, not before the first or after the last.
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        }
    }

    private void selectTitle(int position) {
        for (int i = 0; i < titleViews.length; i++) {
            titleViews[i].setTextColor(i == position ? selectColor : unselectColor);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectTextSize : unselectTextSize);
        }
    }

    /**
     * Left edge of the nav line in px, between the current title and the next one while paging.
     */
    float getNavLineLeft() {
        if (titleViews.length == 0) {
            return 0;
        }
        // Clamped so that a pager with more pages than titles still reads a valid title.
        int position = Math.min(scrollPosition, titleViews.length - 1);
        float left = titleViews[position].getLeft();
        if (scrollOffset > 0 && position + 1 < titleViews.length) {
            // Moves the left edge linearly towards the next title; e.g. titles at left 0, 200 and
            // 400 with position 1 and offset 0.25 give 200 + (400 - 200) * 0.25 = 250.
            left += (titleViews[position + 1].getLeft() - left) * scrollOffset;
        }
        return left;
    }

    float getNavLineWidth() {
        if (titleViews.length == 0) {
            return 0;
        }
        int position = Math.min(scrollPosition, titleViews.length - 1);
        float width = titleViews[position].getWidth();
        if (scrollOffset > 0 && position + 1 < titleViews.length) {
            // Width is interpolated the same way, so titles of different widths make the line grow
            // or shrink during a swipe.
            width += (titleViews[position + 1].getWidth() - width) * scrollOffset;
        }
        return width;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts both lines over the titles.
        super.dispatchDraw(canvas);
        int bottom = getHeight();
        if (bgLineHeight > 0) {
            canvas.drawRect(0, bottom - bgLineHeight, getWidth(), bottom, bgLinePaint);
        }
        if (navLineHeight > 0 && titleViews.length > 0) {
            float left = getNavLineLeft();
            // navLinePadding comes off both ends, so the line is 2 * navLinePadding shorter than
            // the title span.
            canvas.drawRect(left + navLinePadding, bottom - navLineHeight,
                    left + getNavLineWidth() - navLinePadding, bottom, navLinePaint);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnNaPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
