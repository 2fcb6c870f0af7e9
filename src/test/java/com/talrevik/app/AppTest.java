package com.talrevik.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.applications.CustomApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.StandinServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: one stand-in server for the run (the host is read once, when Urls loads),
 * screens started as the app starts them, and waiting for the server's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandinServer server;

    @Before
    public void startServer() throws Exception {
        server = StandinServer.shared();
    }

    /** Starts a screen with the intent the app would send, through its whole lifecycle. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        T a = c.setup().get();
        idle();
        return a;
    }

    /** Starts the screen that {@code from} started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", i);
        if (!expected.getName().equals(i.getComponent().getClassName())) {
            fail(from.getClass().getSimpleName() + " started " + i.getComponent().getClassName());
        }
        return start(expected, i);
    }

    /**
     * Runs the main looper's due tasks. Bounded: a running endless animation (a loading spinner)
     * keeps posting frames, and Robolectric advances its clock frame by frame.
     */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server answers arrive from a worker). */
    protected static void await(String what, Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (cond.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast the app showed (its ToastUtils view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.popup_message)).getText().toString();
    }

    private static int users = 0;

    /** A new account in the server (a fixture, as if registered earlier); answers its phone. */
    protected static String newUser(String password) {
        Map<String, Object> user = new LinkedHashMap<>(server.store().user("1"));
        String phone = String.valueOf(13900000000L + (++users) * 7919 + (System.nanoTime() % 1000));
        user.put("phone", phone);
        user.put("nickname", "user" + phone.substring(7));
        user.put("pwd", password);
        user.put("pay_pwd", "");
        user.put("is_pwd", "0");
        user.put("balance", "0.00");
        user.put("frozen", "0.00");
        server.store().insert("users", user);
        return phone;
    }

    /** Logs in through the login screen, as the app does; answers the screen, finished. */
    protected static LoginAty login(String phone, String password) throws Exception {
        final LoginAty login = start(LoginAty.class, null);
        type(login, R.id.et_tel_email, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        await("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return login;
    }

    /** The server's row of the logged-in user. */
    protected static Map<String, Object> me() {
        return server.store().userByAccount(CustomApplication.getInstance().user.phone);
    }
}
