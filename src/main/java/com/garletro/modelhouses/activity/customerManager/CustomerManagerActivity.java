/*
 * Builds the customer-management screen. It reads the stored role list, decides which
 * customer-list pages the ViewPager holds, and attaches one of two tab bars to the pager. A user
 * with "bus_attache" gets six pages under the scrolling bar, and one with only "account_advisor"
 * gets the private and protected pages under the fixed bar. Bus events can switch pages from
 * elsewhere. Every bus subscription is collected in one CompositeSubscription, which onDestroy
 * unsubscribes.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.ViewPagerAdapter;
import com.garletro.modelhouses.rx.RxBus;
import com.garletro.modelhouses.rx.RxCodeConstants;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.NavitationFollowScrollLayout;
import com.garletro.modelhouses.widget.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 分销客户
 */
public class CustomerManagerActivity extends BaseActivity {
    /**
     * Index i holds i, so type[4] and type[5] are the values passed to the private and protected
     * pages in both role branches.
     */
    private static final int[] type = new int[]{0, 1, 2, 3, 4, 5};
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.lay_scroll_navitation)
    NavitationFollowScrollLayout scrollNavitationlayout;
    @Bind(R.id.lay_navitation)
    NavitationLayout navitationlayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private ArrayList<String> auths;
    /**
     * Stays false unless the account_advisor branch runs, where it switches setup to the fixed tab
     * bar instead of the scrolling one.
     */
    private boolean isLimited;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_customer_manager);
        String jsonAuths = SpUtils.getInstance().getStringValue("Auths", "");
        // Gson maps a JSON array of strings into a raw ArrayList of String values, which is what
        // the contains checks below compare against.
        auths = new Gson().fromJson(jsonAuths, ArrayList.class);
        String[] mTitles = new String[]{getString(R.string.str_customer_new), getString(R.string.str_customer_high_quality),
                getString(R.string.str_customer_accurate), getString(R.string.str_customer_potential),
                getString(R.string.str_customer_private), getString(R.string.str_customer_protected)};
        List<Fragment> fragments = new ArrayList<>(mTitles.length);

        // When the stored value does not yield a list, no pages are added and the adapter below
        // receives an empty list.
        if (auths != null) {
            //销售人员，主管权限
            if (auths.contains("bus_attache")) {
                fragments.add(CustomerNewListFragment.newInstance(type[0], "name1"));
                fragments.add(CustomerHighQualityFragment.newInstance(type[1], "name2"));
                fragments.add(CustomerAccurateFragment.newInstance(type[2], "name3"));
                fragments.add(CustomerPotentialFragment.newInstance(type[3], "name4"));
                fragments.add(CustomerPrivateFragment.newInstance(type[4], "name5"));
                fragments.add(CustomerProtectedFragment.newInstance(type[5], "name6"));
                isLimited = false;
            } else if (auths.contains("account_advisor")) {//分销客户经理，客户管理权限
                // Titles and pages are rebuilt together so tab index and page index stay aligned:
                // tab 0 is the private list (type 4) and tab 1 the protected list (type 5).
                mTitles = new String[]{getString(R.string.str_customer_private), getString(R.string.str_customer_protected)};
                fragments = new ArrayList<>(mTitles.length);
                fragments.add(CustomerPrivateFragment.newInstance(type[4], "name5"));
                fragments.add(CustomerProtectedFragment.newInstance(type[5], "name6"));
                isLimited = true;
            } else {
                // Neither role matched, so only a toast is shown and no pages are added.
                showToast("您暂无销售专员权限操作该模块");
            }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        initRxBus();
        // Both bars can drive the same pager, so the unused one is set to GONE and only one tab
        // strip takes layout space.
        if (isLimited) {
            scrollNavitationlayout.setVisibility(View.GONE);
            navitationlayout.setVisibility(View.VISIBLE);
            navitationlayout.setViewPager(getBaseContext(), mTitles, viewPager, R.color.text_black_color,
                    R.color.colorTheme, 16, 16, 0, 0, true);
            navitationlayout.setBgLine(getBaseContext(), 1, R.color.bg_gray);
            navitationlayout.setNavLine(this, 3, R.color.colorTheme, 0);
        } else {
            navitationlayout.setVisibility(View.GONE);
            scrollNavitationlayout.setVisibility(View.VISIBLE);
            scrollNavitationlayout.setViewPager(this, mTitles, viewPager, R.color.text_black_color,
                    R.color.colorTheme, 16, 16, 12, true, R.color.text_black_color,
                    0f, 15f, 15f, 100);
            scrollNavitationlayout.setBgLine(this, 1, R.color.bg_gray);
            scrollNavitationlayout.setNavLine(this, 3, R.color.colorTheme);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic of its own, so it returns the shared BlankPresenter
        // instance.
        return BlankPresenter.INSTANCE;
    }

    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        // lay_back is the only id bound to this handler, and a click on it closes the screen.
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * Values 0 to 4 move the pager to the page with the same index, and any other value leaves the
     * current page unchanged.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getDefault().toObservable(RxCodeConstants.JUMP_TYPE, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer value) {
                        if (value == 0) {
                            viewPager.setCurrentItem(0);
                        } else if (value == 1) {
                            viewPager.setCurrentItem(1);
                        } else if (value == 2) {
                            viewPager.setCurrentItem(2);
                        } else if (value == 3) {
                            viewPager.setCurrentItem(3);
                        } else if (value == 4) {
                            viewPager.setCurrentItem(4);
                        }
                    }
                });
        // Registering the subscription here ties it to the activity's lifetime, so onDestroy
        // releases it.
        addSubscription(subscription);
    }

    public void addSubscription(Subscription s) {
        // The composite is created lazily on first use, so it stays null when nothing was ever
        // added.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that never added a subscription; unsubscribing stops
        // the bus listener from reaching viewPager after destruction.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }
}
