/*
 * Robolectric tests of HomeTabActivity after a real login through JobTestBase.logIn: which tab
 * shows and whether that survives recreation, the update-check dialog and its logged failures, the
 * Me tab's rows and the workbench banner and shortcuts. The helpers work on the tab bar's row of
 * tab views, read the visible tab fragments once the main looper is idle, and set a connected
 * Wi-Fi network. The tests share StandInServer's data, the SpUtils preferences "Auths" and
 * "AuthToken", and the crm.server system property.
 */
package com.garletro.modelhouses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.modelhouses.activity.BannerInfoActivity;
import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.UserInfoActivity;
import com.garletro.modelhouses.activity.customerManager.CustomerManagerActivity;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.activity.myWorkOrder.MyWorkOrderActivity;
import com.garletro.modelhouses.activity.phonebook.PhoneBookActivity;
import com.garletro.modelhouses.activity.search.BussinessOrderSearchActivity;
import com.garletro.modelhouses.activity.setting.SettingActivity;
import com.garletro.modelhouses.activity.updateProgress.UpdateProgressActivity;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceActivity;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.web.CommonWebViewActivity;
import com.garletro.modelhouses.widget.NavigateTabBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5-J7, J13: home tabs, update check, Me tab, workbench tab. */
public class HomeTest extends JobTestBase {

    /**
     * setup() runs the activity through create, start and resume, so the default tab is already
     * showing when this returns.
     */
    private static ActivityController<HomeTabActivity> home(String name, String password) {
        return Robolectric.buildActivity(HomeTabActivity.class, logIn(name, password)).setup();
    }

    private static void tab(HomeTabActivity home, int index) {
        NavigateTabBar bar = home.findViewById(R.id.mainTabBar);
        // Child 1 of the NavigateTabBar is taken as the row of tab views, and index counts from 0
        // within it: 1 opens the workbench tab and 2 opens the Me tab.
        click(((ViewGroup) bar.getChildAt(1)).getChildAt(index));
    }

