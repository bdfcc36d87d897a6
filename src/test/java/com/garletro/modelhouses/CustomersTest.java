/*
 * Robolectric tests for the customer manager, run on a screen 1600dp tall: its tabbed lists per
 * role, the two customer detail screens, protection, and the contact and business-chance editors.
 * Each test reaches the screens as a user would, through openManager and the intents that rows and
 * buttons start, then edits StandInServer's data in place to shape what the lists return. The
 * helpers find views by their text, pull a refresh layout with synthetic touches, turn picker
 * wheels and advance the main looper. Lists load asynchronously, so most checks wait for a
 * condition instead of asserting at once.
 */
package com.garletro.modelhouses;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerInfoActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerInfoNewDistributeActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerManagerActivity;
import com.garletro.modelhouses.activity.customerManager.EditAndAddBusinessChanceActivity;
import com.garletro.modelhouses.activity.customerManager.EditAndAddContactActivity;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.adapter.ViewPagerAdapter;
import com.garletro.modelhouses.utils.MyBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14-J23: the customer manager, its lists, the two details, protection, contacts and business chances.
 * A tall screen, so that the detail's lists show all their rows and footers without scrolling.
 */
@Config(qualifiers = "h1600dp")
public class CustomersTest extends JobTestBase {

    /**
     * Prefix of the list endpoints whose last recorded parameters tell which page a list asked
     * for.
     */
    private static final String LISTS = StandInServer.WORKBENCH + "/api-business-commissioner/";

    @Test
    public void tabsFollowTheRole() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        assertEquals(6, pager(m).getAdapter().getCount());
        assertEquals(View.GONE, m.findViewById(R.id.lay_navitation).getVisibility());
        tab(m, "保护期");
        assertEquals(5, pager(m).getCurrentItem());

        m = openManager("lisi", "ls123456");
        assertEquals(2, pager(m).getAdapter().getCount());
        assertEquals(View.GONE, m.findViewById(R.id.lay_scroll_navitation).getVisibility());
        RecyclerView privates = list(m, 0);
        // Waits for both the count and the first name, since the rows can be counted before they
        // are laid out.
        waitFor(() -> privates.getAdapter().getItemCount() == 2 && "蒋欣".equals(row(privates, 0, R.id.txt_customer_name)));
        click(text(m.findViewById(R.id.lay_navitation), "保护期"));
        assertEquals(1, pager(m).getCurrentItem());

