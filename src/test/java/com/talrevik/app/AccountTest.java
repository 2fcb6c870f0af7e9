/*
 * Drives the account screens through Robolectric against the server shared by AppTest: registering
 * from the main screen's personal tab, a registration refused for a wrong code, logging in, logins
 * refused for a wrong password or an unknown phone, and resetting a forgotten password. Each test
 * types into views and clicks, then polls with await until the server's answer, which arrives off
 * the main thread, has changed the screen or the application's state. It then checks both sides:
 * CustomApplication's user or the preferences, and the rows in the server's store.
 */
package com.talrevik.app;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.activities.userOperationActivities.ResetAty;
import com.talrevik.app.activities.userOperationActivities.ResetPwdNextAty;
import com.talrevik.app.activities.userOperationActivities.RigisterAty;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.sharePreferences.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, log in, reset a forgotten password. */
public class AccountTest extends AppTest {

    /**
     * Success of a register or a login is observed only through this: true once the application
     * holds a user object.
     */
    private static Callable<Boolean> loggedIn() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CustomApplication.getInstance().user != null;
            }
        };
    }

    @Test
    public void registerFromTheMeTabAndBeLoggedIn() throws Exception {
        // The use count of 1 goes into the preferences before MainAty is built, so it is already
        // there when setup runs the screen's lifecycle.
        SPUtils.saveUseAppCount(CustomApplication.getInstance(), 1);
        MainAty main = start(MainAty.class, null);
        // No user is logged in here, so tapping the personal tab must make MainAty start LoginAty,
        // which next() asserts.
        click(main, R.id.rb_personal);
        LoginAty login = next(main, LoginAty.class);
        click(login, R.id.tv_rigister);
        final RigisterAty reg = next(login, RigisterAty.class);
        // nanoTime % 900 plus 100 gives a three-digit suffix; a remainder of 345 makes
        // "13700000445", eleven digits. The phone then differs from run to run on the shared
        // server.
        String phone = "13700000" + (100 + (System.nanoTime() % 900));
        type(reg, R.id.et_call, phone);
        click(reg, R.id.tv_send_code);
        // The screen fills the code field itself once the send-code request has been answered, so
        // six characters mean the code arrived.
        await("the code filled in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(reg.getWindow().getDecorView(), R.id.et_code).length() == 6;
            }
        });
        type(reg, R.id.et_nickname, "Ann");
        type(reg, R.id.et_pwd, "pw1234");
        click(reg, R.id.tv_rigister);
        await("logged in", loggedIn());
        assertEquals(phone, CustomApplication.getInstance().user.phone);
        assertEquals("Ann", server.store().userByAccount(phone).get("nickname"));
        // A successful registration closes both the register screen and the login screen under it.
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithAWrongCodeIsRefused() throws Exception {
        final RigisterAty reg = start(RigisterAty.class, null);
        String phone = "13600000" + (100 + (System.nanoTime() % 900));
        type(reg, R.id.et_call, phone);
        // No code was ever requested for this phone, so the server must refuse.
        type(reg, R.id.et_code, "000000");
        type(reg, R.id.et_nickname, "Bob");
        type(reg, R.id.et_pwd, "pw1234");
        click(reg, R.id.tv_rigister);
        // The refusal is seen when the register button's text is back to its rigister_to_login
        // string.
        await("refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(reg.getWindow().getDecorView(), R.id.tv_rigister).equals(reg.getString(R.string.rigister_to_login));
            }
        });
        assertNull(server.store().userByAccount(phone));
        assertNull(CustomApplication.getInstance().user);
    }

    @Test
    public void logInAsAUser() throws Exception {
        String phone = newUser("secret1");
        login(phone, "secret1");
        assertEquals(phone, CustomApplication.getInstance().user.phone);
        assertEquals(phone, SPUtils.getUserAccount(CustomApplication.getInstance()));
    }

    @Test
    public void aWrongPasswordOrAnUnknownPhoneIsRefusedWithTheServersMessage() throws Exception {
        String phone = newUser("secret1");
        String[] said = new String[2];
        // The first attempt uses a real account with a bad password. The second uses a phone that
        // newUser, whose phones start above 13900000000, can never create.
        String[][] attempts = {{phone, "wrong1"}, {"13500000000", "secret1"}};
        for (int i = 0; i < 2; i++) {
            String[] attempt = attempts[i];
            // Clearing the toasts first makes the wait below see only this attempt's message, not
            // the previous one.
            ShadowToast.reset();
            final LoginAty login = start(LoginAty.class, null);
            type(login, R.id.et_tel_email, attempt[0]);
            type(login, R.id.et_pwd, attempt[1]);
            click(login, R.id.tv_login);
            await("refusal", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !toast().isEmpty();
                }
            });
            // Each message is kept and compared after the loop with the exact text the server
            // sends.
            said[i] = toast();
            assertFalse(login.isFinishing());
            assertNull(CustomApplication.getInstance().user);
        }
        assertEquals("密码错误", said[0]);
        assertEquals("该账号未注册", said[1]);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        String phone = newUser("old123");
        LoginAty login = start(LoginAty.class, null);
        click(login, R.id.tv_forget_pwd);
        final ResetAty reset = next(login, ResetAty.class);
        type(reset, R.id.et_tel_email, phone);
        click(reset, R.id.tv_send);
        await("the code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in place so that next() below can still take it.
                return org.robolectric.Shadows.shadowOf(reset).peekNextStartedActivity() != null;
            }
        });
        final ResetPwdNextAty next = next(reset, ResetPwdNextAty.class);
        type(next, R.id.et_new_pwd, "new456");
        type(next, R.id.et_new_pwd_again, "new456");
        click(next, R.id.tv_finish);
        await("reset", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return next.isFinishing();
            }
        });
        assertTrue(reset.isFinishing());
        // The store row now holds the new password in its pwd field. The login that follows proves
        // the app accepts it.
        assertEquals("new456", server.store().userByAccount(phone).get("pwd"));
        login(phone, "new456");
        assertEquals(phone, CustomApplication.getInstance().user.phone);
    }
}
