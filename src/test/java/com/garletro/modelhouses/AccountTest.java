/*
 * Robolectric tests for the account flows, each driving real screens against the in-process
 * StandInServer. Tests log in through the JobTestBase helpers, open activities with the intents
 * that earlier screens started, and then check three things: toasts, on-screen text, and the
 * server data and stored request parameters. Verification codes are read back from the server data
 * after a screen asks for them. The server data is also changed in place to expire tokens, change
 * passwords or count stored files.
 */
package com.garletro.modelhouses;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.ModifyPhoneActivity;
import com.garletro.modelhouses.activity.UserInfoActivity;
import com.garletro.modelhouses.activity.forgetpwd.ForgetPwdActivity;
import com.garletro.modelhouses.activity.login.LoginActivity;
import com.garletro.modelhouses.activity.phonebook.PhoneBookActivity;
import com.garletro.modelhouses.activity.setting.ResetPwdActivity;
import com.garletro.modelhouses.activity.setting.SettingActivity;
import com.garletro.modelhouses.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3, J4, J8-J12: token upkeep, forgotten password, avatar, phone change, phone book, log out, password change. */
public class AccountTest extends JobTestBase {

    /**
     * Prefix of the platform endpoint paths used when reading recorded request parameters from
     * StandInServer.
     */
    private static final String P = StandInServer.PLATFORM + "/platform/";

