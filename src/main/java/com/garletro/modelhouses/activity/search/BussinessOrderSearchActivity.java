/*
 * Lets a user type an order code, offers matching entries from saved search history, and looks up
 * the order's contract details. The activity builds two lists: a history list fed by the
 * presenter, and a service-progress list whose image button opens a viewer. Each edit of the
 * search box hides the result panel and asks the presenter for history matching the current text.
 * A lookup can start from the keyboard's search key, the query button or a tapped history row, and
 * it goes to the presenter's doSearch. The presenter answers through the three View callbacks,
 * which refill the history list or fill in and show the result panel.
 */
package com.garletro.modelhouses.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.myWorkOrder.ImageScrollActivity;
import com.garletro.modelhouses.adapter.ServiceProgressAdapter;
import com.garletro.modelhouses.data.OrderInfoBean;
import com.garletro.modelhouses.data.ServiceProgressItemBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;
import com.wyt.searchbox.adapter.SearchHistoryAdapter;
import com.wyt.searchbox.custom.IOnItemClickListener;
import com.wyt.searchbox.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BussinessOrderSearchActivity extends BaseActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recycler_view_history)
    RecyclerView mHistoryRecyView;
    @Bind(R.id.etSearchKeyword)
    EditText etSearchKeyword;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.ll_contract_info)
    LinearLayout llContractInfo;
    @Bind(R.id.recycler_contract_info)
    RecyclerView recyclerView;
    @Bind(R.id.txt_business_name)
    TextView txtBusinessName;
    @Bind(R.id.txt_contract_code)
    TextView txtContractCode;
    @Bind(R.id.txt_person)
    TextView txtPerson;
    @Bind(R.id.txt_comp_name)
    TextView txtCompName;
    @Bind(R.id.txt_creat_time)
    TextView txtCreatTime;
    @Bind(R.id.txt_cost)
    TextView txtCost;
    /**
     * This list backs searchHistoryAdapter. refreshSearchHistory changes it in place, so the
     * adapter always reads the same object.
     */
    private ArrayList<String> mSearchHistorysList = new ArrayList<>();
    private ServiceProgressAdapter adapter;
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // txtTitle is read right after this call, so it needs the layout from getLayoutResId
        // already inflated and its fields bound.
        super.onCreate(savedInstanceState);
        txtTitle.setText("业务进度查询");
        // Neither init method sends a request or sets text in the box. The history list therefore
        // stays empty until the text changes or the clear icon is tapped.
        initView();
        initProgressListView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @NonNull
    @Override
    public SearchContract.Presenter createPresenter() {
        // Each request kind has its own use case, so a new request only cancels a pending one of
        // the same kind.
        return new SearchPresenter(Injection.provideGetSearchHistoryUseCase(), Injection.provideDeleteSearchHistoryUseCase(), Injection.provideSearchUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public void initView() {

        // The adapter is given mSearchHistorysList itself, which is why later refreshes must
        // change that list rather than replace it.
        searchHistoryAdapter = new SearchHistoryAdapter(this, mSearchHistorysList);
        // Tapping a history row puts the tapped string into the box and runs search() on it.
        searchHistoryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(String str) {
                // setText fires the text watcher first, which hides the result panel and asks for
                // history matching this string. search() then sends the lookup.
                etSearchKeyword.setText(str);
                search();
            }

            @Override
            public void onItemDeleteClick(String orderCode) {
                // The row's string is sent as the order code to delete. The reply's list then
                // replaces the shown history.
                getPresenter().deleteSearchHistory(getToken(), orderCode);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mHistoryRecyView.setLayoutManager(linearLayoutManager);
        mHistoryRecyView.setItemAnimator(new DefaultItemAnimator());
        mHistoryRecyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mHistoryRecyView.setAdapter(searchHistoryAdapter);

        // The watcher is added before any code sets the text. Every later setText, from a history
        // tap or from the clear icon, therefore also triggers a history request.
        etSearchKeyword.addTextChangedListener(new TextWatcherImpl());
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. Returning false leaves the
                // event unconsumed, so the editor can still run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }


    /**
     * Reads the saved token and adds the Bearer prefix when it is missing. A stored "abc" becomes
     * "Bearer abc", while a value that already contains "Bearer" anywhere is returned unchanged.
     */
    private String getToken() {
        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!token.isEmpty() && !token.contains("Bearer")) {
            String auth_token = "Bearer " + token;
            return auth_token;
        }
        return token;
    }

    @OnClick({R.id.txt_query, R.id.iv_clear, R.id.lay_back})
    public void onViewClicked(View view) {
        // All three bound clickable views come through this one method and are told apart by id.
        switch (view.getId()) {
            case R.id.txt_query:
                search();
                break;
            case R.id.iv_clear:
                etSearchKeyword.setText("");
                // The setText above has already made the watcher start a history request with an
                // empty keyword. This call cancels that request in getSearchHistory and sends the
                // same one again, so only one reply arrives.
                getPresenter().getSearchHistory(getToken(), "");
                break;
            case R.id.lay_back:
                // The keyboard is closed before finish so it does not stay open over the previous
                // screen.
                KeyBoardUtils.closeKeyboard(this, etSearchKeyword);
                finish();
                break;
        }
    }

    private void search() {
        // The text is trimmed, so a box holding only spaces counts as empty and shows a toast
        // instead of sending a request.
        String searchKey = etSearchKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入订单号");
        } else {
            KeyBoardUtils.closeKeyboard(this, etSearchKeyword);
            getPresenter().doSearch(getToken(), searchKey);
        }
    }

    @Override
    public void onGetSearchHistorySuccess(WorkOrderResponse<List<String>> response) {
        // refreshSearchHistory calls addAll on this data, so the reply is expected to carry a
        // non-null list.
        refreshSearchHistory(response.getData());
    }

    @Override
    public void onDeleteSearchHistorySuccess(WorkOrderResponse<List<String>> response) {
        // The reply holds the history left after the delete.
        refreshSearchHistory(response.getData());
    }

    @Override
    public void onSearchSuccess(WorkOrderResponse<OrderInfoBean> response) {
        // An unknown order code comes back with another status and no data.
        if (response.getStatus() == 200) {
            // Only status 200 reads the data. refreshView also calls getDdinfo(), so a 200 reply
            // must include that object.
            refreshView(response.getData());
        } else {
            showToast(response.getMessage());
        }
    }

    private void initProgressListView() {
        adapter = new ServiceProgressAdapter(this);
        adapter.setAdapterItemListener(new AdapterItemListener<ServiceProgressItemBean>() {
            @Override
            public void onItemClickListener(ServiceProgressItemBean data, int position, int id, View v) {
                // Only taps on the image_remark control open the image viewer. Other clicks
                // reported by the adapter are ignored.
                if (id == R.id.image_remark) {
                    Intent intent = new Intent(BussinessOrderSearchActivity.this, ImageScrollActivity.class);
                    ArrayList<String> imageUrls = new ArrayList<String>();

                    // transact_files holds one or more URLs joined by commas. "a.jpg,b.jpg" gives
                    // two entries and "a.jpg" gives one. A null or empty value still opens the
                    // viewer, but with an empty list.
                    if (data.getTransact_files() != null && !data.getTransact_files().isEmpty()) {

                        if (data.getTransact_files().contains(",")) {
                            List<String> imageUrlList = Arrays.asList(data.getTransact_files().split(","));
                            imageUrls.addAll(imageUrlList);
                        } else {
                            imageUrls.add(data.getTransact_files());
                        }
                    }

                    intent.putStringArrayListExtra("imageUrls", imageUrls);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip measuring itself again on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void refreshView(OrderInfoBean orderInfo) {
        txtBusinessName.setText(orderInfo.getContract_name());
        txtContractCode.setText(orderInfo.getContract_code());
        txtPerson.setText(orderInfo.getDdinfo().getUserName());
        txtCreatTime.setText(orderInfo.getCrt_time());
        txtCost.setText(orderInfo.getContract_total());
        // The panel becomes visible only after its fields are filled. The watcher hides it again
        // on the next edit.
        llContractInfo.setVisibility(View.VISIBLE);
    }

    private void refreshSearchHistory(List<String> searchHistoryList) {
        // Clearing and refilling the shared list keeps the adapter's reference valid.
        // notifyDataSetChanged then redraws every row.
        mSearchHistorysList.clear();
        mSearchHistorysList.addAll(searchHistoryList);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit hides the last result, so a shown contract never sits beside a different
            // code in the box.
            if (llContractInfo.getVisibility() == View.VISIBLE) {
                llContractInfo.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String keyword = editable.toString();
            // A history request is sent on every change, with no minimum length, and an emptied
            // box asks with an empty keyword. Each call cancels the one still pending, so fast
            // typing leaves only the newest reply to refill the list.
            getPresenter().getSearchHistory(getToken(), keyword);
        }
    }
}
