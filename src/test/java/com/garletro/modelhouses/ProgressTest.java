/*
 * Tests of UpdateProgressActivity: choosing a customer and contract, adding photos from the album
 * and the camera, deleting one, and submitting a progress entry to a work order in StandInServer's
 * data. Role checks, validation messages and a server that keeps answering 409 are also covered.
 * Screens opened for a result are built from the started intent, and their result is passed back
 * with receiveResult. settle() waits for the loading dialog each request shows to close, so most
 * helpers end only after the reply has been handled.
 */
package com.garletro.modelhouses;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.SelectCustomerActivity;
import com.garletro.modelhouses.activity.myWorkOrder.MyWorkOrderActivity;
import com.garletro.modelhouses.activity.myWorkOrder.WorkOrderInfoActivity;
import com.garletro.modelhouses.activity.updateProgress.UpdateProgressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J29 update progress: customer, contract, photos (album and camera), submit. */
public class ProgressTest extends JobTestBase {

    /** Logs in and opens the Office tab (the shortcuts there save "Auths"). */
    private static HomeTabActivity office(String name, String pwd) {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn(name, pwd)).setup().get();
        // Child 1 of the tab bar is the row of tabs, and its child 1 is the Office tab.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1)).getChildAt(1));
        return home;
    }

    private static UpdateProgressActivity updateProgress(String name, String pwd) {
        HomeTabActivity home = office(name, pwd);
        click(home, R.id.txt_update_progress);
        return Robolectric.buildActivity(UpdateProgressActivity.class, started(home)).setup().get();
    }

    /** Waits until the reply has been handled (the screen's loading dialog has closed). */
    private static void settle() {
        // Relies on the latest dialog being the loading dialog of the last request; if no dialog
        // was ever shown, getLatestDialog() gives null.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Searches in the customer picker until the list holds rows rows. */
    private static RecyclerView search(SelectCustomerActivity select, String key, int rows) {
        ((SearchView) select.findViewById(R.id.view_search_customer)).setQuery(key, true);
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recycler_view_customer);
        // If the count is never reached, waitFor fails after 30 s.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** Opens the customer picker, searches and taps the one customer found. */
    private static void pickCustomer(UpdateProgressActivity a, String key) {
        click(a, R.id.rl_customer_name);
        Intent request = started(a);
        SelectCustomerActivity select = Robolectric.buildActivity(SelectCustomerActivity.class, request).setup().get();
        click(search(select, key, 1).getChildAt(0));
        // The customer picker's result code and intent are passed back by hand; the screen then
        // asks for the customer's contracts, so settle() waits for that reply.
        shadowOf(a).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
    }

    /** Turns the contract picker to the index and confirms. */
    private static void pickContract(UpdateProgressActivity a, int index) {
        click(a, R.id.rl_contract);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(2)).getChildAt(0)).setValue(index);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(1));
        settle();
    }

    /** Taps the add tile and picks a new picture file in the album (PictureSelector). */
    private static void album(UpdateProgressActivity a, String content) throws IOException {
        pick(a, content);
        settle();
    }

    /** Picks the picture in the album; its upload starts and is still running on return. */
    private static void pick(UpdateProgressActivity a, String content) throws IOException {
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recycler_view_image_grid_upload);
        // The grid always needs at least the add tile, and the add tile is its last child.
        waitFor(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(grid.getChildCount() - 1));
        Intent request = started(a);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A single picture is returned through setData, not ClipData.
        File file = File.createTempFile("album", ".jpg");
        Files.write(file.toPath(), content.getBytes());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Takes a photo: the camera writes the file at EXTRA_OUTPUT. */
    private static void camera(UpdateProgressActivity a, String content) throws IOException {
        // Taps the grid itself, not a tile, to open the dialog with the photograph entry.
        click(a, R.id.recycler_view_image_grid_upload);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_photograph));
        Intent request = started(a);
        File file = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
        settle();
    }

    /** Submits the content and returns the newest progress entry of the work order. */
    private static JsonObject submit(UpdateProgressActivity a, String content, String workOrderId) {
        type(a, R.id.edit_progress_content, content);
        click(a, R.id.btn_upload_progress);
        // A successful submit finishes the screen, so isFinishing marks the reply as handled.
        waitFor(a::isFinishing);
        assertEquals("进度提交成功", toast());
        for (Object o : StandInServer.data().getAsJsonArray("work_orders")) {
            JsonObject wo = (JsonObject) o;
            // Matches on the key "work_orde_id" as the data spells it; the newest entry is the
            // last one in "progress", and null is returned when no order matches.
            if (wo.get("work_orde_id").getAsString().equals(workOrderId)) {
                JsonArray progress = wo.getAsJsonArray("progress");
                return progress.get(progress.size() - 1).getAsJsonObject();
            }
        }
        return null;
    }

    private static String fetch(String url) throws IOException {
        // The \A delimiter makes the whole stream a single token, so next() returns the full body.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void progressWithCustomerContractAndPhotosReachesTheWorkOrder() throws IOException {
        cameraReady();
        UpdateProgressActivity a = updateProgress("zhangsan", "zs123456");
        assertEquals(View.GONE, a.findViewById(R.id.view_no_has_auth).getVisibility());
        int files = StandInServer.data().getAsJsonObject("files").size();
        album(a, "album");
        camera(a, "shot1");
        camera(a, "shot2");
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recycler_view_image_grid_upload);
        // Four children: three pictures and the add tile.
        waitFor(() -> grid.getChildCount() == 4);
        // Position 2 holds the second camera shot, so only "album" and "shot1" remain to be sent.
        click(grid.getChildAt(2).findViewById(R.id.image_delete_upload));

        pickCustomer(a, "钱进");
        assertEquals("钱进", text(a, R.id.txt_customer_name_up));
        pickContract(a, 0);
        assertEquals("宁波钱进食品有限公司注册及代理记账合同", text(a, R.id.txt_contract));

        JsonObject entry = submit(a, "资料已提交工商", "w4001");
        assertEquals("资料已提交工商", entry.get("transact_explain").getAsString());
        String[] urls = entry.get("transact_files").getAsString().split(",");
        // transact_files is a comma-separated list of URLs, one for each remaining picture.
        assertEquals(2, urls.length);
        assertEquals("album", fetch(urls[0]));
        assertEquals("shot1", fetch(urls[1]));
        // three uploads of 1, 2 and 3 pictures; the customer pick uploads nothing
        assertEquals(files + 6, StandInServer.data().getAsJsonObject("files").size());
    }

    @Test
    public void progressFromTheWorkOrderDetailUsesItsIds() throws IOException {
        HomeTabActivity home = office("zhangsan", "zs123456");
        click(home, R.id.txt_my_work_order);
        MyWorkOrderActivity orders = Robolectric.buildActivity(MyWorkOrderActivity.class, started(home)).setup().get();
        RecyclerView rows = (RecyclerView) orders.findViewById(R.id.recycler_view_work_order);
        waitFor(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        WorkOrderInfoActivity info = Robolectric.buildActivity(WorkOrderInfoActivity.class, started(orders)).setup().get();
        click(info, R.id.btn_update_progress);
        UpdateProgressActivity a = Robolectric.buildActivity(UpdateProgressActivity.class, started(info)).setup().get();
        // Opened from a work order, the screen takes its ids from the order and hides the contract
        // row.
        assertEquals(View.GONE, a.findViewById(R.id.rl_contract).getVisibility());

        // the user closes the loading dialog and submits before the photo is uploaded
        pick(a, "album");
        // Back on the loading dialog closes it while the photo upload is still running.
        ShadowDialog.getLatestDialog().onBackPressed();
        type(a, R.id.edit_progress_content, "已开始办理");
        // performClick is called without idling, so the toast read next comes from this click and
        // the upload is still in progress.
        a.findViewById(R.id.btn_upload_progress).performClick();
        assertEquals("图片上传中，请稍后提交", toast());
        // After the upload finishes, the same content is submitted again and succeeds with the
        // uploaded picture.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject entry = submit(a, "已开始办理", "w4001");
        assertEquals("album", fetch(entry.get("transact_files").getAsString()));
    }

    @Test
    public void customerAndContractMustBeChosenAndBelongTogether() {
        UpdateProgressActivity a = updateProgress("zhangsan", "zs123456");
        type(a, R.id.edit_progress_content, "资料已提交工商");
        click(a, R.id.rl_contract);
        // The contract row and submit both refuse until a customer is chosen.
        assertEquals("请先选择客户", toast());
        ShadowToast.reset();
        click(a, R.id.btn_upload_progress);
        assertEquals("请先选择客户", toast());

        // a search with no match empties the list
        click(a, R.id.rl_customer_name);
        SelectCustomerActivity select = Robolectric.buildActivity(SelectCustomerActivity.class, started(a)).setup().get();
        // One match for a known name, then zero rows for a name with no match.
        search(select, "冯雪", 1);
        search(select, "无此客户", 0);

        pickCustomer(a, "钱进");
        click(a, R.id.btn_upload_progress);
        assertEquals("请先选择合同", toast());
        pickContract(a, 2);
        // Contract index 2 has no work order; submitting with it is then refused by the server
        // with "工单不存在".
        assertEquals("该合同暂无工单", toast());
        click(a, R.id.btn_upload_progress);
        waitFor(() -> "工单不存在".equals(toast()));

        // another customer drops the contract chosen for the previous one
        pickContract(a, 0);
        pickCustomer(a, "冯雪");
        // Choosing another customer clears the contract chosen before.
        assertEquals("", text(a, R.id.txt_contract));
        click(a, R.id.btn_upload_progress);
        assertEquals("请先选择合同", toast());

        // a customer whose contracts are gone meanwhile: the empty picker chooses nothing
        click(a, R.id.rl_customer_name);
        Intent request = started(a);
        SelectCustomerActivity again = Robolectric.buildActivity(SelectCustomerActivity.class, request).setup().get();
        RecyclerView rows = search(again, "冯雪", 1);
        // The contracts are emptied after the search but before the tap, so the contracts fetched
        // for this pick come back empty and picking index 0 chooses nothing.
        StandInServer.data().add("contracts", new JsonArray());
        click(rows.getChildAt(0));
        shadowOf(a).receiveResult(request, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        settle();
        pickContract(a, 0);
        assertEquals("", text(a, R.id.txt_contract));
    }

    @Test
    public void aServerThatKeepsAnswering409ShowsItsMessage() {
        UpdateProgressActivity a = updateProgress("zhangsan", "zs123456");
        pickCustomer(a, "钱进");
        pickContract(a, 0);
        click(a, R.id.rl_customer_name);
        Intent request = started(a);
        SelectCustomerActivity select = Robolectric.buildActivity(SelectCustomerActivity.class, request).setup().get();
        click(search(select, "冯雪", 1).getChildAt(0));
        // The customer was tapped before this flag, but its result is passed on only at the end,
        // so that request also meets the 409 replies.
        StandInServer.data().addProperty("stuck_409", true);
        type(a, R.id.edit_progress_content, "资料已提交工商");
        click(a, R.id.btn_upload_progress);
        // Submit, the contract pick and the delayed customer result each show the server's 409
        // message; the toast is reset between them so each one is seen.
        assertEquals("token已更新，请重试", toast());
        ShadowToast.reset();
        pickContract(a, 1);
        assertEquals("token已更新，请重试", toast());
        ShadowToast.reset();
        shadowOf(a).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("token已更新，请重试", toast());
    }

    @Test
    public void withoutTheSupportRoleNothingCanBeDone() {
        UpdateProgressActivity a = updateProgress("lisi", "ls123456");
        // Without the support role the screen shows the no-permission message and view on opening.
        assertEquals("您暂无办理专员权限操作该模块", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_no_has_auth).getVisibility());
        ShadowToast.reset();
        click(a, R.id.rl_customer_name);
        assertEquals("您暂无办理专员权限操作该模块", toast());
        // Tapping the customer row starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.edit_progress_content, "资料已提交工商");
        click(a, R.id.btn_upload_progress);
        // Submit never reaches the progress endpoint, since no body was recorded for it.
        assertNull(StandInServer.lastBody(StandInServer.WORKBENCH + "/api-ding-talk/proxy-set-update-progress"));
    }
}