    private static String code(String mobile) {
        // The code exists only after the screen has asked for it, so this waits for the mobile's
        // entry before reading it; calling it before the send-code tap waits for a request that
        // never comes.
        waitFor(() -> StandInServer.data().getAsJsonObject("verify_codes").has(mobile));
        return StandInServer.data().getAsJsonObject("verify_codes").get(mobile).getAsString();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A seed user as the stand-in now holds it: 0 zhangsan, 1 lisi. */
    private static JsonObject user(int index) {
        return StandInServer.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private static RecyclerView phoneBook() {
        // Opens the phone book with the company name extra as a starting screen would pass it.
        PhoneBookActivity book = open(PhoneBookActivity.class, new Intent().putExtra("compName", "杭州示例财税服务有限公司"));
        RecyclerView list = book.findViewById(R.id.recycler_view_phonebook);
        // Rows arrive asynchronously, so this waits for at least one before laying the list out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 720 by 1280 so its rows exist as child views;
        // callers read getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void expiredTokenLogsInAgainAndRepeatsTheCall() {
        // Checks that an expired token is renewed without the user noticing: the phone book still
        // loads its 4 rows, and the saved token changes to one the server knows.
        logIn("zhangsan", "zs123456");
        String stale = SpUtils.getInstance().getStringValue("AuthToken", "");
        StandInServer.expireTokens();
        assertEquals(4, phoneBook().getAdapter().getItemCount());
        String fresh = SpUtils.getInstance().getStringValue("AuthToken", "");
        assertNotEquals(stale, fresh);
        // The server keys tokens without the "Bearer " prefix that the app stores, so the prefix
        // is stripped before the lookup.
        assertTrue(StandInServer.data().getAsJsonObject("tokens").has(fresh.replace("Bearer ", "")));
    }

    @Test
    public void failedReLoginTellsTheUserToLogInAgain() {
        logIn("zhangsan", "zs123456");
        // Changing the stored password makes the automatic re-login with the saved credentials
        // fail.
        user(0).addProperty("password", "changed");
        StandInServer.expireTokens();
        // Clears earlier toasts so the assertion sees the message raised while the phone book
        // loads.
        ShadowToast.reset();
        open(PhoneBookActivity.class, new Intent().putExtra("compName", "杭州示例财税服务有限公司"));
        assertEquals("登录已失效，请重新登录", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.txt_forget_pwd);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, started(login));
        type(forget, R.id.edit_usermobile_resetpwd, "13800000002");
        click(forget, R.id.txt_get_verify_code);
        assertEquals("验证码已发送", toast());
        TextView getCode = forget.findViewById(R.id.txt_get_verify_code);
        // After a successful send, the button shows a countdown and refuses taps until it ends.
        waitFor(() -> getCode.getText().toString().startsWith("已发送("));
        assertFalse(getCode.isClickable());

        type(forget, R.id.edit_vercode_resetpwd, code("13800000002"));
        type(forget, R.id.edit_pwd_resetpwd, "ls654321");
        click(forget, R.id.btn_reset_pwd);
        // The reset screen closes itself on success; the toast is checked only after it starts
        // finishing.
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        // logIn returns the intent the login screen started, so the home tab class proves the new
        // password works.
        assertEquals(HomeTabActivity.class.getName(), logIn("lisi", "ls654321").getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordRules() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, new Intent());
        click(forget, R.id.btn_reset_pwd);
        assertEquals("手机号不能为空", toast());
        type(forget, R.id.edit_usermobile_resetpwd, "13800000002");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.edit_vercode_resetpwd, "000000");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("新密码不能为空", toast());
        type(forget, R.id.edit_pwd_resetpwd, "12345");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("新密码不能少于6位", toast());
        type(forget, R.id.edit_pwd_resetpwd, "123456");
        click(forget, R.id.btn_reset_pwd);
        // No code was requested for this mobile, so the server answers with a wrong-code message
        // instead of resetting.
        waitFor(() -> "验证码错误".equals(toast()));
        type(forget, R.id.edit_usermobile_resetpwd, "13700000000");
        click(forget, R.id.txt_get_verify_code);
        // An unregistered mobile is refused when the code is requested, and the screen stays open.
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void avatarFromAlbumAndCameraIsUploaded() throws IOException {
        logIn("zhangsan", "zs123456");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        assertEquals("13800000001", text(info, R.id.txt_user_tel));

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        // Inserts a media row so the album result has a real content URI whose DATA column gives a
        // file path.
        Uri media = info.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (Cursor row = info.getContentResolver().query(media, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            // Writes known bytes to that path so the upload can be compared with them.
            write(new File(row.getString(0)), "album");
        }
        Intent album = pick(info, R.id.dialog_txt_album);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Hands the row's URI back as the album's result, as the picker activity would.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(media));
        assertEquals("头像上传成功", toast());
        assertUploaded("album");

        cameraReady();
        Intent camera = pick(info, R.id.dialog_txt_photograph);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the photo to the EXTRA_OUTPUT path the screen asked for; the camera result itself
        // carries no data.
        write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), "camera");
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera upload finishes asynchronously, so this waits for the server's stored file
        // count before checking.
        waitFor(() -> StandInServer.data().getAsJsonObject("files").size() == 5);
        assertUploaded("camera");
    }

    private static Intent pick(UserInfoActivity info, int choice) {
        // Opens the avatar chooser dialog and taps one of its options.
        click(info, R.id.rl_user_icon);
        click(ShadowDialog.getLatestDialog().findViewById(choice));
        // Returns the intent the screen started for result, so the caller can answer it with
        // receiveResult.
        return shadowOf(info).getNextStartedActivityForResult().intent;
    }

    private static void write(File file, String content) throws IOException {
        // Creates the parent folders first, since the media or camera path may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
    }

    /** The stand-in holds the uploaded picture as the user's avatar, and the screen loads it from there. */
    private static void assertUploaded(String content) {
        // The upload is a multipart request whose first file part must be named picfile.
        JsonObject params = StandInServer.lastParams(P + "user/uploadPic/*");
        assertEquals("picfile", params.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());
        // The user's avatar field names the stored file, whose base64 body must decode to the
        // written content.
        String avatar = user(0).get("avatar").getAsString();
        JsonObject file = StandInServer.data().getAsJsonObject("files").getAsJsonObject(avatar);
        assertEquals(content, new String(java.util.Base64.getDecoder().decode(file.get("base64").getAsString())));
        // Also waits until the screen has fetched the new avatar from the files path.
        waitFor(() -> StandInServer.lastBody(StandInServer.PLATFORM + "/files/" + avatar) != null);
    }

    @Test
    public void phoneNumberIsChangedInThreeSteps() {
        logIn("zhangsan", "zs123456");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        click(info, R.id.rl_user_tel);
        ModifyPhoneActivity modify = open(ModifyPhoneActivity.class, started(info));
        assertEquals("13800000001", text(modify, R.id.txt_curr_phone));
        click(modify, R.id.btn_do_modify);
        assertEquals("验证码已发送", toast());
        // Enters a code that always differs from the texted one: 222222 when the real code is
        // 111111, otherwise 111111.
        type(modify, R.id.edit_verify_code, "111111".equals(code("13800000001")) ? "222222" : "111111");
        waitFor(() -> "验证码错误".equals(toast()));
        type(modify, R.id.edit_verify_code, code("13800000001"));
        // Only a correct code reveals the input for the new number.
        waitFor(() -> modify.findViewById(R.id.ll_input_new_phone).getVisibility() == View.VISIBLE);

        type(modify, R.id.edit_new_phone, "13800000002");
        click(modify, R.id.btn_do_modify);
        // A number already bound to another user is refused.
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        type(modify, R.id.edit_new_phone, "13912345678");
        click(modify, R.id.btn_do_modify);
        waitFor(() -> "手机号修改成功".equals(toast()));
        // The old number is sent as mobileOld with the change request.
        assertEquals("13800000001", StandInServer.lastParams(P + "user/updatemobileByUserId").get("mobileOld").getAsString());
        assertEquals("13912345678", user(0).get("mobile").getAsString());
        assertEquals("13912345678", text(modify, R.id.txt_curr_phone));
        // The saved login record is updated too, so the next automatic login uses the new number.
        assertTrue(SpUtils.getInstance().getStringValue("LOGIN", "").contains("13912345678"));
    }

    @Test
    public void phoneBookListsColleaguesAndDialsAfterTheGrant() {
        logIn("zhangsan", "zs123456");
        RecyclerView list = phoneBook();
        View row = list.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.txt_phonebook_contact_name)).getText().toString());
        assertEquals("客户顾问", ((TextView) row.findViewById(R.id.txt_phonebook_contact_type)).getText().toString());
        click(row);
        Activity book = (Activity) list.getContext();
        // Robolectric records a permission request as a started activity with this action, so the
        // first tap has not dialled yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(book).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The result is delivered with the request code the activity itself used, as the system
        // would.
        book.onRequestPermissionsResult(shadowOf(book).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = started(book);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call is made to the tapped colleague's number.
        assertEquals("tel:13800000002", call.getData().toString());
    }

    @Test
    public void logOutReturnsToLogInWithTheNameFilledIn() {
        logIn("zhangsan", "zs123456");
        // Read before logging out, without the "Bearer " prefix, so the server's token map can be
        // checked afterwards.
        String token = SpUtils.getInstance().getStringValue("AuthToken", "").replace("Bearer ", "");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.btn_login_out);
        LoginActivity login = open(LoginActivity.class, started(setting));
        assertEquals("退出登录成功", toast());
        assertEquals("zhangsan", text(login, R.id.edit_username_login));
        assertFalse(StandInServer.data().getAsJsonObject("tokens").has(token));
        assertEquals("", SpUtils.getInstance().getStringValue("AuthToken", ""));
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() {
        logIn("lisi", "ls123456");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.rl_pwd_setting);
        ResetPwdActivity reset = open(ResetPwdActivity.class, started(setting));
        type(reset, R.id.edit_oldpwd, "ls123456");
        click(reset, R.id.btn_reset_pwd);
        assertEquals("新密码不能为空", toast());
        type(reset, R.id.edit_newpwd, "12345");
        type(reset, R.id.edit_again_pwd, "12345");
        click(reset, R.id.btn_reset_pwd);
        assertEquals("新密码不能少于6位", toast());
        type(reset, R.id.edit_newpwd, "ls654321");
        type(reset, R.id.edit_again_pwd, "ls654312");
        click(reset, R.id.btn_reset_pwd);
        assertEquals("两次输入的新密码不一致", toast());
        type(reset, R.id.edit_oldpwd, "wrong1");
        // Makes the repeated entry match again so only the wrong old password is left to refuse.
        type(reset, R.id.edit_again_pwd, "ls654321");
        click(reset, R.id.btn_reset_pwd);
        waitFor(() -> "原密码错误".equals(toast()));

        type(reset, R.id.edit_oldpwd, "ls123456");
        click(reset, R.id.btn_reset_pwd);
        // A successful change sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), started(reset).getComponent().getClassName());
        assertEquals("密码修改成功", toast());
        assertEquals(HomeTabActivity.class.getName(), logIn("lisi", "ls654321").getComponent().getClassName());
    }
}
