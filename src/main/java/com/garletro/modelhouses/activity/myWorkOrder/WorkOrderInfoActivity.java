/*
 * Shows one work order from a WorkOrderBean passed in the starting intent, with the customer and
 * contract names at the top and three swipeable pages under tabs. onCreate builds the service
 * progress, order information and business information fragments in that order. It gives them to a
 * ViewPagerAdapter and links the pager to the NavitationLayout tab bar with matching titles. The
 * update progress button opens UpdateProgressActivity with the work order, order and contract ids,
 * and the back control closes the screen.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.updateProgress.UpdateProgressActivity;
import com.garletro.modelhouses.adapter.ViewPagerAdapter;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.widget.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderInfoActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.layout_navitation_info)
    NavitationLayout navitationlayout;
    @Bind(R.id.viewpager_info)
    ViewPager viewPager;
    @Bind(R.id.txt_customer_name_info)
    TextView txtCustomerName;
    @Bind(R.id.txt_contract_name_info)
    TextView txtContractName;
    @Bind(R.id.btn_update_progress)
    Button btnUpdateProgress;

    /**
     * Starts empty because getString needs the activity's resources, which are only usable once
     * onCreate runs; the real titles are filled in there.
     */
    private String[] titles = {};
    /**
     * The static type array is set when the class loads, before any instance field, so type.length
     * is already 3 here.
     */
    private List<Fragment> fragments = new ArrayList<>(type.length);
    /**
     * Entries handed to newInstance: 3 goes to the service progress page and 4 to the order info
     * page.
     */
    private static final int[] type = { Constant.ORDER_SERVICE_PROGRESS, Constant.ORDER_CONTRACT_INFO, Constant.ORDER_BUSINESS_INFO };

    private WorkOrderBean workOrderBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_workorder_info;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound by then.
        txtTitle.setText(R.string.str_workorder_info);
        // Titles must follow the order in which fragments are added below, since tab i labels page
        // i.
        titles = new String[] { getString(R.string.str_service_progress), getString(R.string.str_order_info),
                getString(R.string.str_business_info) };

        // The intent must carry a WorkOrderBean under "workOrderBean"; otherwise this yields null
        // and the following calls fail.
        workOrderBean = (WorkOrderBean) getIntent().getSerializableExtra("workOrderBean");
        txtCustomerName.setText(workOrderBean.getContact_name());
        txtContractName.setText(workOrderBean.getContract_name());

        fragments.add(ServiceProgressFragment.newInstance(type[0], workOrderBean.getWork_orde_id()));
        fragments.add(OrderBaseInfoFragment.newInstance(type[1], workOrderBean.getOrder_id()));
        // The business page gets the bean's business type rather than an entry from type.
        fragments.add(BusinessInfoFragment.newInstance(workOrderBean.getBusiness_type(), workOrderBean.getOrder_id()));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        navitationlayout.setViewPager(
                getBaseContext(),
                titles,
                viewPager,
                R.color.text_black_color,
                R.color.colorTheme,
                16,
                16,
                0,
                0,
                true
        );
        // 设置底部线条
        navitationlayout.setBgLine(getBaseContext(), 1, R.color.bg_gray);
        // 设置底部移动条
        navitationlayout.setNavLine(this, 3, R.color.colorTheme, 0); //滚动条高度  颜色   padding
        navitationlayout.setOnNaPageChangeListener(new NavitationLayout.OnNaPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.lay_back, R.id.btn_update_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            // Passes the ids as extras and marks the launch as coming from this screen with
            // isFromWorkOrderInfo set to true.
            case R.id.btn_update_progress:
                Intent intent = new Intent(this, UpdateProgressActivity.class);
                intent.putExtra("isFromWorkOrderInfo", true);
                intent.putExtra("workOrderId", workOrderBean.getWork_orde_id());
                intent.putExtra("orderId", workOrderBean.getOrder_id());
                intent.putExtra("contractId", workOrderBean.getContract_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
