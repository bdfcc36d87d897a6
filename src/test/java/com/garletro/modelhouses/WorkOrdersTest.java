/*
 * Tests the my-work-orders list, the work order detail and the screens they start, all against
 * StandInServer. The helpers move like a user. myWorkOrders goes through the Office tab. page
 * clicks a nav tab and waits for that page's fragment view. rows waits for a list to get children,
 * and row scrolls to one position. detail and businessInfo chain these to build
 * WorkOrderInfoActivity from the Intent a row click started. Tests check screen text, Intent
 * extras and the parameters StandInServer recorded. Some change StandInServer.data(), setting
 * statu or stuck_409, to force reloads and error paths.
 */
package com.garletro.modelhouses;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.myWorkOrder.ImageScrollActivity;
import com.garletro.modelhouses.activity.myWorkOrder.MyWorkOrderActivity;
import com.garletro.modelhouses.activity.myWorkOrder.WorkOrderInfoActivity;
import com.garletro.modelhouses.activity.updateProgress.UpdateProgressActivity;
import com.garletro.modelhouses.adapter.ViewPagerAdapter;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J26 my work orders, J27 work order detail. */
public class WorkOrdersTest extends JobTestBase {

    /** Logs in and opens my work orders through the Office tab's shortcut (the role check). */
    private static MyWorkOrderActivity myWorkOrders(String name, String pwd) {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn(name, pwd)).setup().get();
        // Child 1 of mainTabBar, then its child 1, is the Office tab, as in the other tab-bar
        // navigation here.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1)).getChildAt(1));
        click(home, R.id.txt_my_work_order);
        return Robolectric.buildActivity(MyWorkOrderActivity.class, started(home)).setup().get();
    }

    /** Clicks a tab and returns its page's view once it is there. */
    private static View page(Activity activity, int navId, int pagerId, int page) {
        click(((ViewGroup) activity.findViewById(navId)).getChildAt(page));
        // This relies on getItem returning the same fragment instance the pager shows. If it built
        // a new fragment, getView would stay null and the wait could not succeed.
        Fragment fragment = ((ViewPagerAdapter) ((ViewPager) activity.findViewById(pagerId)).getAdapter()).getItem(page);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The list of a page once its rows have arrived. */
    private static RecyclerView rows(View page, int id) {
        RecyclerView rv = (RecyclerView) page.findViewById(id);
        // Rows arrive asynchronously from StandInServer, so a child count above 0 marks the first
        // bound reply. A list that stays empty never satisfies the wait.
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at a position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only requests a scroll, so the holder is polled until layout creates
        // it. A position at or past getItemCount never gets one.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the detail of a work order from its row, as the user does. */
    private static WorkOrderInfoActivity detail(MyWorkOrderActivity list, int page, int position) {
        // page picks the state tab of the list; tab 0's label starts 新分配 and tab 2's 搁置. position
        // picks a row within it, and the detail is built from the Intent that row's click started.
        click(row(rows(page(list, R.id.layout_navitation, R.id.viewpager, page), R.id.recycler_view_work_order), position));
        return Robolectric.buildActivity(WorkOrderInfoActivity.class, started(list)).setup().get();
    }

    /** The business info tab of a work order once its reply is shown. */
    private static View businessInfo(MyWorkOrderActivity list, int page, int position) {
        // Tab 2 of the detail's nav is business info. txt_comp_name is filled only when the
        // business reply is bound, so non-empty text means it arrived.
        View business = page(detail(list, page, position), R.id.layout_navitation_info, R.id.viewpager_info, 2);
        waitFor(() -> text(business, R.id.txt_comp_name).length() > 0);
        return business;
    }

    @Test
    public void myWorkOrdersShowEachStateWithCountsAndOpenTheDetail() {
        MyWorkOrderActivity list = myWorkOrders("zhangsan", "zs123456");
        RecyclerView rv = rows(page(list, R.id.layout_navitation, R.id.viewpager, 0), R.id.recycler_view_work_order);
        // Tab 0 holds 4 orders, matching the "(4个)" count in its nav label. Children 0 and 2 of
        // the nav are the labels checked below.
        assertEquals(4, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("DD20240001", text(row, R.id.txt_order_id));
        assertEquals("宁波钱进食品有限公司注册及代理记账合同", text(row, R.id.txt_contract_name));
        ViewGroup nav = (ViewGroup) list.findViewById(R.id.layout_navitation);
        assertEquals("新分配(4个)", ((TextView) nav.getChildAt(0)).getText().toString());
        assertEquals("搁置(4个)", ((TextView) nav.getChildAt(2)).getText().toString());

        click(row);
        Intent intent = started(list);
        assertEquals(WorkOrderInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes its whole WorkOrderBean as the Serializable extra "workOrderBean"; row 0
        // of tab 0 is w4001.
        assertEquals("w4001", ((WorkOrderBean) intent.getSerializableExtra("workOrderBean")).getWork_orde_id());

        // 提交进度后（UpdateProgressActivity 发出的消息）列表与数量重新加载
        StandInServer.data().getAsJsonArray("work_orders").get(0).getAsJsonObject().addProperty("statu", "1");
        EventBusUtils.getInstance().post("提交成功");
        // The label and the adapter update from separate replies, so the wait needs both before
        // the count is asserted.
        waitFor(() -> ((TextView) nav.getChildAt(0)).getText().toString().equals("新分配(3个)") && rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void withoutTheSupportRoleNoListIsShown() {
        // A user without the support role gets the toast, a pager with 0 pages, and no call to the
        // my-work-order endpoint, so lastBody stays null.
        MyWorkOrderActivity list = myWorkOrders("wangwu", "ww123456");
        assertEquals("您暂无办理专员权限操作该模块", toast());
        assertEquals(0, ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertNull(StandInServer.lastBody(StandInServer.WORKBENCH + "/api-ding-talk/proxy-my-work-order"));
    }

    @Test
    public void detailShowsProgressOrderAndBusinessInfo() {
        WorkOrderInfoActivity info = detail(myWorkOrders("zhangsan", "zs123456"), 1, 0);
        assertEquals("北京韩梅广告有限公司跨区变更及记账合同", text(info.getWindow().getDecorView(), R.id.txt_contract_name_info));

        RecyclerView progress = rows(page(info, R.id.layout_navitation_info, R.id.viewpager_info, 0), R.id.recycler_view_service_progress);
        assertEquals(2, progress.getAdapter().getItemCount());
        assertEquals("已提交工商", text(progress.getChildAt(0), R.id.txt_contract_name));
        // Tapping the remark image of the first progress row starts the image viewer with 2 URLs.
        // The viewer shows the first of two as "1/2".
        click(progress.getChildAt(0).findViewById(R.id.image_remark));
        Intent images = started(info);
        assertEquals(2, images.getStringArrayListExtra("imageUrls").size());
        ImageScrollActivity viewer = Robolectric.buildActivity(ImageScrollActivity.class, images).setup().get();
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.txt_image_index));

        View order = page(info, R.id.layout_navitation_info, R.id.viewpager_info, 1);
        RecyclerView costs = rows(order, R.id.recycler_view_order_cost);
        assertEquals(2, costs.getAdapter().getItemCount());
        // The order tab requests proxy-base-info with order_id o3005, the order of the opened work
        // order w4005.
        assertEquals("o3005", StandInServer.lastParams(StandInServer.FORM + "/api-ding-talk/proxy-base-info").get("order_id").getAsString());
        assertEquals("DD20240005", text(order, R.id.txt_order_code_order));
        assertEquals("孙七", text(order, R.id.txt_operator_order));
        assertEquals("满减", text(order, R.id.txt_discount_type));
        assertEquals("首单减200元", text(order, R.id.txt_discount_details));

        View business = page(info, R.id.layout_navitation_info, R.id.viewpager_info, 2);
        waitFor(() -> text(business, R.id.txt_comp_name).length() > 0);
        // This order's business tab goes to the trans-regional-modification-and-bookkeep path,
        // keyed by order_rec.
        assertEquals("o3005", StandInServer.lastParams(StandInServer.FORM + "/api-common/trans-regional-modification-and-bookkeep").get("order_rec").getAsString());
        assertEquals("北京韩梅广告有限公司", text(business, R.id.txt_comp_name));

        click(info, R.id.btn_update_progress);
        Intent update = started(info);
        assertEquals(UpdateProgressActivity.class.getName(), update.getComponent().getClassName());
        // Update progress gets the flag and all three ids of the opened order: work order w4005,
        // order o3005, contract c2005.
        assertTrue(update.getBooleanExtra("isFromWorkOrderInfo", false));
        assertEquals(Arrays.asList("w4005", "o3005", "c2005"), Arrays.asList(update.getStringExtra("workOrderId"),
                update.getStringExtra("orderId"), update.getStringExtra("contractId")));
    }

    @Test
    public void businessTypePicksLayoutAndPathAndFlagsShowAsWords() {
        MyWorkOrderActivity list = myWorkOrders("zhangsan", "zs123456");
        // business_type_3：注册信息的布局与 bookkeep 路径
        View bookkeep = businessInfo(list, 2, 3);
        // Page 2 row 3 takes the bookkeep path. Its person list (recycler_personal) has 2 entries.
        assertEquals("o3012", StandInServer.lastParams(StandInServer.FORM + "/api-common/bookkeep").get("order_rec").getAsString());
        assertEquals("杭州程远酒店有限公司", text(bookkeep, R.id.txt_comp_name));
        assertEquals(2, ((RecyclerView) bookkeep.findViewById(R.id.recycler_personal)).getAdapter().getItemCount());
        // business_type_4：注销内容按各自的标记
        assertEquals("注销国税 注销地税 注销工商", text(businessInfo(list, 0, 2), R.id.txt_cancel_content));
        // business_type_6：异常处理、减资情况与经营范围变更类型
        View modification = businessInfo(list, 1, 1);
        // The status, capital and scope fields show words, not the raw values in the reply.
        assertEquals("地址异常-收费处理异常", text(modification, R.id.txt_business_status));
        assertEquals("非减资", text(modification, R.id.txt_capital_type));
        assertEquals("增加", text(modification, R.id.txt_scope_modify_type));
    }

    @Test
    public void leavingTheDetailBeforeTheOrderOrBusinessReplyArrives() {
        MyWorkOrderActivity list = myWorkOrders("zhangsan", "zs123456");
        // Tab 1 is order info and tab 2 business info. Each pass builds a fresh detail, so every
        // tab's reply meets a destroyed activity.
        for (int tab = 1; tab <= 2; tab++) {
            WorkOrderInfoActivity info = detail(list, 0, 0);
            // 点开订单信息/业务信息后立刻离开；回复在页面销毁后才到（AuthToken 重新带上 "Bearer " 即已处理）
            ((ViewGroup) info.findViewById(R.id.layout_navitation_info)).getChildAt(tab).performClick();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(info);
            waitFor(() -> SpUtils.getInstance().getStringValue("AuthToken", "").startsWith("Bearer "));
        }
    }

    @Test
    public void aServerThatKeepsAnswering409EndsInItsMessage() {
        // This repeats the myWorkOrders navigation inline because home is needed later to click
        // txt_my_work_order again.
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn("zhangsan", "zs123456")).setup().get();
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1)).getChildAt(1));
        click(home, R.id.txt_my_work_order);
        MyWorkOrderActivity list = Robolectric.buildActivity(MyWorkOrderActivity.class, started(home)).setup().get();
        click(row(rows(page(list, R.id.layout_navitation, R.id.viewpager, 0), R.id.recycler_view_work_order), 0));
        // The detail Intent is kept, but the activity is only built after stuck_409 is set, so its
        // service-progress request meets the 409 replies.
        Intent detail = started(list);
        // Turns on endless 409 answers in StandInServer for every request that follows.
        StandInServer.data().addProperty("stuck_409", true);
        // 角色检查、两页列表的重新加载、服务进度：各以一条提示结束，不再反复请求
        click(home, R.id.txt_my_work_order);
        // The role check gives up after one toast: count 1.
        assertEquals("token已更新，请重试", toast());
        EventBusUtils.getInstance().post("提交成功");
        // Reloading the two list pages adds one toast each: 1 + 2 = 3.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        Robolectric.buildActivity(WorkOrderInfoActivity.class, detail).setup();
        // Building the detail requests service progress, which adds the fourth toast with the same
        // message.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("token已更新，请重试", ShadowToast.getTextOfLatestToast());
    }
}