    /** The tags of the tab fragments that are showing. */
    private static String shown(HomeTabActivity home) {
        // Idling first lets pending fragment transactions commit, so a tab switch made just before
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder tags = new StringBuilder();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Tags are concatenated, so if two tab fragments were visible the string would be both
            // tags joined, and an equality check would fail.
            if (f.getId() == R.id.widget_tab_container && !f.isHidden()) tags.append(f.getTag());
        }
        return tags.toString();
    }

    private static String text(HomeTabActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active network that is connected and of TYPE_WIFI; the update check in the
        // next test is expected to show its dialog only after this.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void tabsSwitchAndTheChoiceSurvivesRecreation() {
        ActivityController<HomeTabActivity> home = home("zhangsan", "zs123456");
        assertEquals("消息", shown(home.get()));
        tab(home.get(), 2);
        assertEquals("我的", shown(home.get()));
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // checks after it prove that the chosen tab is restored, not just kept in memory.
        home.recreate();
        assertEquals("我的", shown(home.get()));
        assertEquals(2, ((NavigateTabBar) home.get().findViewById(R.id.mainTabBar)).getCurrentSelectedTab());
    }

    @Test
    public void updateCheckTellsOfTheNewerVersionOnWifi() {
        wifi();
        home("zhangsan", "zs123456");
        // The update reply arrives asynchronously on the main looper, so the test polls until the
        // latest dialog's title names version 1.4.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本 1.4".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StandInServer.data().getAsJsonObject("app_version").get("updateContent").getAsString(),
                shadowOf(dialog).getMessage().toString());
        // The has-update request must carry current_version "1.3", the version the app reports for
        // itself.
        assertEquals("1.3", StandInServer.lastParams(StandInServer.UPDATE + "/api-common/has-update").get("current_version").getAsString());
    }

    @Test
    public void updateCheckFailuresAreLogged() {
        home("zhangsan", "zs123456");
        // Without Wi-Fi set, the "JLog" log must contain "(2002)".
        waitFor(() -> logged("(2002)"));
        wifi();
        // Nothing listens on port 1 of the loopback address, so the next activity's requests
        // cannot connect and the log must contain "(2004)".
        System.setProperty("crm.server", "http://127.0.0.1:1/");
        Robolectric.buildActivity(HomeTabActivity.class).setup();
        waitFor(() -> logged("(2004)"));
    }

    private static boolean logged(String text) {
        // Matches by substring, so "(2002)" is found anywhere inside a longer message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JLog")) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void meTabShowsTheLoginAndOpensItsRows() {
        HomeTabActivity home = home("zhangsan", "zs123456").get();
        tab(home, 2);
        assertEquals("张三", text(home, R.id.txt_username));
        // The company line is the label "所属公司：" followed by the company name.
        assertEquals("所属公司：杭州示例财税服务有限公司", text(home, R.id.txt_compname));

        click(home, R.id.layout_personfile);
        // started() consumes the next started intent, so each check sees only the screen opened by
        // the click just before it.
        assertEquals(UserInfoActivity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.layout_phonebook);
        Intent book = started(home);
        assertEquals(PhoneBookActivity.class.getName(), book.getComponent().getClassName());
        // The phone book receives the company name in the "compName" extra.
        assertEquals("杭州示例财税服务有限公司", book.getStringExtra("compName"));
        click(home, R.id.layout_setting);
        assertEquals(SettingActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void workbenchBannerAndShortcutsOpenTheirScreens() {
        HomeTabActivity home = home("zhangsan", "zs123456").get();
        tab(home, 1);
        BGABanner banner = home.findViewById(R.id.banner_guide_content);
        // The banner holds exactly two items from the server data.
        assertEquals(2, banner.getItemCount());
        click(banner.getItemImageView(0));
        Intent web = started(home);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The first item's link goes to CommonWebViewActivity in the "data" extra.
        assertEquals("https://www.banner-media.example/templets/media/video/a.mp4", web.getStringExtra("data"));
        // Moving to item 1 first makes its image view the one that is clicked.
        banner.setCurrentItem(1);
        click(banner.getItemImageView(1));
        Intent info = started(home);
        assertEquals(BannerInfoActivity.class.getName(), info.getComponent().getClassName());
        // visible() makes the views go through layout, so the sizes compared below are real rather
        // than 0.
        View content = Robolectric.buildActivity(BannerInfoActivity.class, info).setup().visible().get().findViewById(android.R.id.content);
        // The picture is reached through the layout's nesting: content's first child, then that
        // view's second child, then its first child.
        View picture = ((ViewGroup) ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(1)).getChildAt(0);
        // The picture must be as wide as the content and taller than half of it.
        assertTrue(picture.getHeight() > content.getHeight() / 2);
        assertEquals(content.getWidth(), picture.getWidth());

        int[] shortcuts = {R.id.txt_customer_manager, R.id.txt_follow_record, R.id.txt_my_work_order,
                R.id.txt_update_progress, R.id.txt_upload_invoice, R.id.txt_progress};
        Class<?>[] screens = {CustomerManagerActivity.class, AddFollowUpRecordActivity.class, MyWorkOrderActivity.class,
                UpdateProgressActivity.class, UploadInvoiceActivity.class, BussinessOrderSearchActivity.class};
        // shortcuts[i] must open screens[i], so the two arrays must stay the same length and in
        // the same order.
        for (int i = 0; i < shortcuts.length; i++) {
            click(home, shortcuts[i]);
            Intent screen = started(home);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            // Only the follow-record shortcut, at index 1, sends "activitySource" = "跟进记录".
            if (i == 1) assertEquals("跟进记录", screen.getStringExtra("activitySource"));
        }
        // Opening the shortcuts saved the user's four roles as a JSON array in "Auths".
        assertEquals("[\"bus_attache\",\"account_advisor\",\"bus_support_attache\",\"ticket_attache\"]",
                SpUtils.getInstance().getStringValue("Auths", ""));
    }

    @Test
    public void shortcutFetchesRolesAgainAfterTheTokenExpired() {
        HomeTabActivity home = home("wangwu", "ww123456").get();
        tab(home, 1);
        // A stale "Auths" with one role is saved on purpose, so the check below can tell whether
        // the roles were fetched again.
        SpUtils.getInstance().saveStringToSp("Auths", "[\"bus_attache\"]");
        StandInServer.expireTokens();
        click(home, R.id.txt_customer_manager);
        assertEquals(CustomerManagerActivity.class.getName(), started(home).getComponent().getClassName());
        // After the token expired, the roles were fetched again and saved as "[]", the list
        // returned for this login, replacing the stale value.
        assertEquals("[]", SpUtils.getInstance().getStringValue("Auths", ""));
        // The saved AuthToken is one of the server's current tokens, so a new login took place
        // during the click.
        assertTrue(StandInServer.data().getAsJsonObject("tokens").has(SpUtils.getInstance().getStringValue("AuthToken", "")));
    }
}
