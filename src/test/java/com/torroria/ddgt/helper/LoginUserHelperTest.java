/*
 * Saving a login result must make the user logged in, readable through the helper and stored as a
 * LitePal row, and clearing it must empty all three while the chosen role stays.
 */
package com.torroria.ddgt.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torroria.ddgt.model.login.LoginDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUserHelperTest {

    @Test
    public void loginIsSavedAndClearedWhileTheRoleStays() {
        // The role is set before the login so the last assertion can show that clearing leaves it.
        LoginUserHelper.changeUserPermission(LoginUserHelper.GOODS_OWNER);
        // Gson builds the entity from a JSON answer the same way a server reply would.
        LoginDb login = new Gson().fromJson("{\"state\":\"1\",\"id\":\"u42\",\"tel\":\"13800000001\"}", LoginDb.class);

        LoginUserHelper.saveUserByLoginResult(login);

        assertTrue(LoginUserHelper.isLogin());
        assertEquals("u42", LoginUserHelper.getUserId());
        assertEquals("13800000001", LoginUserHelper.getUserPhone());
        LoginDb stored = LitePal.findFirst(LoginDb.class);
        assertNotNull(stored);
        assertEquals("u42", stored.getUserId());

        LoginUserHelper.clearLoginUserData();

        assertFalse(LoginUserHelper.isLogin());
        // After clearing, the phone reads as an empty string rather than null.
        assertEquals("", LoginUserHelper.getUserPhone());
        // No row left shows that clearing deletes the stored record too.
        assertNull(LitePal.findFirst(LoginDb.class));
        assertEquals(LoginUserHelper.GOODS_OWNER, LoginUserHelper.getUserPermission());
    }
}
