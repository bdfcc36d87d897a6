/*
 * Shows the workbench screen: a title with the back button hidden, a default banner and a set of
 * entries that each open another screen. A tap does not open its screen directly. It stores a
 * numeric code in type, strips a "Bearer " prefix from the saved token and asks the presenter for
 * the user's permissions. When onGetAuthSuccess runs, it saves the permission remarks as JSON and
 * starts the Activity selected by type. Because type is shared between the tap and the callback,
 * the screen that opens is the one for the last entry tapped before the response arrives.
 */
package com.garletro.modelhouses.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.customerManager.CustomerManagerActivity;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.activity.myWorkOrder.AuthContract;
import com.garletro.modelhouses.activity.myWorkOrder.AuthPresenter;
import com.garletro.modelhouses.activity.myWorkOrder.MyWorkOrderActivity;
import com.garletro.modelhouses.activity.search.BussinessOrderSearchActivity;
import com.garletro.modelhouses.activity.updateProgress.UpdateProgressActivity;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceActivity;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.AuthBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.BgaBannerLayout;
import com.garletro.modelhouses.widget.LimitScrollerView;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment<AuthContract.View, AuthContract.Presenter> implements AuthContract.View {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.lay_banner)
    BgaBannerLayout layBanner;
    @Bind(R.id.scroll_ads)
    LimitScrollerView scrollAds;
    @Bind(R.id.txt_customer_manager)
    TextView txtCustomerManager;
    @Bind(R.id.txt_follow_record)
    TextView txtFollowRecord;
    @Bind(R.id.txt_my_work_order)
    TextView txtMyWorkOrder;
    @Bind(R.id.txt_update_progress)
    TextView txtUpdateProgress;
    @Bind(R.id.txt_upload_invoice)
    TextView txtUploadInvoice;
    /**
     * Holds the code of the last tapped entry and starts at -1; a success callback that arrives
     * while it is still -1 saves the permissions but opens nothing, because no case matches.
     */
    private int type = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // lay_back is hidden, and onViewClicked has no case for it even when it is shown.
        layBack.setVisibility(View.GONE);
        txtTitle.setText(R.string.str_workbench);
        layBanner.setData(layBanner.getDefaultBanner());
    }

    // Remembers which screen to open, then fetches the user's permissions before opening it
    private void requestAuths(int type) {
        this.type = type;
        // The prefix is stripped once and written back, so later reads return the bare token; for
        // example, "Bearer abc" becomes "abc". An empty stored value skips the write, and getAuth
        // is then called with "".
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        // The result comes back later through onGetAuthSuccess, which reads the type set above.
        getPresenter().getAuth(newToken);
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(Injection.provideAuthUseCase());
    }

    /**
     * Maps each entry to a code: customer manager 0, follow record 1, my work order 2, update
     * progress 3, upload invoice 4 and progress 5. lay_back falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.lay_back, R.id.txt_customer_manager, R.id.txt_follow_record, R.id.txt_my_work_order, R.id.txt_update_progress, R.id.txt_upload_invoice, R.id.txt_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_customer_manager:
                requestAuths(0);
                break;
            case R.id.txt_follow_record:
                requestAuths(1);
                break;
            case R.id.txt_progress:
                requestAuths(5);
                break;
            case R.id.txt_my_work_order:
                requestAuths(2);
                break;
            case R.id.txt_update_progress:
                requestAuths(3);
                break;
            case R.id.txt_upload_invoice:
                requestAuths(4);
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onGetAuthSuccess(WorkOrderResponse<List<AuthBean>> httpResponse) {
        // Collects each bean's remarks in response order; an empty list is saved as "[]".
        ArrayList<String> auths = new ArrayList<>();
        List<AuthBean> authBeans = httpResponse.getData();
        if (!authBeans.isEmpty()) {
            for (int i = 0; i < authBeans.size(); i++) {
                auths.add(authBeans.get(i).getRemarks());
            }
        }
        // The saved value is a JSON array of strings, for example ["a","b"], which replaces any
        // earlier "Auths" entry.
        String json = new Gson().toJson(auths);
        SpUtils.getInstance().saveStringToSp("Auths", json);
        // type is not reset afterwards, so a later success response opens the same screen again.
        switch (type) {
            case 0:
                startActivity(new Intent(getActivity(), CustomerManagerActivity.class));
                break;
            case 1:
                Intent intent = new Intent(getActivity(), AddFollowUpRecordActivity.class);
                // The follow-up screen is the only one that receives an extra, an activitySource
                // label given as a fixed string.
                intent.putExtra("activitySource", "\u8ddf\u8fdb\u8bb0\u5f55");
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(getActivity(), MyWorkOrderActivity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), UpdateProgressActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), UploadInvoiceActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), BussinessOrderSearchActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is torn down, so they do not
        // outlive it.
        ButterKnife.unbind(this);
    }
}
