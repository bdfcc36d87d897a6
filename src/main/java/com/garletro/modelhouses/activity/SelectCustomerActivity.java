/*
 * Shows a searchable list of business customers and returns the one the user taps to the calling
 * activity. The presenter runs a search when the screen opens with an empty query and again on
 * every query change or submit. Results arrive in onGetBusiCustomerSuccess, which fills the
 * adapter. A tap packs the chosen customer into the result intent and finishes the activity.
 */
package com.garletro.modelhouses.activity;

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
import com.garletro.modelhouses.activity.updateProgress.SearchCustomerContract;
import com.garletro.modelhouses.activity.updateProgress.SearchCustomerPresenter;
import com.garletro.modelhouses.adapter.SelectCustomerAdapter;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

public class SelectCustomerActivity extends BaseActivity<SearchCustomerContract.View,SearchCustomerContract.Presenter> implements SearchCustomerContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.view_search_customer)
    SearchView mSearchView;
    @Bind(R.id.recycler_view_customer)
    RecyclerView recyclerView;
    private SelectCustomerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_customer;
    }

    @NonNull
    @Override
    public SearchCustomerPresenter createPresenter() {
        return new SearchCustomerPresenter(Injection.provideBusiCustomerUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_select_customer));
        initRecyclerView();
        initSearch();
        // The empty query runs a first search, so the list is filled before the user types
        // anything.
        doSearch("");
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void initSearch(){
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query);
                // Returning false lets SearchView also carry out its default action for these
                // events after the search has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs a new request on every text change, including when the text is cleared to
                // empty.
                doSearch(newText);
                return false;
            }
        });
    }

    private void initRecyclerView(){
        adapter = new SelectCustomerAdapter(this);
        adapter.setAdapterItemListener(new AdapterItemListener<BusiCustomerBean>() {
            @Override
            public void onItemClickListener(BusiCustomerBean element, int position, int id, View itemView) {
                // The caller gets a Bundle under the extra "data" that holds the customer under
                // "customer", and the result code is RESULT_OK.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("customer",element);
                intent.putExtra("data",bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void doSearch(String input){
        // An empty token is passed to the presenter as it is. A non-empty one has "Bearer "
        // removed, so "Bearer abc" becomes "abc". The stripped value is written back so later
        // reads are already stripped.
        String token = SpUtils.getInstance().getStringValue("AuthToken","");
        if(!token.isEmpty()){
            token = token.replace("Bearer ","");
            SpUtils.getInstance().saveStringToSp("AuthToken",token);
        }
        getPresenter().getBusiCustomer(token,input);
    }


    //获取搜索的顾客数据，处理结果
    @Override
    public void onGetBusiCustomerSuccess(WorkOrderResponse<List<BusiCustomerBean>> httpResponse) {
        //没有合适的顾客，直接完成
        if(httpResponse.getData() == null || httpResponse.getData().size() == 0){
            adapter.setDatas(null);
            adapter.notifyDataSetChanged();
            return;
        }
        //显示列表数据
        adapter.setDatas(httpResponse.getData());
        adapter.notifyDataSetChanged();

    }

    /**
     * -------------------------------------------------------------------------------
     * 点击事件触发
     * -------------------------------------------------------------------------------
     */
    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }


}
