/*
 * Tests the order-progress search screen against StandInServer. Each test logs in, reaches the
 * screen through the home tabs with openSearch, then types, taps history rows or the query button.
 * It checks both the views and what the server recorded: the search_history entry keyed u1001, and
 * whether a search request was sent at all. The history assertions assume the data StandInServer
 * holds at the start of each test.
 */
package com.garletro.modelhouses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.search.BussinessOrderSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J28: order progress search, opened from the Office tab's progress-search shortcut. */
public class SearchTest extends JobTestBase {

    /**
     * The search endpoint's path. It is passed to lastParams to ask whether the screen sent a
     * request.
     */
    private static final String SEARCH = StandInServer.PLATFORM + "/admin/workOrde/getWorkOrderAndContractInfo";

    /** Logs in, opens the Office tab, taps 进度查询 and starts the screen it opens. */
    private static BussinessOrderSearchActivity openSearch() {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn("zhangsan", "zs123456")).setup().get();
        // Navigation goes by child index: child 1 of mainTabBar is a group, and clicking its child
        // 1 opens the Office tab. Reordering the tab bar's children breaks this helper.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1);
        click(tabs.getChildAt(1));
        click(home, R.id.txt_progress);
        // The search activity is built from the Intent that the txt_progress click started, so it
        // gets the same extras the home screen passes.
        return Robolectric.buildActivity(BussinessOrderSearchActivity.class, started(home)).setup().get();
    }

    private static String text(BussinessOrderSearchActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row i of the history list, laid out: the entry text, then its delete button. */
    private static ViewGroup historyRow(RecyclerView history, int i) {
        // Under Robolectric a RecyclerView creates no children until it is measured and laid out.
        // measure(0, 0) uses UNSPECIFIED specs and layout gives a fixed 480x800 box. Calling it on
        // each lookup re-lays out after the adapter changes.
        history.measure(0, 0);
        history.layout(0, 0, 480, 800);
        return (ViewGroup) history.getChildAt(i);
    }

    @Test
    public void historyDeleteAndSearchByTapAndByQuery() {
        BussinessOrderSearchActivity search = openSearch();
        RecyclerView history = search.findViewById(R.id.recycler_view_history);
        View panel = search.findViewById(R.id.ll_contract_info);

        type(search, R.id.etSearchKeyword, "DD");
        // Typing "DD" is expected to leave two history entries, with the most recent (DD20240002)
        // in row 0.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("DD20240002", ((TextView) historyRow(history, 0).getChildAt(0)).getText().toString());
        // Child 1 of a row is its delete button. Deleting row 0 leaves only DD20240001, and the
        // next assertion checks that the deletion reached the stored history, not just the
        // adapter.
        click(historyRow(history, 0).getChildAt(1));
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("[\"DD20240001\"]", StandInServer.data().getAsJsonObject("search_history").get("u1001").toString());

        // A tap searches the tapped entry, not the box text "DD".
        click(historyRow(history, 0));
        // The contract panel only becomes visible once a search reply has been bound.
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("HT20240001", text(search, R.id.txt_contract_code));
        assertEquals("孙七", text(search, R.id.txt_person));

        type(search, R.id.etSearchKeyword, "DD20240003");
        // Editing the box hides the previous result before any new query is sent.
        assertEquals(View.GONE, panel.getVisibility());
        click(search, R.id.txt_query);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("北京冯雪网络有限公司工商注销合同", text(search, R.id.txt_business_name));
        assertEquals("4000.00", text(search, R.id.txt_cost));
        // A successful query puts its number at the front of the stored history, ahead of the
        // older DD20240001.
        assertEquals("[\"DD20240003\",\"DD20240001\"]", StandInServer.data().getAsJsonObject("search_history").get("u1001").toString());
    }

    @Test
    public void emptyInputIsNotSentAndUnknownOrderIsToldAndNotShown() {
        BussinessOrderSearchActivity search = openSearch();
        // Whitespace-only input counts as empty. The toast appears, and lastParams stays null
        // because no request was made.
        type(search, R.id.etSearchKeyword, "  ");
        click(search, R.id.txt_query);
        assertEquals("请输入订单号", toast());
        assertNull(StandInServer.lastParams(SEARCH));

        // Clears the toasts already shown, so toast() reads the one from the next query.
        ShadowToast.reset();
        type(search, R.id.etSearchKeyword, "DD99999999");
        click(search, R.id.txt_query);
        assertEquals("未查询到该订单", toast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_contract_info).getVisibility());
    }
}
