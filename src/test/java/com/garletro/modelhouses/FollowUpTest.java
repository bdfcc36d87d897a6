/*
 * Robolectric tests drive the follow-up record screen, its option pickers, the customer picker and
 * its recycle-bin form against StandInServer, then check the parameters recorded for the submit
 * endpoint and the customer data the server holds. Each test logs in, builds each screen from the
 * intent the previous screen started, fills fields with pickCustomer, pick and type, and ends with
 * submit or refused. The helpers pick and row locate views by walking the view tree with find,
 * while str and customer read JSON out of StandInServer. Role strings saved under "Auths" in
 * SpUtils must be in place before a screen is built, because the screen reads them when it is set
 * up.
 */
package com.garletro.modelhouses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerHighQualityFragment;
import com.garletro.modelhouses.activity.customerManager.CustomerInfoActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerManagerActivity;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.activity.followUpRecord.SelectCanFollowUpCustomerActivity;
import com.garletro.modelhouses.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 add a follow-up record (with its pickers and the customer picker), J25 the recycle bin. */
public class FollowUpTest extends JobTestBase {

    /**
     * Key under which StandInServer records submitted follow-ups; lastParams and lastBody are both
     * looked up by this path.
     */
    private static final String SUBMIT = StandInServer.WORKBENCH + "/api-common/customer-follow-up";
    /**
     * JSON array saved under "Auths" to grant every role; roleGateFromAuths shows that
     * account_advisor alone already opens the screen.
     */
    private static final String ALL_ROLES = "[\"bus_attache\",\"account_advisor\",\"bus_support_attache\",\"ticket_attache\"]";

