/*
 * Screen where the user picks one customer who can still be followed up. On create it sets up the
 * list and the search box, then loads results with an empty keyword. Each search call reads the
 * stored auth token, builds a first-page request for ten customers and hands it to the presenter.
 * The presenter reports back through onGetAllCanFollowUpCustomerSuccess, which saves the returned
 * token and shows only customers that have not timed out. Tapping a row returns that customer to
 * the caller as the activity result and closes the screen.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.adapter.SelectCanFollowUpCustomerAdapter;
import com.garletro.modelhouses.data.CanFollowUpCustomerBean;
import com.garletro.modelhouses.data.CanFollowUpCustomerData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCanFollowUpCustomerActivity extends BaseActivity<GetAllCanFollowUpCustomerContract.View, GetAllCanFollowUpCustomerContract.Presenter>
        implements GetAllCanFollowUpCustomerContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.view_search_customer)
    SearchView mSearchView;
    @Bind(R.id.recycler_view_customer)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView and refilled on every successful search; onCreate must call
     * initRecyclerView before doSearch, or a fast response would reach a null adapter.
     */
    private SelectCanFollowUpCustomerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_customer;
    }

    @NonNull
    @Override
    public GetAllCanFollowUpCustomerPresenter createPresenter() {
        return new GetAllCanFollowUpCustomerPresenter(Injection.provideGetAllCanFollowUpCustomerUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        txtTitle.setText(getString(R.string.str_select_customer));
        initRecyclerView();
        initSearch();
        // The first load uses an empty keyword, so the list starts with the first page of all
        // customers the presenter returns.
        doSearch("");
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void initSearch() {
        // Both callbacks return false, so the search view still does its default handling. Because
        // onQueryTextChange also searches, every keystroke sends a new request; the presenter
        // decides how overlapping requests are handled.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                doSearch(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                doSearch(s);
                return false;
            }
        });
    }

    private void initRecyclerView() {
        adapter = new SelectCanFollowUpCustomerAdapter(this);
        // The chosen customer is put under "customer" in a Bundle, and that Bundle under "data" in
        // the result Intent. A caller must read both keys in that order to get the
        // CanFollowUpCustomerBean back.
        adapter.setAdapterItemListener(new AdapterItemListener<CanFollowUpCustomerBean>() {
            @Override
            public void onItemClickListener(CanFollowUpCustomerBean item, int position, int id, View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("customer", item);
                intent.putExtra("data", bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

    }

    /**
     * The "Bearer " prefix is stripped from the stored token and the bare token is written back.
     * For example, "Bearer abc" becomes "abc"; on the next call replace finds no prefix and leaves
     * it as "abc". When nothing is stored, the request carries an empty token.
     */
    private void doSearch(String keyword) {
        String oldToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String token = "";
        if (!oldToken.isEmpty()) {
            token = oldToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", token);
        }
        CustomerListRequestValue values = new CustomerListRequestValue();
        values.setAuthToken(token);
        values.setKeyword(keyword);
        // Only page 1 with a page size of 10 is ever requested, so at most ten customers come back
        // for any keyword.
        values.setPage(1);
        values.setPageSize(10);
        getPresenter().getAllCanFollowUpCustomer(values);
    }

    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetAllCanFollowUpCustomerSuccess(CustomerMangerResponse<CanFollowUpCustomerData> response) {
        // The token in the response replaces the stored one before any data check, so the refresh
        // happens even when the response has no customer list.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        // On no data the adapter is not touched; an empty list clears the rows of an earlier
        // search.
        if (response.getData() == null || response.getData().getCustomerBeanList() == null) {
            return;
        }

        List<CanFollowUpCustomerBean> list = response.getData().getCustomerBeanList();
        List<CanFollowUpCustomerBean> contents = new ArrayList<>();
        // Customers flagged as timed out are dropped. For example, with three returned customers
        // of which one is timed out, the list shows two rows.
        for (CanFollowUpCustomerBean bean : list) {
            if (!bean.isIs_timeout()) {
                contents.add(bean);
            }
        }
        adapter.setDatas(contents);
        adapter.notifyDataSetChanged();
    }
}
