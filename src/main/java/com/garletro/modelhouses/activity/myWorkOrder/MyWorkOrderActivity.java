/*
 * Shows the user's work orders in three swipeable tabs, but only when the stored permission list
 * contains the required auth code. onCreate registers with the event bus, reads and parses the
 * saved permissions, builds one fragment per tab and wires the ViewPager into the custom
 * navigation bar. Later WorkOrderData events rewrite the tab titles with item counts, and
 * onDestroy unregisters from the bus.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.squareup.otto.Subscribe;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.ViewPagerAdapter;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

/*********************************
 * 描述： 我的工单
 **********************************/
public class MyWorkOrderActivity extends BaseActivity {
    /**
     * Tab index i creates a fragment with type[i], so this array's length must match the three
     * titles.
     */
    private static final int[] type = {Constant.WORK_ORDER_NEW_DISTRIBUTION, Constant.WORK_ORDER_INPROCESS, Constant.WORK_ORDER_SHELVE};
    private String[] titles = new String[]{};
    private List<Fragment> fragments = new ArrayList<>(type.length);
    /**
     * Permission codes parsed from the JSON string saved under "Auths"; the value may be null,
     * which hasAuth handles.
     */
    private ArrayList<String> auths;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.layout_navitation)
    NavitationLayout navitationlayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_workorder;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any WorkOrderData event is posted so that onMyEvent
        // receives it; onDestroy undoes it.
        EventBusUtils.getInstance().register(this);
        txtTitle.setText(R.string.str_my_workorder);
        String authJson = SpUtils.getInstance().getStringValue("Auths", "");
        auths = new Gson().fromJson(authJson, ArrayList.class);
        // Without the permission the user sees a toast, the fragment list stays empty and the
        // adapter gets no pages, though the three titles are still passed to the navigation bar.
        if (!hasAuth(auths)) {
            showToast("您暂无办理专员权限操作该模块");
        }
        titles = new String[]{getString(R.string.str_new_distribution), getString(R.string.str_in_procerss),
                getString(R.string.str_shelve)
        };
        if (hasAuth(auths)) {
            for (int i = 0; i < titles.length; i++) {
                fragments.add(WorkOrderFragment.newInstance(type[i]));
            }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        navitationlayout.setViewPager(getBaseContext(), titles, viewPager, R.color.text_black_color, R.color.colorTheme, 16, 16, 0, 0, true);
        navitationlayout.setBgLine(getBaseContext(), 1, R.color.bg_gray);
        navitationlayout.setNavLine(this, 3, R.color.colorTheme, 0);

        //ViewPager 滑动事件
        navitationlayout.setOnNaPageChangeListener(new
                                                           NavitationLayout.OnNaPageChangeListener() {
                                                               @Override
                                                               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                               }

                                                               @Override
                                                               public void onPageSelected(int position) {

                                                               }

                                                               @Override
                                                               public void onPageScrollStateChanged(int state) {

                                                               }
                                                           });
    }

    @Subscribe
    public void onMyEvent(WorkOrderData event) {
        // Depends on titles holding the three entries set in onCreate; for example, two new items
        // give the first tab its title followed by "(2个)".
        titles[0] = getString(R.string.str_new_distribution) + "(" + event.getNewDistribution().size() + "个)";
        titles[1] = getString(R.string.str_in_procerss) + "(" + event.getInProcess().size() + "个)";
        titles[2] = getString(R.string.str_shelve) + "(" + event.getSavleOrdes().size() + "个)";
        navitationlayout.updateTitles(titles);

    }


    @OnClick(R.id.lay_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * Returns false for a null or empty list, so a missing or blank saved value counts as no
     * permission.
     */
    private boolean hasAuth(ArrayList<String> authList) {
        return authList != null && !authList.isEmpty() && authList.contains("bus_support_attache");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBusUtils.getInstance().unregister(this);
    }
}
