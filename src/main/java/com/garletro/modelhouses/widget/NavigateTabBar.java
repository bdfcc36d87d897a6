/*
 * Builds a vertical bar of tabs, each bound to a Fragment class, and switches which fragment is
 * visible in the container above the tab row. addTab inflates a tab view and records it in a
 * ViewHolder. A click, or a tab matching the default index, goes through selectTab, which either
 * hands the holder to OnTabSelectedListener or calls showFragment. showFragment hides the other
 * tabs' fragments, shows or creates the chosen one using the tab title as its tag, and recolours
 * every tab. The selected index is kept in currentSelectedTab for saving and restoring.
 */
package com.garletro.modelhouses.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletro.modelhouses.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏
 * The bar holds its own fragment container (id widget_tab_container) above the row of tabs, so the
 * layout only needs this view filling the screen. The first tab, or the one restored by
 * onRestoreInstanceState, is shown as soon as it is added.
 */
public class NavigateTabBar extends LinearLayout {

    private static final String KEY_CURRENT_TAG = "navigate_tab_bar_current";

    private FrameLayout container;
    private LinearLayout tabLay;
    /**
     * Holders are kept in the order their tabs were added, so a holder's position here equals its
     * tabIndex.
     */
    private List<ViewHolder> viewHolders = new ArrayList<>();
    private OnTabSelectedListener tabSelectListener;
    /**
     * Index shown when its tab is added: 0, or the index restored from the saved state.
     */
    private int defaultSelectedTab = 0;
    /**
     * Stays -1 until showFragment first runs; only showFragment changes it.
     */
    private int currentSelectedTab = -1;

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        // This fixed id is the target that showFragment's transactions add fragments into.
        container.setId(R.id.widget_tab_container);
        // Height 0 with weight 1 lets the container take all the height the tab row does not use.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLay = new LinearLayout(context);
        tabLay.setOrientation(HORIZONTAL);
        tabLay.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_tab_bar_bg));
        addView(tabLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 添加tab
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam tabParam) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_navigate_tab, tabLay, false);
        final ViewHolder holder = new ViewHolder();
        // The title doubles as the fragment tag, so two tabs with the same title would find the
        // same fragment.
        holder.tag = tabParam.title;
        holder.pageParam = tabParam;
        holder.fragmentClass = fragmentClass;
        // The index is the count before adding, so tabs are numbered 0, 1, 2 in call order.
        holder.tabIndex = viewHolders.size();
        holder.tabIcon = (ImageView) view.findViewById(R.id.widget_tab_icon);
        holder.tabTitle = (TextView) view.findViewById(R.id.widget_tab_title);
        holder.tabTitle.setText(tabParam.title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(holder);
            }
        });
        viewHolders.add(holder);
        tabLay.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refreshTab(holder, false);
        // Because selection happens inside addTab, defaultSelectedTab must already hold its final
        // value; changing it after this tab is added has no effect on it.
        if (holder.tabIndex == defaultSelectedTab) {
            selectTab(holder);
        }
    }

    private void selectTab(ViewHolder holder) {
        // The listener decides whether the tab is shown; with none set yet the bar shows it itself.
        if (tabSelectListener != null) {
            // A listener that wants the switch to happen must call showFragment itself; otherwise
            // currentSelectedTab and the tab colours stay as they were.
            tabSelectListener.onTabSelected(holder);
        } else {
            showFragment(holder);
        }
    }

    /**
     * 显示tab对应的fragment，隐藏其余的
     */
    public void showFragment(ViewHolder holder) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (ViewHolder other : viewHolders) {
            // Fragments are found by tag rather than kept in fields, so fragments the
            // FragmentManager restored after recreation are reused rather than duplicated.
            Fragment fragment = manager.findFragmentByTag(other.tag);
            if (other != holder && fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
            // Every tab is repainted here, and only the chosen one gets its selected icon and
            // colour.
            refreshTab(other, other == holder);
        }
        Fragment fragment = manager.findFragmentByTag(holder.tag);
        if (fragment == null) {
            // The first selection of a tab creates its fragment through Fragment.instantiate,
            // which needs a public no-argument constructor.
            fragment = Fragment.instantiate(getContext(), holder.fragmentClass.getName());
            transaction.add(R.id.widget_tab_container, fragment, holder.tag);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous: the fragment appears once the transaction runs, while
        // currentSelectedTab changes right away.
        transaction.commit();
        currentSelectedTab = holder.tabIndex;
    }

    private void refreshTab(ViewHolder holder, boolean selected) {
        holder.tabIcon.setImageResource(selected ? holder.pageParam.iconResIdSelected : holder.pageParam.iconResId);
        holder.tabTitle.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.widget_tab_text_selected : R.color.widget_tab_text));
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed context, until an Activity is reached;
        // the result must be a FragmentActivity or the cast throws ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public void setTabSelectListener(OnTabSelectedListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public int getCurrentSelectedTab() {
        return currentSelectedTab;
    }

    /**
     * 保存当前选中的tab
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAG, currentSelectedTab);
    }

    /**
     * 恢复选中的tab，须在addTab之前调用
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key falls back to tab 0.
            defaultSelectedTab = savedInstanceState.getInt(KEY_CURRENT_TAG, 0);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public static class ViewHolder {
        public String tag;
        public TabParam pageParam;
        public ImageView tabIcon;
        public TextView tabTitle;
        public Class<? extends Fragment> fragmentClass;
        public int tabIndex;
    }

    public static class TabParam {
        public int iconResId;
        public int iconResIdSelected;
        public String title;

        public TabParam(int iconResId, int iconResIdSelected, String title) {
            this.iconResId = iconResId;
            this.iconResIdSelected = iconResIdSelected;
            this.title = title;
        }
    }
}