    /**
     * Full path from the home screen's Office tab, with every picker, the price and the time
     * dialog filled before submitting.
     */
    @Test
    public void officeTabFollowUpWithEveryPicker() {
        logIn("zhangsan", "zs123456");
        Intent intent = fromOfficeTab();
        assertEquals("跟进记录", intent.getStringExtra("activitySource"));
        AddFollowUpRecordActivity add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, intent).setup().get();
        pickCustomer(add, "钱进");
        assertEquals("钱进", text(add, R.id.txt_customer_name_followup));
        click(add, R.id.txt_contact_followup);
        pick("财务钱会计");
        click(add, R.id.txt_way_followup);
        pick("上门拜访");
        click(add, R.id.txt_business_chance_followup);
        pick("代理记账"); // a business type (parent_id "all"), by the source
        click(add, R.id.txt_intent_followup);
        pick("意向一般");
        type(add, R.id.edit_price_followup, "2400");
        type(add, R.id.txt_feedback_followup, "约好下周签合同");
        click(add, R.id.rl_followup_time);
        Dialog time = ShadowDialog.getLatestDialog();
        NumberPicker year = time.findViewById(R.id.dialog_picker_year);
        // NumberPicker.setValue does not fire its OnValueChangeListener, so the listener is called
        // by hand to let the dialog see the new year.
        year.setValue(2020);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 0, 2020);
        click(time.findViewById(R.id.dialog_picker_submit));
        assertTrue(text(add, R.id.txt_time_followup).startsWith("2020-"));

        assertEquals("提交成功", submit(add));
        assertTrue(add.isFinishing());
        JsonObject sent = StandInServer.lastParams(SUBMIT);
        // Eight sent fields are joined with spaces; str turns a missing field into an empty slot,
        // which would show up here as a double space.
        assertEquals("cu013 ct101 财务钱会计 2 21 21 3 0", String.join(" ", str(sent, "rec"), str(sent, "customer_contact_rec"),
                str(sent, "contact_name"), str(sent, "follow_up_type_id"), str(sent, "business_chance_rec"),
                str(sent, "business_chance_id"), str(sent, "intend_id"), str(sent, "is_remove")));
        // The new record is expected as the third entry (index 2) of the customer's
        // follow_up_list.
        JsonObject record = customer("cu013").getAsJsonArray("follow_up_list").get(2).getAsJsonObject();
        assertEquals("约好下周签合同 代理记账 2400 " + text(add, R.id.txt_time_followup), String.join(" ", str(record, "remark"),
                str(record, "business_chance_name"), str(record, "price"), str(record, "this_time")));
    }

    /**
     * Starts from the row button in the high-quality customer list, where the customer is already
     * fixed by the list.
     */
    @Test
    public void followUpFromTheHighQualityListPicksItsChancesAndRefreshesTheList() {
        logIn("zhangsan", "zs123456");
        SpUtils.getInstance().saveStringToSp("Auths", ALL_ROLES);
        ActivityController<CustomerManagerActivity> screen = Robolectric.buildActivity(CustomerManagerActivity.class).setup();
        CustomerManagerActivity manager = screen.get();
        RecyclerView list = null;
        // Scans the manager's fragments for the high-quality tab; if none is found, list stays
        // null and the wait below fails.
        for (Fragment f : manager.getSupportFragmentManager().getFragments())
            if (f instanceof CustomerHighQualityFragment) list = f.getView().findViewById(R.id.recyview_customer_list);
        // list is reassigned in the loop, so it is copied into a variable that is never reassigned
        // and can be captured by the lambdas.
        RecyclerView rows = list;
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(row(rows, "钱进").findViewById(R.id.txt_follow_up));
        Intent intent = started(manager);
        assertNull(intent.getStringExtra("activitySource"));
        AddFollowUpRecordActivity add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, intent).setup().get();
        // Coming from a list row, the customer field is disabled because the customer was already
        // chosen.
        assertFalse(add.findViewById(R.id.rl_customer_name).isEnabled());
        click(add, R.id.txt_contact_followup);
        pick("钱进");
        click(add, R.id.txt_way_followup);
        pick("电话");
        click(add, R.id.txt_business_chance_followup);
        pick("代理记账"); // the customer's own chance 702, with no source
        click(add, R.id.txt_intent_followup);
        pick("意向一般");
        type(add, R.id.txt_feedback_followup, "暂缓");
        assertEquals("提交成功", submit(add));
        assertEquals("702", str(StandInServer.lastParams(SUBMIT), "business_chance_id"));
        // MyBus: the list reloads, and the customer (now 潜在) has left it
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && row(rows, "钱进") == null);
        screen.pause().stop().destroy(); // its lists leave MyBus
    }

    /**
     * Starts from the delete control on a customer's detail page, which opens the follow-up screen
     * in recycle-bin mode.
     */
    @Test
    public void recycleBinFromTheCustomerDetailNeedsAReason() {
        logIn("zhangsan", "zs123456");
        SpUtils.getInstance().saveStringToSp("Auths", ALL_ROLES);
        StandInServer.data().addProperty("refresh_token", true); // picker replies carry a new token
        Intent detail = new Intent().putExtra("customerType", "0").putExtra("name", "冯雪").putExtra("rec", "cu014");
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, detail).setup().get();
        click(info, R.id.txt_info_delete);
        Intent intent = started(info);
        assertTrue(intent.getBooleanExtra("isRemoveFollowUp", false));
        AddFollowUpRecordActivity add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, intent).setup().get();
        assertEquals("放入回收站", text(add, R.id.txt_title));
        // The contact row is hidden in this mode, so contact_name is sent empty and
        // customer_contact_rec is not sent at all.
        assertEquals(View.GONE, add.findViewById(R.id.rl_select_contact).getVisibility());
        click(add, R.id.txt_way_followup);
        pick("电话");
        click(add, R.id.txt_business_chance_followup);
        pick("公司注册"); // the customer's own chance, with no source
        click(add, R.id.txt_intent_followup);
        pick("意向一般");
        type(add, R.id.txt_feedback_followup, "客户已找别家");
        // With every other field filled, refusal here shows that the removal reason alone is still
        // required.
        refused(add);
        click(add, R.id.txt_reason_remove);
        pick("已在别家办理");
        // Reads the first key of the server's tokens object after the reason reply, so the submit
        // can be matched to that token.
        String fresh = StandInServer.data().getAsJsonObject("tokens").keySet().iterator().next();
        assertEquals("已放入回收站", submit(add));
        assertTrue(add.isFinishing() && info.isFinishing());
        JsonObject sent = StandInServer.lastParams(SUBMIT);
        // Expected "1 3  false": the double space is the empty contact_name, and false means
        // customer_contact_rec was absent.
        assertEquals("1 3  false", String.join(" ", str(sent, "is_remove"), str(sent, "remove_reason_id"),
                str(sent, "contact_name"), String.valueOf(sent.has("customer_contact_rec"))));
        assertEquals(fresh, str(sent, "token")); // the reason reply's token, with no new log-in
        // it has left the follow-up lists
        SelectCanFollowUpCustomerActivity select = Robolectric.buildActivity(SelectCanFollowUpCustomerActivity.class).setup().get();
        RecyclerView rows = select.findViewById(R.id.recycler_view_customer);
        // Ten rows load before searching; searching the removed customer's name must then leave
        // none.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        ((SearchView) select.findViewById(R.id.view_search_customer)).setQuery("冯雪", true);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * A refusal after each step proves each field is required on its own, checked in the order the
     * form is filled.
     */
    @Test
    public void requiredFieldsInOrderServerRefusalAndAnotherCustomer() {
        logIn("zhangsan", "zs123456");
        SpUtils.getInstance().saveStringToSp("Auths", ALL_ROLES);
        Intent intent = new Intent().putExtra("activitySource", "跟进记录");
        AddFollowUpRecordActivity add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, intent).setup().get();
        refused(add);
        pickCustomer(add, "钱进");
        refused(add);
        click(add, R.id.txt_contact_followup);
        pick("钱进");
        refused(add);
        click(add, R.id.txt_way_followup);
        pick("微信");
        refused(add);
        click(add, R.id.txt_business_chance_followup);
        pick("公司注册");
        refused(add);
        click(add, R.id.txt_intent_followup);
        pick("意向强烈");
        refused(add);
        type(add, R.id.txt_feedback_followup, "再联系");
        // meanwhile another session put 钱进 in the recycle bin: the server's refusal is shown
        customer("cu013").addProperty("removed", true);
        assertEquals("客户不存在", submit(add));
        // After a server refusal the screen stays open, so the user can change the form and submit
        // again.
        assertFalse(add.isFinishing());

        // another customer drops the contact and chance of the first
        pickCustomer(add, "冯雪");
        // Both texts are joined, so an empty result means the contact and the chance were both
        // cleared.
        assertEquals("", text(add, R.id.txt_contact_followup) + text(add, R.id.txt_business_chance_followup));
        refused(add);
        click(add, R.id.txt_contact_followup);
        pick("冯雪");
        refused(add);
        click(add, R.id.txt_business_chance_followup);
        pick("商标注册");
        assertEquals("提交成功", submit(add));
        JsonObject sent = StandInServer.lastParams(SUBMIT);
        // Expects the second customer's rec, contact and chance to be sent, with nothing left over
        // from the first customer.
        assertEquals("cu014 ct014 14", str(sent, "rec") + " " + str(sent, "customer_contact_rec") + " " + str(sent, "business_chance_rec"));
    }

    @Test
    public void customerSearchStuckAt409ShowsTheMessage() {
        logIn("zhangsan", "zs123456");
        // Flag that makes StandInServer keep answering 409; the search must end with a toast
        // rather than retrying forever.
        StandInServer.data().addProperty("stuck_409", true);
        ShadowToast.reset();
        SelectCanFollowUpCustomerActivity select = Robolectric.buildActivity(SelectCanFollowUpCustomerActivity.class).setup().get();
        ((SearchView) select.findViewById(R.id.view_search_customer)).setQuery("钱进", true);
        assertEquals("token已更新，请重试", toast());
    }

    @Test
    public void roleGateFromAuths() {
        // This login gets no "Auths" value from the test, so the screen opens in its blocked
        // state.
        logIn("wangwu", "ww123456");
        AddFollowUpRecordActivity add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, fromOfficeTab()).setup().get();
        assertEquals("您暂无销售专员权限操作该模块", toast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.view_no_has_auth).getVisibility());
        // Each of these controls must show the permission toast instead of acting.
        for (int id : new int[]{R.id.rl_customer_name, R.id.txt_way_followup, R.id.txt_intent_followup}) {
            ShadowToast.reset();
            click(add, id);
            assertEquals("您暂无销售专员权限操作该模块", ShadowToast.getTextOfLatestToast());
        }
        // No screen was started and no follow-up-type request reached the server, so the gate
        // holds before any network call.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertNull(StandInServer.lastBody(StandInServer.WORKBENCH + "/api-common/follow-up-type"));

        // account_advisor alone is enough
        SpUtils.getInstance().saveStringToSp("Auths", "[\"account_advisor\"]");
        add = Robolectric.buildActivity(AddFollowUpRecordActivity.class, new Intent().putExtra("activitySource", "跟进记录")).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.view_no_has_auth).getVisibility());
        // With the role present, the customer row starts the picker for a result.
        click(add, R.id.rl_customer_name);
        assertEquals(SelectCanFollowUpCustomerActivity.class.getName(),
                shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Opens the Office tab of the home screen and its follow-up shortcut; returns the intent it starts. */
    private static Intent fromOfficeTab() {
        // Builds the home screen, opens the tab-bar child at index 1 by clicking its child at
        // index 1, then taps the follow-record shortcut.
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1)).getChildAt(1));
        click(home, R.id.txt_follow_record);
        return started(home);
    }

    /** Picks a customer through SelectCanFollowUpCustomerActivity (search, tap) and hands its result back. */
    private static void pickCustomer(Activity add, String name) {
        click(add, R.id.rl_customer_name);
        // The request is kept so its intent can be handed back with the result at the end.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        SelectCanFollowUpCustomerActivity select = Robolectric.buildActivity(SelectCanFollowUpCustomerActivity.class, request.intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.recycler_view_customer);
        // Waits for the first page of ten customers before searching, so the search result is not
        // mixed with the initial load.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        ((SearchView) select.findViewById(R.id.view_search_customer)).setQuery(name, true);
        // Waits until the list shows exactly one row and that row carries the name, then taps it.
        waitFor(() -> rows.getChildCount() == 1 && row(rows, name) != null);
        click(rows.getChildAt(0));
        assertTrue(select.isFinishing());
        // Delivers the picker's result code and intent to the follow-up screen as an activity
        // result, as the framework would.
        shadowOf(add).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Waits for the picker dialog, turns its wheel to the item and confirms it. */
    private static void pick(String item) {
        // Options pickers may open only after a server reply, so this waits until the latest
        // dialog is an OptionsPickerView that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the first NumberPicker in the dialog is used, so a picker with several wheels has
        // just its first one turned.
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        // The item's position among the displayed values; -1 fails the assertion with the item
        // text as its message.
        int at = Arrays.asList(wheel.getDisplayedValues()).indexOf(item);
        assertTrue(item, at >= 0);
        // Uses the list position as the wheel value, which assumes the wheel's minimum value is 0.
        wheel.setValue(at);
        // Confirms by clicking the TextView whose text is 确定.
        click(find(dialog.getWindow().getDecorView(), TextView.class, "确定"));
    }

    /** Submits and waits for the toast it gives. */
    private static String submit(Activity add) {
        // Clears earlier toasts so the returned text belongs to this click.
        ShadowToast.reset();
        click(add, R.id.btn_summit_followup_record);
        return toast();
    }

    /** Submit is refused with the required-field toast and nothing is sent. */
    private static void refused(Activity add) {
        ShadowToast.reset();
        // The last recorded submit body is read before the click; an unchanged body afterwards
        // shows no new request was recorded.
        String before = StandInServer.lastBody(SUBMIT);
        click(add, R.id.btn_summit_followup_record);
        assertEquals("请填写跟进的必选项", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.lastBody(SUBMIT));
    }

    /** The first view of the class (with that text, if given) in the tree. */
    private static <V extends View> V find(View view, Class<V> cls, String text) {
        // Depth-first, parent before children; the text is compared only when one is given.
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return cls.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) return found;
            }
        return null;
    }

    /** The list row showing that name, or null. */
    private static View row(RecyclerView rows, String name) {
        // Only rows currently attached to the RecyclerView are searched.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (find(rows.getChildAt(i), TextView.class, name) != null) return rows.getChildAt(i);
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String str(JsonObject o, String key) {
        // Returns an empty string for a missing key or a JSON null, so expected strings can show
        // absent fields as empty.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject customer(String rec) {
        // Scans the server's customers array for the rec, returning the live object so a test can
        // change it, or null if no customer matches.
        for (com.google.gson.JsonElement c : StandInServer.data().getAsJsonArray("customers"))
            if (rec.equals(str(c.getAsJsonObject(), "rec"))) return c.getAsJsonObject();
        return null;
    }
}