        m = openManager("wangwu", "ww123456");
        assertEquals("您暂无销售专员权限操作该模块", toast());
        assertEquals(0, pager(m).getAdapter().getCount());
    }

    @Test
    public void contactRowsAndExtraCompaniesShowWhatTheyHold() {
        // a long contact list whose last contact has no company: its row, recycled, shows none
        JsonArray contacts = customer("cu013").getAsJsonArray("customer_contact_list");
        // Eight copies of the second contact make the list longer than the screen, so the last row
        // reuses a row view that showed a company.
        for (int i = 0; i < 8; i++) contacts.add(contacts.get(1).deepCopy());
        // The added contact is a copy of the first with an empty company list and its own name, so
        // its row can be found by text.
        JsonObject bare = contacts.get(0).getAsJsonObject().deepCopy();
        bare.addProperty("contact_name", "周无司");
        bare.add("company_list", new JsonArray());
        contacts.add(bare);
        CustomerInfoActivity d = open(CustomerInfoActivity.class, detailIntent());
        click(d, R.id.rbtn_contact_info);
        ListView list = d.findViewById(R.id.recycler_contact_info);
        // Scrolls 200 pixels per try until the footer with the add button appears, which brings
        // the last contact into view.
        waitFor(() -> { list.scrollListBy(200); return text(list, "添加联系人") != null; });
        View row = rowWith(list, "周无司");
        // "/" stands for no company, and the second-company line must be hidden instead of keeping
        // the recycled row's values.
        assertEquals("/", ((TextView) row.findViewById(R.id.txt_comp_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.lay_comp_second).getVisibility());

        // both extra companies open, the first deleted and opened again: no third add is offered
        click(text(list, "添加联系人"));
        EditAndAddContactActivity add = open(EditAndAddContactActivity.class, started(d));
        // Two taps open both extra company fields; after deleting the first, a third tap reopens
        // it and the add link hides, while the second field keeps its text.
        click(add, R.id.txt_add_comp);
        click(add, R.id.txt_add_comp);
        type(add, R.id.edit_input_comp_new2, "钱进物流有限公司");
        click(add, R.id.image_delete_comp1);
        click(add, R.id.txt_add_comp);
        assertEquals(View.GONE, add.findViewById(R.id.txt_add_comp).getVisibility());
        assertEquals("钱进物流有限公司", ((TextView) add.findViewById(R.id.edit_input_comp_new2)).getText().toString());
    }

    @Test
    public void newListPagesCountsDownAndKeepsTheSwitch() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        RecyclerView list = list(m, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Each row counts down the time left in a days, hours, minutes and seconds format.
        waitFor(() -> row(list, 0, R.id.txt3_content).matches("1天23时59分\\d+秒"));
        assertEquals("电话 13900010000", row(list, 0, R.id.txt2_content));
        // A negative distance pulls up and asks for the next page; the page parameter then shows
        // 2.
        pull(m, 0, -300);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, StandInServer.lastParams(LISTS + "allocated-customers-list").get("page").getAsInt());
        pull(m, 0, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // the notification switch shows the saved choice; a tap turns it off
        CheckBox notice = page(m, 0).getView().findViewById(R.id.checkbox_notice);
        // The box is checked from the saved setting, and the set-pause request must have been sent
        // before the tap.
        waitFor(() -> notice.isChecked() && StandInServer.lastParams(LISTS + "set-pause") != null);
        click(notice);
        // Unchecking stores is_pause as "1" for the logged-in user on the server.
        waitFor(() -> "1".equals(user("u1001").get("is_pause").getAsString()));

        // away and back: the page is built again and still counts down
        tab(m, "潜在客户");
        tab(m, "新分配");
        RecyclerView again = list(m, 0);
        // Comparing the views by identity proves the page built a new list after switching tabs.
        waitFor(() -> again != list && row(again, 0, R.id.txt3_content).contains("天"));

        // no new customers left: a refresh shows the empty picture
        for (JsonElement c : StandInServer.data().getAsJsonArray("customers")) c.getAsJsonObject().addProperty("removed", true);
        pull(m, 0, 300);
        View empty = page(m, 0).getView().findViewById(R.id.imag_empty_data);
        // An empty first page shows the picture and hides the list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE && again.getVisibility() == View.GONE);
    }

    @Test
    public void followUpListsByTypeReloadAfterAFollowUp() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        RecyclerView high = list(m, 1);
        waitFor(() -> high.getAdapter().getItemCount() == 3 && "业务机会：".equals(row(high, 0, R.id.txt1)));
        assertEquals("跟进中", row(high, 0, R.id.txt2_content));
        tab(m, "精准客户");
        RecyclerView accurate = list(m, 2);
        waitFor(() -> accurate.getAdapter().getItemCount() == 2 && "杨帆".equals(row(accurate, 0, R.id.txt_customer_name)));
        tab(m, "潜在客户");
        RecyclerView potential = list(m, 3);
        waitFor(() -> potential.getAdapter().getItemCount() == 2 && "彭博".equals(row(potential, 0, R.id.txt_customer_name)));

        // the follow-up screen's success notice reloads the list
        customer("cu018").addProperty("removed", true);
        // Posts on the bus the value the follow-up screen sends on success; the potential list
        // must reload and drop the removed customer.
        MyBus.getInstance().post(200);
        waitFor(() -> potential.getAdapter().getItemCount() == 1);
    }

    @Test
    public void privateListOpensDetailAndFollowUpWithItsSource() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        tab(m, "私有客户");
        RecyclerView list = list(m, 4);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "客户状态：".equals(row(list, 0, R.id.txt2)));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = started(m);
        assertEquals(CustomerInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("customerType"));
        assertEquals("cu020", detail.getStringExtra("rec"));
        assertEquals("私有客户", detail.getStringExtra("activitySource"));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_follow_up));
        Intent follow = started(m);
        assertEquals("cu021", follow.getStringExtra("customerRec"));
        assertEquals("私有客户", follow.getStringExtra("activitySource"));
    }

    @Test
    public void protectedListShowsDaysLeftAndEmptyPages() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        tab(m, "保护期");
        RecyclerView list = list(m, 5);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "已超时".equals(row(list, 1, R.id.txt2_content)));
        // The days text is a two-digit number beginning with 1 followed by the day sign.
        assertTrue(row(list, 0, R.id.txt2_content).matches("1\\d天"));
        View timedOut = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, timedOut.findViewById(R.id.txt_follow_up).getVisibility());
        click(timedOut);
        Intent detail = started(m);
        assertTrue(detail.getBooleanExtra("isTimeout", false));
        assertEquals("5", detail.getStringExtra("customerType"));

        // an empty load-more page keeps the rows; an empty first page shows the empty picture
        pull(m, 5, -300);
        // Waits until page 2 was requested and its loading has ended; page 2 holds no rows.
        waitFor(() -> StandInServer.lastParams(LISTS + "customer-protect-list").get("page").getAsInt() == 2);
        waitFor(() -> !((SmartRefreshLayout) page(m, 5).getView().findViewById(R.id.lay_refresh_list)).isLoading());
        // The empty load-more page must leave the 2 rows and the list in place.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        customer("cu025").addProperty("removed", true);
        customer("cu026").addProperty("removed", true);
        // With both protected customers removed, a refresh gives an empty first page.
        pull(m, 5, 300);
        View empty = page(m, 5).getView().findViewById(R.id.imag_empty_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
    }

    @Test
    public void newDistributedDetailShowsDialsFollowsUpAndRemoves() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        RecyclerView list = list(m, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        CustomerInfoNewDistributeActivity d = open(CustomerInfoNewDistributeActivity.class, started(m));
        assertEquals("陈晓明", ((TextView) d.findViewById(R.id.txt_info_customer_name)).getText().toString());
        assertEquals("公司注册", ((TextView) d.findViewById(R.id.txt_info_service_type)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) d.findViewById(R.id.txt_source)).getText().toString());

        assertEquals("tel:13900010000", dial(d, R.id.txt_info_call_phone));
        click(d, R.id.txt_info_follow_up);
        assertFollowUp(started(d), "cu001", "新分配", false);
        click(d, R.id.txt_info_delete);
        assertFollowUp(started(d), "cu001", "新分配", true);
    }

    @Test
    public void customerDetailShowsItsThreeTabsDialsAndFollowsUp() {
        CustomerInfoActivity d = open(CustomerInfoActivity.class, detailIntent());
        RecyclerView records = d.findViewById(R.id.recycler_follow_up_record);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("公司注册  代理记账", ((TextView) d.findViewById(R.id.txt_business_chance)).getText().toString());
        assertEquals("优质客户", ((TextView) d.findViewById(R.id.txt_info_customer_type)).getText().toString());
        click(d, R.id.rbtn_business_chance);
        shown(d.findViewById(R.id.recycler_business_chance), "代理记账");
        click(d, R.id.rbtn_contact_info);
        shown(d.findViewById(R.id.recycler_contact_info), "财务钱会计");
        assertEquals("330106198501011012", ((TextView) d.findViewById(R.id.txt_legal_person_idcard)).getText().toString());

        assertEquals("tel:13900010012", dial(d, R.id.txt_info_call_phone));
        click(d, R.id.txt_info_follow_up);
        assertFollowUp(started(d), "cu013", null, false);
        click(d, R.id.txt_info_delete);
        assertFollowUp(started(d), "cu013", null, true);
    }

    @Test
    public void protectChecksTheDialogThenMovesTheCustomer() {
        CustomerInfoActivity d = open(CustomerInfoActivity.class, detailIntent());
        click(d, R.id.txt_info_protect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] refusals = {"请填写保护的必选项", "请输入正确的手机号码", "请输入正确的身份证号码"};
        String[][] inputs = {{"", "13700020099", "330106198501019999"}, {"钱进", "1370002009", "330106198501019999"},
                {"钱进", "13700020099", "33010619850101999"}};
        for (int i = 0; i < 3; i++) {
            fill(dialog, inputs[i]);
            click(dialog.findViewById(R.id.tv_sure));
            assertEquals(refusals[i], toast());
            assertTrue(dialog.isShowing());
        }
        // With a limit of 1, the server refuses the request after the dialog closes, and the
        // customer keeps type "0".
        StandInServer.data().addProperty("protect_limit", 1);
        fill(dialog, "钱进", "13700020099", "330106198501019999");
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        waitFor(() -> "保护客户数量已达上限".equals(toast()));
        assertEquals("0", customer("cu013").get("customer_type").getAsString());

        StandInServer.data().addProperty("protect_limit", 10);
        // Reopening shows the same dialog with its fields still filled, so confirming without
        // refilling sends the valid values.
        click(d, R.id.txt_info_protect);
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> "保护成功".equals(toast()));
        assertTrue(d.isFinishing());
        // A successful protection changes the customer type to "5" and saves the legal person's
        // mobile.
        assertEquals("5", customer("cu013").get("customer_type").getAsString());
        assertEquals("13700020099", customer("cu013").get("legal_person_mobile").getAsString());
    }

    @Test
    public void contactsAreAddedAndEditedWithTheirAreas() {
        Intent intent = detailIntent();
        CustomerInfoActivity d = open(CustomerInfoActivity.class, intent);
        click(d, R.id.rbtn_contact_info);
        click(shown(d.findViewById(R.id.recycler_contact_info), "添加联系人"));
        EditAndAddContactActivity add = open(EditAndAddContactActivity.class, started(d));
        type(add, R.id.edit_input_name, "钱小二");
        type(add, R.id.edit_input_phone, "13600000102");
        type(add, R.id.edit_input_comp, "钱进物流有限公司");
        click(add, R.id.btn_summit_contact);
        assertEquals("请填写必选项", toast());
        click(add, R.id.txt_comp_area);
        // Wheel rows 0, 0 and 1 give the province, city and county shown just below.
        pick(0, 0, 1);
        assertEquals("浙江省杭州市余杭区", ((TextView) add.findViewById(R.id.txt_comp_area)).getText().toString());
        click(add, R.id.btn_summit_contact);
        waitFor(() -> "操作成功".equals(toast()) && add.isFinishing());
        JsonObject added = customer("cu013").getAsJsonArray("customer_contact_list").get(2).getAsJsonObject();
        assertEquals("钱小二", added.get("contact_name").getAsString());
        assertEquals("330110", counties(added));

        // edit the 2nd contact: an area picked for its 2nd company leaves the 1st company's area
        CustomerInfoActivity d2 = open(CustomerInfoActivity.class, intent);
        click(d2, R.id.rbtn_contact_info);
        click(rowWith(d2.findViewById(R.id.recycler_contact_info), "财务钱会计").findViewById(R.id.txt_edit2));
        EditAndAddContactActivity edit = open(EditAndAddContactActivity.class, started(d2));
        // The contact being edited already has a second company, so its fields start visible.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_add_comp1).getVisibility());
        click(edit, R.id.txt_comp_area_new1);
        pick(0, 0, 0);
        click(edit, R.id.btn_summit_contact);
        waitFor(() -> "操作成功".equals(toast()) && edit.isFinishing());
        JsonObject edited = customer("cu013").getAsJsonArray("customer_contact_list").get(1).getAsJsonObject();
        assertEquals("330203 330106", counties(edited));
    }

    @Test
    public void businessChancesAreAddedAndEditedWithTheirPickers() {
        Intent intent = detailIntent();
        CustomerInfoActivity d = open(CustomerInfoActivity.class, intent);
        click(d, R.id.rbtn_business_chance);
        click(shown(d.findViewById(R.id.recycler_business_chance), "添加商机"));
        EditAndAddBusinessChanceActivity add = open(EditAndAddBusinessChanceActivity.class, started(d));
        click(add, R.id.lay_contact);
        assertEquals("请先选择公司", toast());
        click(add, R.id.lay_business_type);
        // One wheel only: row 3 of the business types.
        pick(3);
        click(add, R.id.lay_comp);
        pick(1);
        click(add, R.id.lay_contact);
        pick(0);
        click(add, R.id.lay_intent);
        pick(1);
        type(add, R.id.edit_price_business_chance, "5000");
        assertEquals("钱进控股有限公司", ((TextView) add.findViewById(R.id.txt_comp)).getText().toString());
        click(add, R.id.btn_summit_business_chance);
        waitFor(() -> "操作成功".equals(toast()) && add.isFinishing());
        JsonObject chance = customer("cu013").getAsJsonArray("customer_chance_list").get(2).getAsJsonObject();
        assertEquals("14", chance.get("business_type_id").getAsString());
        assertEquals("co101", chance.get("company_rec").getAsString());
        assertEquals("[\"ct101\"]", chance.get("contact_rec_list").toString());

        // edit the 1st chance: the type, contact and intent picked are saved
        CustomerInfoActivity d2 = open(CustomerInfoActivity.class, intent);
        click(d2, R.id.rbtn_business_chance);
        // Edits the chance shown with "公司注册" through the edit button in its row.
        click(rowWith(d2.findViewById(R.id.recycler_business_chance), "公司注册").findViewById(R.id.txt_edit));
        EditAndAddBusinessChanceActivity edit = open(EditAndAddBusinessChanceActivity.class, started(d2));
        click(edit, R.id.lay_business_type);
        pick(1);
        click(edit, R.id.lay_contact);
        pick(1);
        click(edit, R.id.lay_intent);
        pick(2);
        click(edit, R.id.btn_summit_business_chance);
        waitFor(() -> "操作成功".equals(toast()) && edit.isFinishing());
        JsonObject edited = customer("cu013").getAsJsonArray("customer_chance_list").get(0).getAsJsonObject();
        // The type and intent picked on the edit screen replace the stored ones.
        assertEquals("12", edited.get("business_type_id").getAsString());
        assertEquals("3", edited.get("intend_id").getAsString());
        assertEquals("[\"ct101\"]", edited.get("contact_rec_list").toString());
    }

    @Test
    public void refusedProtectionAndAStuck409EndInAToast() {
        Intent intent = detailIntent();
        CustomerInfoActivity d = open(CustomerInfoActivity.class, intent);
        StandInServer.data().addProperty("protect_limit", 1);
        click(d, R.id.txt_info_protect);
        fill(ShadowDialog.getLatestDialog(), "钱进", "13700020099", "330106198501019999");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "保护客户数量已达上限".equals(toast()));
        // the progress dialog of the protect chain is closed
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a server that keeps answering 409 for the stored token: the detail shows its message
        StandInServer.data().addProperty("stuck_409", true);
        open(CustomerInfoActivity.class, intent);
        waitFor(() -> "token已更新，请重试".equals(toast()));
    }

    @Test
    public void loadMoreKeepsRowsOnANullPageAndAsksAgainAfterAFailure() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        StandInServer.data().addProperty("null_past_end", true);
        RecyclerView high = list(m, 1);
        waitFor(() -> high.getAdapter().getItemCount() == 3);
        SmartRefreshLayout highLayout = page(m, 1).getView().findViewById(R.id.lay_refresh_list);
        // Counts toasts so far, so any toast raised by the null page shows as a change.
        int toasts = ShadowToast.shownToastCount();
        pull(m, 1, -300);
        waitFor(() -> !highLayout.isLoading());
        assertEquals(2, StandInServer.lastParams(LISTS + "follow-up-customers-list").get("page").getAsInt());
        assertEquals(3, high.getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // a failed load-more ends its indicator, and the next one asks for the same page
        tab(m, "私有客户");
        RecyclerView privates = list(m, 4);
        waitFor(() -> privates.getAdapter().getItemCount() == 3);
        SmartRefreshLayout layout = page(m, 4).getView().findViewById(R.id.lay_refresh_list);
        StandInServer.data().addProperty("stuck_409", true);
        pull(m, 4, -300);
        waitFor(() -> "token已更新，请重试".equals(toast()) && !layout.isLoading());
        // With the 409 switch removed the next pull succeeds; its page parameter shows the failed
        // page was not counted as loaded.
        StandInServer.data().remove("stuck_409");
        pull(m, 4, -300);
        waitFor(() -> !layout.isLoading());
        assertEquals(2, StandInServer.lastParams(LISTS + "private-customers-list").get("page").getAsInt());
        assertEquals(3, privates.getAdapter().getItemCount());
    }

    @Test
    public void newListCountsDownInOneThread() {
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        RecyclerView list = list(m, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pull(m, 0, -300);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        waitFor(() -> countdowns() == 1);
        // that one thread counts the first page too
        String shown = row(list, 0, R.id.txt3_content);
        // The first row's text must change, proving the single thread counts page-one rows too.
        waitFor(() -> !row(list, 0, R.id.txt3_content).equals(shown));
    }

    @Test
    public void aChanceWithoutContactsShowsAndAnAddWithoutIntentIsRefused() {
        Intent intent = detailIntent();
        customer("cu013").getAsJsonArray("customer_chance_list").get(0).getAsJsonObject().add("contact_rec_list", new JsonArray());
        CustomerInfoActivity d = open(CustomerInfoActivity.class, intent);
        click(d, R.id.rbtn_business_chance);
        View row = rowWith(d.findViewById(R.id.recycler_business_chance), "公司注册");
        assertEquals("/", ((TextView) row.findViewById(R.id.txt_contacts_name)).getText().toString());
        click(row.findViewById(R.id.txt_edit));
        EditAndAddBusinessChanceActivity edit = open(EditAndAddBusinessChanceActivity.class, started(d));
        assertEquals("", ((TextView) edit.findViewById(R.id.txt_customer)).getText().toString());

        click(shown(d.findViewById(R.id.recycler_business_chance), "添加商机"));
        EditAndAddBusinessChanceActivity add = open(EditAndAddBusinessChanceActivity.class, started(d));
        click(add, R.id.lay_comp);
        pick(1);
        click(add, R.id.btn_summit_business_chance);
        assertEquals("请选择意向程度", toast());
    }

    /** The running countdown threads of the new-distributed list. */
    private static long countdowns() {
        // Counts live threads whose stack has a frame from the new list's countdown thread class,
        // found through every thread's stack trace.
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().endsWith("CustomerNewListFragment$MyThread"))).count();
    }

    // ---- helpers ----

    /** Logs in, opens the Office tab and taps the customer manager, as the user does. */
    private static CustomerManagerActivity openManager(String name, String password) {
        // logIn returns the intent that opens the home tabs, which is built here with that intent.
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn(name, password)).setup().get();
        // Taps the parent of the "办公" label, the view that handles the tab click.
        click((View) text(home.getWindow().getDecorView(), "办公").getParent());
        click(home, R.id.txt_customer_manager);
        // Opens the manager with the intent the home screen started, so its extras match the app's
        // own.
        return open(CustomerManagerActivity.class, started(home));
    }

    /** The intent that the first high-quality row (cu013, zhangsan) starts its detail with. */
    private static Intent detailIntent() {
        // Returns the intent instead of opening the detail, so a test can open the detail more
        // than once with the same extras.
        CustomerManagerActivity m = openManager("zhangsan", "zs123456");
        RecyclerView list = list(m, 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return started(m);
    }

    /** Starts the activity with the intent that the app started it with. */
    private static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // Built and made visible so views are attached and dialogs can show.
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    /** The TextView under root that shows that text, once it is laid out. */
    private static TextView shown(View root, String s) {
        // Searches again after the wait, since the condition gives back only a boolean.
        waitFor(() -> text(root, s) != null);
        return text(root, s);
    }

    /** The shown row of a list that holds that text. */
    private static View rowWith(View list, String s) {
        View v = shown(list, s);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Taps the tab of that title in the scrolling bar; the pager's scroll ends (nothing draws here to end it). */
    private static void tab(CustomerManagerActivity m, String title) {
        // Finds the tab by its title in the scrolling bar, so it works only for roles whose
        // scrolling bar is shown.
        click(text(m.findViewById(R.id.lay_scroll_navitation), title));
        for (int i = 0; i < 2; i++) {
            // Advancing the clock and calling computeScroll by hand moves the pager's scroll,
            // which would otherwise run on each draw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager(m).computeScroll();
        }
        // Runs the tasks the page change posted, such as a new page's first load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewPager pager(CustomerManagerActivity m) {
        return m.findViewById(R.id.viewpager);
    }

    private static Fragment page(CustomerManagerActivity m, int i) {
        return ((ViewPagerAdapter) pager(m).getAdapter()).getItem(i);
    }

    /** The list of page i, once its view exists. */
    private static RecyclerView list(CustomerManagerActivity m, int i) {
        waitFor(() -> page(m, i).getView() != null);
        // Page views are created only when the pager reaches them, so this waits for the
        // fragment's view before looking up its list.
        return page(m, i).getView().findViewById(R.id.recyview_customer_list);
    }

    /** The text of a view in the shown row at position ("" while the row is not laid out). */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns "" instead of failing while the row has no holder, so waitFor conditions can
        // keep polling.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Pulls page i's list down (dy > 0, refresh) or up (dy < 0, load more), by dy dp. */
    private static void pull(CustomerManagerActivity m, int i, int dy) {
        View layout = page(m, i).getView().findViewById(R.id.lay_refresh_list);
        // Starts at the vertical middle and converts dp to pixels, e.g. dy -300 at density 2 moves
        // up by 600 pixels.
        float y = layout.getHeight() / 2f, d = dy * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at y, then moves halfway and to the full distance, then up there, so the layout
        // sees a steady drag.
        float[] ys = {y, y + d / 2, y + d, y + d};
        // All four events share one timestamp and x of 50; each is dispatched straight to the
        // refresh layout.
        for (int k = 0; k < 4; k++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[k], 50, ys[k], 0));
    }

    /** Turns the wheels of the picker that opens next to these rows and confirms. */
    private static void pick(int... rows) {
        // Waits until the newest dialog is a shown options picker, since pickers open after the
        // tap is handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the wheels depth-first in layout order, so rows[0] turns the first wheel.
        collect(picker.getWindow().getDecorView(), wheels);
        // Passing more rows than the picker has wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < rows.length; i++) wheels.get(i).setValue(rows[i]);
        // Confirms through the button labelled "确定".
        click(text(picker.getWindow().getDecorView(), "确定"));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void fill(Dialog dialog, String... values) {
        // Values go to name, phone and ID number in that order; fewer than three values throws.
        int[] ids = {R.id.edit_legal_person_name, R.id.edit_legal_person_phone, R.id.edit_legal_person_idcard};
        for (int i = 0; i < 3; i++) ((TextView) dialog.findViewById(ids[i])).setText(values[i]);
    }

    /** Taps the call button with CALL_PHONE granted; returns the number dialled. */
    private static String dial(Activity a, int button) {
        // Granting first makes the tap dial at once, without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, button);
        // Takes the next started activity, so an earlier unread intent would be returned instead.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    private static void assertFollowUp(Intent intent, String rec, String source, boolean remove) {
        // The follow-up screen is opened both to add a record and, with isRemoveFollowUp true, to
        // remove one.
        assertEquals(AddFollowUpRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rec, intent.getStringExtra("customerRec"));
        assertEquals(source, intent.getStringExtra("activitySource"));
        assertEquals(remove, intent.getBooleanExtra("isRemoveFollowUp", false));
    }

    /** The first TextView under root showing exactly that text, or null. */
    private static TextView text(View root, String s) {
        // Matches the whole text exactly and returns the first match in depth-first child order.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), s);
                if (found != null) return found;
            }
        return null;
    }

    private static JsonObject customer(String rec) {
        // Scans the stored customers by rec; an unknown rec fails the test with the rec as the
        // message.
        for (JsonElement c : StandInServer.data().getAsJsonArray("customers"))
            if (rec.equals(c.getAsJsonObject().get("rec").getAsString())) return c.getAsJsonObject();
        throw new AssertionError(rec);
    }

    /** The county ids of a stored contact's companies, e.g. "330203 330106". */
    private static String counties(JsonObject contact) {
        StringBuilder out = new StringBuilder();
        // Each id is prefixed with a space and the leading one trimmed, e.g. companies in 330203
        // and 330106 give "330203 330106".
        for (JsonElement c : contact.getAsJsonArray("company_list")) out.append(' ').append(c.getAsJsonObject().get("area_county_id").getAsString());
        return out.toString().trim();
    }

    private static JsonObject user(String userId) {
        // Scans the stored users by userId; an unknown id fails the test with the id as the
        // message.
        for (JsonElement u : StandInServer.data().getAsJsonArray("users"))
            if (userId.equals(u.getAsJsonObject().get("userId").getAsString())) return u.getAsJsonObject();
        throw new AssertionError(userId);
    }
}
