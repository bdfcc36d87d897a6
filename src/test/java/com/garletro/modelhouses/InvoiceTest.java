/*
 * Tests of UploadInvoiceActivity reached through the Office tab's invoice shortcut: choosing
 * company and period, adding images from the album and the camera, deleting an image, role and
 * permission checks, and failure messages. shortcut() logs in and returns the intent the shortcut
 * starts, and open() builds the screen from it. pick() turns the open picker dialog, album() and
 * shoot() answer the image requests with new temporary files, and invoices() reads uploaded
 * contents back from StandInServer's data. The path constants are keys for StandInServer.lastBody,
 * which shows whether a request was sent at all.
 */
package com.garletro.modelhouses;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J30 (notes J7-J12): upload invoices, from the Office tab's shortcut on. */
public class InvoiceTest extends JobTestBase {

    /**
     * Request paths, host included, used with StandInServer.lastBody; PERIOD is completed with a
     * company id, as in PERIOD + "cp02".
     */
    private static final String COMPANIES = "cpa.api.crmapp.example/cpa/customer/ticketCutstomInfoList";
    private static final String AUTH = "platform.api.crmapp.example/platform/cooperationcomm/hasAuthByUserId";
    private static final String UPLOAD = "cpa.api.crmapp.example/cpa/uploadImgForDingDing/*";
    private static final String PERIOD = "cpa.api.crmapp.example/cpa/customer/getuploadPeriodOfTicket/";

