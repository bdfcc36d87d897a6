package com.garletro.modelhouses.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 可横向滚动、跟随ViewPager的标题栏
 * Holds a NavitationLayout whose titles have a fixed width, and scrolls so that the selected title
 * stays in the middle while paging.
 */
public class NavitationFollowScrollLayout extends HorizontalScrollView {

    private NavitationLayout navitationLayout;

    public NavitationFollowScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        navitationLayout = new NavitationLayout(context, null);
        addView(navitationLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置标题并关联ViewPager
     *
     * @param textPadding         标题左右内边距(dp)
     * @param smoothScroll        点击标题时是否平滑翻页
     * @param dividerColorRes     标题间分割线颜色
     * @param dividerWidth        分割线宽度(dp)，0为不显示
     * @param dividerMarginTop    分割线上边距(dp)
     * @param dividerMarginBottom 分割线下边距(dp)
     * @param tabWidth            每个标题的宽度(dp)
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColorRes, int selectColorRes,
                             int unselectTextSize, int selectTextSize, int textPadding, boolean smoothScroll,
                             int dividerColorRes, float dividerWidth, float dividerMarginTop, float dividerMarginBottom, int tabWidth) {
        navitationLayout.setTabStyle(dp2px(tabWidth), dp2px(textPadding), ContextCompat.getColor(context, dividerColorRes),
                dp2px(dividerWidth), dp2px(dividerMarginTop), dp2px(dividerMarginBottom));
        navitationLayout.setViewPager(context, titles, viewPager, unselectColorRes, selectColorRes,
                unselectTextSize, selectTextSize, 0, 0, smoothScroll);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                followScroll();
            }

            @Override
            public void onPageSelected(int position) {
                followScroll();
            }
        });
    }

    /**
     * 设置底部线条
     */
    public void setBgLine(Context context, int height, int colorRes) {
        navitationLayout.setBgLine(context, height, colorRes);
    }

    /**
     * 设置底部移动条：高度(dp)、颜色
     */
    public void setNavLine(Activity activity, int height, int colorRes) {
        navitationLayout.setNavLine(activity, height, colorRes, 0);
    }

    /**
     * Scrolls so that the nav line is centred, as far as the titles allow.
     */
    private void followScroll() {
        int center = (int) (navitationLayout.getNavLineLeft() + navitationLayout.getNavLineWidth() / 2);
        scrollTo(center - getWidth() / 2, 0);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
