/*
 * Logging in with the right password opens HomeTabActivity and saves USERNAME and a non-empty
 * AuthToken. A missing password is refused on the screen itself. A wrong one is refused by the
 * server's reply "用户名或密码错误", and no screen is started.
 */
package com.garletro.modelhouses;

import com.garletro.modelhouses.activity.HomeTabActivity;
import com.garletro.modelhouses.activity.login.LoginActivity;
import com.garletro.modelhouses.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J1, J2: the launcher screen and log-in against the stand-in. */
public class LoginTest extends JobTestBase {

    @Test
    public void logInOpensHomeAndSavesTheLogin() {
        assertEquals(HomeTabActivity.class.getName(), logIn("zhangsan", "zs123456").getComponent().getClassName());
        assertEquals("zhangsan", SpUtils.getInstance().getStringValue("USERNAME", ""));
        assertEquals(false, SpUtils.getInstance().getStringValue("AuthToken", "").isEmpty());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username_login, "zhangsan");
        click(login, R.id.btn_login);
        // Only the user name was typed, so the empty-password message appears without any request.
        assertEquals(login.getString(R.string.error_login_pwd_empty), toast());

        type(login, R.id.edit_pwd_login, "wrong");
        click(login, R.id.btn_login);
        // This waits for the server's answer, then makes sure no screen was started.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