    @Test
    public void uploadsTheChosenImagesForTheChosenCompanyAndPeriod() throws IOException {
        // The same start intent is reused for the second screen below, so both screens run under
        // the same login.
        Intent start = shortcut("zhangsan", "zs123456");
        UploadInvoiceActivity a = open(start);
        TextView comp = a.findViewById(R.id.txt_curr_comp_upload), period = a.findViewById(R.id.txt_curr_time_upload);
        // The period arrives with a reply, so the test waits; the first company opens on
        // "2024-05".
        waitFor(() -> "2024-05".equals(period.getText().toString()));
        assertEquals("杭州陈晓科技有限公司", comp.getText().toString());
        // Picking company index 1 loads that company's periods, so the period changes to
        // "2024-04".
        click(a, R.id.lay_curr_comp_upload_invoice);
        pick(1);
        waitFor(() -> "2024-04".equals(period.getText().toString()));
        click(a, R.id.lay_select_time);
        pick(1);
        // The period picker sets the text with no request, so this is checked without waiting.
        assertEquals("2023-12", period.getText().toString());

        click(a, R.id.txt_add_invoice);
        album(a, "a", "b");
        // Upload is refused until the permission reply has set hasAuth, so the test waits for that
        // field.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "hasAuth"));
        click(a, R.id.btn_upload_now);
        waitFor(() -> a.getString(R.string.str_invoice_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        // Both images were kept, in order, under cp02 for "2023-12", the company and period chosen
        // above.
        assertEquals(Arrays.asList("a", "b"), invoices("cp02", "2023-12"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_tips_add).getVisibility());

        // cp02, chosen and saved above, is no longer the user's: the screen opens on the first company.
        StandInServer.data().getAsJsonArray("companies").get(1).getAsJsonObject().getAsJsonArray("userIds").remove(new JsonPrimitive("u1001"));
        // This screen opens after the company list has changed; the saved cp02 no longer belongs
        // to the user, so it falls back to the first company and its "2024-05".
        UploadInvoiceActivity b = open(start);
        waitFor(() -> "2024-05".equals(((TextView) b.findViewById(R.id.txt_curr_time_upload)).getText().toString()));
        assertEquals("杭州陈晓科技有限公司", ((TextView) b.findViewById(R.id.txt_curr_comp_upload)).getText().toString());
    }

    @Test
    public void everyCameraShotIsKeptAndADeletedImageIsNotSent() throws IOException {
        // Camera permission, mounted storage and the media scan provider are all needed before
        // shoot() can get a camera request.
        cameraReady();
        UploadInvoiceActivity a = open(shortcut("zhangsan", "zs123456"));
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "hasAuth"));
        click(a, R.id.txt_add_invoice);
        album(a, "a");
        shoot(a, "b");
        shoot(a, "c");
        // Tile 0 holds the album image "a"; deleting it leaves "b" and "c", sent under the
        // defaults cp01 and "2024-05".
        click(tile(a, 0).findViewById(R.id.image_delete_upload));
        click(a, R.id.btn_upload_now);
        waitFor(() -> a.getString(R.string.str_invoice_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("b", "c"), invoices("cp01", "2024-05"));
    }

    @Test
    public void uploadNeedsTheRoleAnImageAndThePermission() throws IOException {
        UploadInvoiceActivity a = open(shortcut("wangwu", "ww123456"));
        // Without the ticket role the screen refuses on opening and never asks for the company
        // list, as the null body below proves.
        assertEquals("您暂无票据专员权限操作该模块", toast());
        assertNull(StandInServer.lastBody(COMPANIES));
        click(a, R.id.txt_add_invoice);
        album(a, "a");
        click(a, R.id.btn_upload_now);
        // Even with an image added, upload is refused with the no-permission message.
        assertEquals(a.getString(R.string.str_has_no_auth_upload), toast());

        // The role is in the saved "Auths", but the platform has withdrawn it since.
        Intent start = shortcut("zhangsan", "zs123456");
        JsonObject zhangsan = StandInServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // The server no longer lists the role, but "Auths" was saved just before by the shortcut
        // and still holds it, so only the permission reply can refuse.
        zhangsan.getAsJsonArray("roles").remove(new JsonPrimitive("ticket_attache"));
        a = open(start);
        // The test waits until the permission request has been sent before pressing upload.
        waitFor(() -> StandInServer.lastBody(AUTH) != null);
        click(a, R.id.btn_upload_now);
        // With no image, the empty-invoice message comes first.
        assertEquals(a.getString(R.string.str_invoice_is_null), toast());
        click(a, R.id.txt_add_invoice);
        album(a, "a");
        click(a, R.id.btn_upload_now);
        assertEquals(a.getString(R.string.str_has_no_auth_upload), toast());
        // No upload request was ever sent.
        assertNull(StandInServer.lastBody(UPLOAD));
    }

    @Test
    public void aFailedUploadShowsTheServersMessage() throws IOException {
        UploadInvoiceActivity a = open(shortcut("zhangsan", "zs123456"));
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "hasAuth"));
        click(a, R.id.txt_add_invoice);
        // An empty picture: the server keeps nothing and its failure names no file.
        album(a, "");
        click(a, R.id.btn_upload_now);
        // "上传失败" is the message expected from the server's failure reply.
        assertEquals("上传失败", toast());
    }

    @Test
    public void aFailedPermissionOrPeriodRequestIsShown() throws InterruptedException {
        UploadInvoiceActivity a = open(shortcut("zhangsan", "zs123456"));
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "hasAuth"));
        click(a, R.id.lay_curr_comp_upload_invoice);
        pick(1);
        // Once the period request is in (its reply waits on the main looper), the session ends and
        // the password is changed elsewhere, so the permission request after it cannot log in again.
        for (int i = 0; i < 3000 && StandInServer.lastBody(PERIOD + "cp02") == null; i++) Thread.sleep(10);
        StandInServer.expireTokens();
        StandInServer.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("password", "zs654321");
        // toast() idles the looper, which delivers the queued reply; the login-expired message is
        // expected.
        assertEquals("登录已失效，请重新登录", toast());
        // Resetting makes the next toast() wait for a new toast instead of returning this one.
        ShadowToast.reset();
        click(a, R.id.lay_curr_comp_upload_invoice);
        // Choosing company 0 sends the requests again and meets the same refused login.
        pick(0);
        assertEquals("登录已失效，请重新登录", toast());
    }

    /** Logs in, opens the Office tab and taps its invoice shortcut; returns the intent it starts. */
    private static Intent shortcut(String name, String password) {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, logIn(name, password)).setup().get();
        // Child 1 of the tab bar is the row of tab views, and its child 1 is the Office tab.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(1)).getChildAt(1));
        click(home, R.id.txt_upload_invoice);
        return started(home);
    }

    private static UploadInvoiceActivity open(Intent start) {
        return Robolectric.buildActivity(UploadInvoiceActivity.class, start).setup().get();
    }

    /** Turns the first wheel of the open picker to index i and taps 确定; a reply it asks for waits for the next idle. */
    private static void pick(int i) {
        // Uses the newest dialog, so a picker must have been opened just before.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Layout assumed: the root's child 2 holds the wheels, and child 0 is the title row whose
        // child 1 is 确定.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(2)).getChildAt(0)).setValue(i);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    /** In the open image dialog taps 相册 and answers the picker with new files of these contents. */
    private static void album(Activity a, String... contents) throws IOException {
        // The album request must be ACTION_GET_CONTENT; its result carries one ClipData item per
        // content, each a new file in the cache directory.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_album));
        Intent request = started(a);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ClipData clip = null;
        for (String content : contents) {
            File file = File.createTempFile("invoice", ".jpg", a.getCacheDir());
            write(file, content);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData and later items are added to it; with no
            // contents, clip stays null.
            if (clip == null) clip = new ClipData("images", new String[]{"image/*"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Taps the add tile, then 拍照, writes the picture where the camera is told to, and returns RESULT_OK. */
    private static void shoot(UploadInvoiceActivity a, String content) throws IOException {
        RecyclerView grid = a.findViewById(R.id.recycler_view_image_grid);
        // The add tile is the last adapter position, after the images already added.
        click(tile(a, grid.getAdapter().getItemCount() - 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_photograph));
        Intent request = started(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The camera is expected to write to EXTRA_OUTPUT, so the content goes to that path and
        // the result carries no data.
        write(new File(request.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()), content);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
    }

    private static View tile(Activity a, int position) {
        // Idling lays out the grid; findViewHolderForAdapterPosition only finds positions that are
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.recycler_view_image_grid)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void write(File file, String content) throws IOException {
        // Creates the parent directories, since the camera's target folder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
    }

    /** The contents of the images the stand-in holds for that company and period. */
    private static List<String> invoices(String compId, String period) {
        // A matching invoice's file is found by the last segment of its URL, so an invoice whose
        // url ends in "/x.jpg" is looked up as "x.jpg" in "files"; its base64 is then decoded to
        // the text that was written.
        List<String> out = new ArrayList<>();
        for (JsonElement comp : StandInServer.data().getAsJsonArray("companies")) {
            if (!compId.equals(comp.getAsJsonObject().get("id").getAsString())) continue;
            for (JsonElement e : comp.getAsJsonObject().getAsJsonArray("invoices")) {
                String url = e.getAsJsonObject().get("url").getAsString();
                JsonObject file = StandInServer.data().getAsJsonObject("files").getAsJsonObject(url.substring(url.lastIndexOf('/') + 1));
                // The file is looked up for every invoice of the company, but only those of the
                // given period are added.
                if (period.equals(e.getAsJsonObject().get("period").getAsString()))
                    out.add(new String(Base64.getDecoder().decode(file.get("base64").getAsString())));
            }
        }
        return out;
    }
}
