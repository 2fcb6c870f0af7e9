/*
 * Robolectric tests of the user centre: profile, real-name check, passwords, email and phone,
 * settings, signing out and push notifications. Each test seeds an account in `server.store()`,
 * logs in, opens `MainAty`'s Me tab or a screen directly, drives its views, then checks the UI and
 * the store rows the app's requests changed. The `await*` helpers poll conditions through `await`.
 * `returnResult` hands a finished screen's result to its starter, and `pick` plays a gallery
 * choice through `ImgPickerUtils.PickerAty`. Sign-out and chat settings are checked through
 * `SPUtils`, `CustomApplication`, `EMClient` and `EaseHelper`, and notifications arrive as JPush
 * broadcasts.
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bramerel.lib.PhotoPreviewActivity;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.activities.userCenterActivities.AccountManageAty;
import com.talrevik.app.activities.userCenterActivities.AlreadyAuthRealNameAty;
import com.talrevik.app.activities.userCenterActivities.AuthRealNameAty;
import com.talrevik.app.activities.userCenterActivities.BindEmailAty;
import com.talrevik.app.activities.userCenterActivities.CertifyCurrentCallAty;
import com.talrevik.app.activities.userCenterActivities.ChatSettingAty;
import com.talrevik.app.activities.userCenterActivities.CommonProblemAty;
import com.talrevik.app.activities.userCenterActivities.FeedBackAty;
import com.talrevik.app.activities.userCenterActivities.ManageCallAty;
import com.talrevik.app.activities.userCenterActivities.ManagePwdAty;
import com.talrevik.app.activities.userCenterActivities.ModifyContentAty;
import com.talrevik.app.activities.userCenterActivities.ModifyLoginPayPwdAty;
import com.talrevik.app.activities.userCenterActivities.ModifyUserInfoAty;
import com.talrevik.app.activities.userCenterActivities.MyVolletAty;
import com.talrevik.app.activities.userCenterActivities.PersonInfoAty;
import com.talrevik.app.activities.userCenterActivities.SettingAty;
import com.talrevik.app.activities.userCenterActivities.UpdateNewCallAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.applications.CustomApplication;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.db.SearchFootprintDB;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.ImgPickerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import standin.server.AccountActions;
import standin.server.Reply;
import standin.server.Request;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user centre, its settings, signing out and push notifications. */
public class UserCentreTest extends AppTest {

    /** A logged-in user whose MainAty shows the Me tab; answers MainAty's controller. */
    private static ActivityController<MainAty> meTab(String phone) throws Exception {
        // The login comes first so `MainAty` starts signed in. `setup()` takes it through create,
        // start and resume, and idling runs its startup work before the Me tab is tapped. The
        // controller is returned so tests can pause and resume it.
        login(phone, "pw1234");
        ActivityController<MainAty> main = Robolectric.buildActivity(MainAty.class, new Intent()).setup();
        idle();
        click(main.get(), R.id.rb_personal);
        return main;
    }

    private static Map<String, Object> user() {
        // The returned row is the one the server reads, so tests edit it to change what the app is
        // answered, e.g. a nickname put after login shows in the header.
        return server.store().userByAccount(newUser("pw1234"));
    }

    private static void awaitText(final Activity a, final int id, final String expected) throws Exception {
        await(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a.getWindow().getDecorView(), id).equals(expected);
            }
        });
    }

    /**
     * Server writes follow the app's requests asynchronously, so the row is polled rather than
     * read once.
     */
    private static void awaitValue(final Map<String, Object> row, final String key, final String expected) throws Exception {
        await(key + " " + expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(row.get(key));
            }
        });
    }

    private static void awaitFinished(final Activity a) throws Exception {
        await(a.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    private static void awaitStarted(final Activity a) throws Exception {
        await(a.getClass().getSimpleName() + " to start a screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(a).peekNextStartedActivity() != null;
            }
        });
    }

    private static void awaitToast(final String expected) throws Exception {
        await(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Callers reset `ShadowToast` first where an earlier toast with the same text
                // could otherwise satisfy this at once.
                return toast().equals(expected);
            }
        });
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // Robolectric does not deliver results between activities by itself; `from.getIntent()` is
        // the intent that started `from`, which ties the result to that request. Idling runs what
        // the starter does with it.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        idle();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * The picture the user chooses where the screen opened ImgPickerUtils: its picker gets the
     * file from the gallery and hands the screen its copy as "select_result".
     */
    private static void pick(Activity screen) throws Exception {
        // Each call writes the store's "avatar.png" bytes into its own cache file, named by
        // `nanoTime`, to stand as the gallery's image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery_" + System.nanoTime() + ".png");
        FileOutputStream out = new FileOutputStream(image);
        out.write(server.store().file("avatar.png"));
        out.close();
        ImgPickerUtils.PickerAty picker = next(screen, ImgPickerUtils.PickerAty.class);
        // The picker's first started activity is taken to be its gallery request, answered with OK
        // and the file's Uri.
        Intent gallery = Shadows.shadowOf(picker).getNextStartedActivity();
        Shadows.shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker finishes once it has the image, and its result then goes back to the screen
        // that opened it.
        assertTrue(picker.isFinishing());
        returnResult(picker, screen);
    }

    private static WebView webView(View view) {
        // Depth-first search of the view tree; the first WebView found is returned, or null if
        // there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    @Test
    public void signedOutWhenTheChatAccountLogsInElsewhere() throws Exception {
        String phone = newUser("pw1234");
        MainAty main = meTab(phone).get();
        // The disconnect carries the another-device error code; after idling, the saved user and
        // chat account must already be empty while the dialog is still up.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        EMClient.getInstance().flush();
        idle();
        assertEquals("", SPUtils.getSp2User(main));
        assertEquals("", SPUtils.getUserAccount(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).contains("logged in on another device"));
        assertEquals("OK", text(dialog.getWindow().getDecorView(), R.id.tv_dl_ok));
        clickIn(dialog, R.id.tv_dl_ok);
        // The in-memory user is null only after OK is tapped, which also opens login and checks
        // the index tab.
        assertNull(CustomApplication.getInstance().user);
        next(main, LoginAty.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_index)).isChecked());
    }

    @Test
    public void aColdStartWithoutTheSavedChatAccountSignsOut() throws Exception {
        login(newUser("pw1234"), "pw1234");
        // Only the saved chat account is cleared, so the cold start sees a logged-in user without
        // it and shows the `login_time_out` dialog.
        SPUtils.clearUserAccount(CustomApplication.getInstance());
        MainAty main = start(MainAty.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.login_time_out), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertNull(CustomApplication.getInstance().user);
        clickIn(dialog, R.id.tv_dl_ok);
        next(main, LoginAty.class);
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        ActivityController<MainAty> main = meTab(newUser("pw1234"));
        click(main.get(), R.id.rl_setting);
        final SettingAty setting = next(main.get(), SettingAty.class);
        click(setting, R.id.tv_login_out);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_dl_ok);
        awaitFinished(setting);
        // Leaving with RESULT_OK is what the main screen reacts to; the nickname header is already
        // empty then.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setting).getResultCode());
        assertNull(CustomApplication.getInstance().user);
        assertEquals("", SPUtils.getSp2User(setting));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", text(main.get().getWindow().getDecorView(), R.id.tv_nickname));
        // The login screen and index tab follow only when `MainAty` resumes.
        main.pause().resume();
        idle();
        next(main.get(), LoginAty.class);
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_index)).isChecked());
    }

    @Test
    public void theMeTabAndMyPersonalPageShowMyProfile() throws Exception {
        Map<String, Object> me = user();
        me.put("signature", "hello there");
        login((String) me.get("phone"), "pw1234");
        // Changed on the server after logging in: the header comes from Vip_Api/userinfo.
        me.put("nickname", "Renamed");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_personal);
        awaitText(main, R.id.tv_nickname, "Renamed");
        assertEquals("hello there", text(main.getWindow().getDecorView(), R.id.tv_signature));
        // The seeded user counts as real-name checked until `is_really_name` is set to "0" below.
        assertEquals("已实名", text(main.getWindow().getDecorView(), R.id.tv_real_name));

        me.put("is_really_name", "0");
        PersonInfoAty page = start(PersonInfoAty.class, null);
        awaitText(page, R.id.tv_nickname, "Renamed");
        assertEquals("未实名", text(page.getWindow().getDecorView(), R.id.tv_real_name));
    }

    @Test
    public void editMyProfile() throws Exception {
        final Map<String, Object> me = user();
        MainAty main = meTab((String) me.get("phone")).get();
        click(main, R.id.rl_user_info);
        final ModifyUserInfoAty modify = next(main, ModifyUserInfoAty.class);
        awaitText(modify, R.id.tv_nickname, (String) me.get("nickname"));

        click(modify, R.id.rl_nickname);
        ModifyContentAty content = next(modify, ModifyContentAty.class);
        type(content, R.id.et_content, "New name");
        click(content, R.id.tv_save);
        // The content screen's result has to reach the profile screen before the nickname is saved
        // on the server.
        returnResult(content, modify);
        awaitValue(me, "nickname", "New name");

        click(modify, R.id.rl_sex);
        // Girl is stored as sex "2" and master as education "3".
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_sex_girl);
        awaitValue(me, "sex", "2");
        click(modify, R.id.rl_education);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_edu_master);
        awaitValue(me, "education", "3");
        assertEquals(modify.getString(R.string.education_master), text(modify.getWindow().getDecorView(), R.id.tv_education));

        click(modify, R.id.rl_place);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((com.zalreza.selector.widget.views.WheelView) popup.getContentView().findViewById(R.id.wv_address_province)).setCurrentItem(1);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        awaitValue(me, "province", "天津");
        // The city is saved only after the main looper is advanced 500 ms, after the province
        // write.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        awaitValue(me, "city", "和平区");
        assertEquals("天津和平区", text(modify.getWindow().getDecorView(), R.id.tv_place));

        click(modify, R.id.rl_portrait);
        pick(modify);
        await("the new portrait", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The portrait counts as replaced once its stored path points into the server's
                // uploaded files.
                return ((String) me.get("portrait")).contains("/files/upload_");
            }
        });

        click(modify, R.id.iv_back);
        // Backing out answers 2002, and `MainAty` uses that to reload the header with the new
        // nickname.
        assertEquals(2002, Shadows.shadowOf(modify).getResultCode());
        returnResult(modify, main);
        awaitText(main, R.id.tv_nickname, "New name");
    }

    @Test
    public void authenticateMyRealName() throws Exception {
        final Map<String, Object> me = user();
        me.put("is_really_name", "0");
        MainAty main = meTab((String) me.get("phone")).get();
        click(main, R.id.rl_user_info);
        final ModifyUserInfoAty modify = next(main, ModifyUserInfoAty.class);
        click(modify, R.id.rl_realname);
        awaitStarted(modify);
        final AuthRealNameAty auth = next(modify, AuthRealNameAty.class);
        type(auth, R.id.et_phone, (String) me.get("phone"));
        type(auth, R.id.et_real_name, "王小明");
        type(auth, R.id.et_idcard, "110101199202023456");
        click(auth, R.id.tv_submit);
        // No photos yet: nothing is sent.
        assertFalse(auth.isFinishing());
        // Each photo is uploaded as soon as it is picked; its thumbnail then holds its address.
        for (final int side : new int[]{R.id.iv_positive_thumb, R.id.iv_inverse_thumb}) {
            click(auth, side == R.id.iv_positive_thumb ? R.id.rl_add_positive : R.id.rl_add_inverse);
            pick(auth);
            await("the photo uploaded", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Before upload the tag is not an "http:" address, so this waits for each
                    // photo's upload before the next pick.
                    return auth.findViewById(side).getTag().toString().startsWith("http:");
                }
            });
        }
        click(auth, R.id.tv_submit);
        awaitFinished(auth);
        List<Map<String, Object>> rows = server.store().where("real_names", "uid", (String) me.get("id"));
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        // A new request is stored with status "0", pending review.
        assertEquals("0", row.get("status"));
        assertEquals("王小明", row.get("name"));
        returnResult(auth, modify);

        ShadowToast.reset();
        // While the request is pending, the real-name entry only shows the checking toast.
        click(modify, R.id.rl_realname);
        awaitToast(modify.getString(R.string.real_name_checking));

        // The review passes it.
        row.put("status", "1");
        me.put("is_really_name", "1");
        click(modify, R.id.rl_realname);
        awaitStarted(modify);
        AlreadyAuthRealNameAty already = next(modify, AlreadyAuthRealNameAty.class);
        awaitText(already, R.id.tv_real_name, "王小明");
        assertEquals("110101199202023456", text(already.getWindow().getDecorView(), R.id.tv_IDCard));
        assertEquals(me.get("phone"), text(already.getWindow().getDecorView(), R.id.tv_call));
        click(already, R.id.iv_idcard_inverse);
        PhotoPreviewActivity preview = next(already, PhotoPreviewActivity.class);
        // The inverse photo is the second of two, so the preview opens at index 1 and shows "2/2".
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_photo_preview)).getCurrentItem());
        assertEquals("2/2", text(preview.getWindow().getDecorView(), R.id.tv_photo_index));
    }

    @Test
    public void aRejectedRealNameIsToldAndOpensTheFormAgain() throws Exception {
        final Map<String, Object> me = user();
        me.put("is_really_name", "0");
        Map<String, Object> refused = new LinkedHashMap<>();
        refused.put("uid", me.get("id"));
        refused.put("name", "王小明");
        // Status "2" makes this a refused request; the entry then toasts `real_name_fail` and
        // opens the form again.
        refused.put("status", "2");
        server.store().insert("real_names", refused);
        login((String) me.get("phone"), "pw1234");
        ModifyUserInfoAty modify = start(ModifyUserInfoAty.class, null);
        ShadowToast.reset();
        click(modify, R.id.rl_realname);
        awaitStarted(modify);
        assertEquals(modify.getString(R.string.real_name_fail), toast());
        next(modify, AuthRealNameAty.class);
    }

    @Test
    public void changeTheLoginPasswordAfterMistypingTheNewOne() throws Exception {
        final Map<String, Object> me = user();
        MainAty main = meTab((String) me.get("phone")).get();
        click(main, R.id.rl_setting);
        SettingAty setting = next(main, SettingAty.class);
        click(setting, R.id.rl_pwd);
        ManagePwdAty manage = next(setting, ManagePwdAty.class);
        click(manage, R.id.rl_modify_login_pwd);
        final ModifyLoginPayPwdAty modify = next(manage, ModifyLoginPayPwdAty.class);
        type(modify, R.id.et_pwd_past, "pw1234");
        type(modify, R.id.et_pwd_new, "newpw1");
        type(modify, R.id.et_pwd_again, "newpw2");
        click(modify, R.id.tv_finish);
        // Mismatched new passwords are refused before any request; the stored password stays
        // "pw1234".
        assertEquals("两次密码输入不一致", toast());
        assertEquals("pw1234", me.get("pwd"));
        type(modify, R.id.et_pwd_again, "newpw1");
        click(modify, R.id.tv_finish);
        awaitFinished(modify);
        assertEquals("newpw1", me.get("pwd"));
        // Logging in with the new password proves the server now accepts it.
        login((String) me.get("phone"), "newpw1");
    }

    @Test
    public void thePayPasswordChangesOnlyWithTheOldOne() throws Exception {
        final Map<String, Object> me = user();
        login((String) me.get("phone"), "pw1234");
        ManagePwdAty manage = start(ManagePwdAty.class, null);
        click(manage, R.id.rl_modify_pay_pwd);
        final ModifyLoginPayPwdAty modify = next(manage, ModifyLoginPayPwdAty.class);
        type(modify, R.id.et_pwd_past, "111111");
        type(modify, R.id.et_pwd_new, "222222");
        type(modify, R.id.et_pwd_again, "222222");
        ShadowToast.reset();
        click(modify, R.id.tv_finish);
        // With no pay password set yet, the change is refused whatever is typed.
        awaitToast("请先设置支付密码");

        me.put("pay_pwd", "333333");
        me.put("is_pwd", "1");
        click(modify, R.id.tv_finish);
        // Once a pay password exists, a wrong old one is refused and leaves it as it was.
        awaitToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals("333333", me.get("pay_pwd"));

        // Only the old-password field is retyped; the new ones still hold "222222".
        type(modify, R.id.et_pwd_past, "333333");
        click(modify, R.id.tv_finish);
        awaitFinished(modify);
        assertEquals("222222", me.get("pay_pwd"));
    }

    @Test
    public void bindAnEmailToMyAccount() throws Exception {
        final Map<String, Object> me = user();
        me.put("email", "");
        MainAty main = meTab((String) me.get("phone")).get();
        click(main, R.id.rl_account_manage);
        final AccountManageAty account = next(main, AccountManageAty.class);
        awaitText(account, R.id.tv_call, (String) me.get("phone"));
        // The help number is shown as a fixed string.
        assertEquals("400-800-1234", text(account.getWindow().getDecorView(), R.id.tv_help_call));
        assertEquals(account.getString(R.string.unbind_str), text(account.getWindow().getDecorView(), R.id.tv_bind_email_result));

        click(account, R.id.rl_bind_email);
        final BindEmailAty bind = next(account, BindEmailAty.class);
        // The user's id makes the address different for each account.
        String email = "me" + me.get("id") + "@example.org";
        type(bind, R.id.et_email, email);
        click(bind, R.id.tv_send_code);
        await("the code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code is filled in on its own, so the wait ends once it holds 6 characters.
                return text(bind.getWindow().getDecorView(), R.id.et_code).length() == 6;
            }
        });
        click(bind, R.id.tv_confirm);
        awaitFinished(bind);
        assertEquals(email, me.get("email"));
        returnResult(bind, account);
        awaitText(account, R.id.tv_bind_email_result, email);
        // Once an email is bound, the bind entry is disabled.
        assertFalse(account.findViewById(R.id.rl_bind_email).isEnabled());
    }

    @Test
    public void anEmailIsBoundOnlyWithItsCodeAndOnlyOnce() throws Exception {
        final Map<String, Object> me = user();
        me.put("email", "");
        login((String) me.get("phone"), "pw1234");
        final BindEmailAty bind = start(BindEmailAty.class, null);
        type(bind, R.id.et_email, "lin@example.com");
        ShadowToast.reset();
        click(bind, R.id.tv_send_code);
        // This address is already taken, so no code is sent.
        awaitToast("该邮箱已被绑定");

        type(bind, R.id.et_email, "other" + me.get("id") + "@example.org");
        // A wrong code leaves the screen open and the stored email empty.
        type(bind, R.id.et_code, "000000");
        click(bind, R.id.tv_confirm);
        awaitToast("验证码错误");
        assertFalse(bind.isFinishing());
        assertEquals("", me.get("email"));
    }

    @Test
    public void changeTheBoundPhoneFromTheAccountScreen() throws Exception {
        MainAty main = meTab(newUser("pw1234")).get();
        click(main, R.id.rl_account_manage);
        AccountManageAty account = next(main, AccountManageAty.class);
        click(account, R.id.rl_bind_tel);
        ManageCallAty call = next(account, ManageCallAty.class);
        click(call, R.id.tv_modify);
        CertifyCurrentCallAty certify = next(call, CertifyCurrentCallAty.class);
        click(certify, R.id.tv_next);
        // Each step of the phone change opens the next screen; nothing is submitted.
        next(certify, UpdateNewCallAty.class);
    }

    @Test
    public void clearTheCacheAndSearchHistoryAndSetUpTheChat() throws Exception {
        MainAty main = meTab(newUser("pw1234")).get();
        SearchFootprintDB.insert2DB(main, "solar");
        click(main, R.id.rl_setting);
        SettingAty setting = next(main, SettingAty.class);
        // Deleting messages on leaving a group starts on, and each tap flips both the app model
        // and the chat client's options.
        assertTrue(((CheckBox) setting.findViewById(R.id.cb_del_dialogue)).isChecked());
        click(setting, R.id.cb_del_dialogue);
        assertFalse(EaseHelper.getInstance().getEaseModel().isDeleteMessagesAsExitGroup());
        assertFalse(EMClient.getInstance().getOptions().isDeleteMessagesAsExitGroup());
        click(setting, R.id.cb_del_dialogue);
        assertTrue(EMClient.getInstance().getOptions().isDeleteMessagesAsExitGroup());

        ShadowToast.reset();
        click(setting, R.id.rl_clear_cache);
        // The cleared-cache toast shows only after 1500 ms of main-looper time, and the stored
        // search term is gone too.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("缓存已清理", toast());
        assertFalse(SearchFootprintDB.isExistRecord2DB(setting, "solar"));

        click(setting, R.id.rl_chat_setting);
        ChatSettingAty chat = next(setting, ChatSettingAty.class);
        click(chat, R.id.cb_receive_msg);
        assertFalse(EaseHelper.getInstance().getEaseModel().getSettingMsgNotification());
        assertFalse(chat.findViewById(R.id.cb_voice).isEnabled());
        click(chat, R.id.cb_speaker_play);
        assertFalse(EaseHelper.getInstance().getEaseModel().getSettingMsgSpeaker());
        // A fresh chat settings screen reads the saved choice and shows notifications off.
        ChatSettingAty again = start(ChatSettingAty.class, null);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_receive_msg)).isChecked());

        click(setting, R.id.rl_about_us);
        Intent about = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(ProjectWebDataAty.class.getName(), about.getComponent().getClassName());
        // The about page is the web screen with extra "a" set to "about_sz", and its WebView
        // receives the content as loaded data.
        assertEquals("about_sz", about.getStringExtra("a"));
        final ProjectWebDataAty page = start(ProjectWebDataAty.class, about);
        await("the about page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                WebView web = webView(page.getWindow().getDecorView());
                return Shadows.shadowOf(web).getLastLoadData() != null
                        && Shadows.shadowOf(web).getLastLoadData().data.contains("<p>关于我们：");
            }
        });
    }

    @Test
    public void sendFeedbackAfterAnEmptyTry() throws Exception {
        final Map<String, Object> me = user();
        MainAty main = meTab((String) me.get("phone")).get();
        click(main, R.id.rl_setting);
        SettingAty setting = next(main, SettingAty.class);
        click(setting, R.id.rl_feedback);
        FeedBackAty feedback = next(setting, FeedBackAty.class);
        click(feedback, R.id.tv_submit);
        assertFalse(feedback.isFinishing());
        assertTrue(server.store().where("feedbacks", "uid", (String) me.get("id")).isEmpty());
        type(feedback, R.id.et_feedback_content, "  Please add dark mode.  ");
        // While the server's clock fails, the screen says so and stays.
        server.on("Common_Api", new StandinServer.Action() {
            @Override
            public Reply run(Request req) {
                return Reply.fail("系统维护中");
            }
        }, "getTime");
        ShadowToast.reset();
        click(feedback, R.id.tv_submit);
        awaitToast("系统维护中");
        assertFalse(feedback.isFinishing());
        // Registering the account actions again answers `getTime` normally, so the next submit
        // goes through.
        AccountActions.register(server);
        click(feedback, R.id.tv_submit);
        awaitFinished(feedback);
        assertEquals("Thank you for your feedback", toast());
        List<Map<String, Object>> rows = server.store().where("feedbacks", "uid", (String) me.get("id"));
        assertEquals(1, rows.size());
        // The stored content has the surrounding spaces trimmed.
        assertEquals("Please add dark mode.", rows.get(0).get("content"));
    }

    @Test
    public void readTheCommonProblems() throws Exception {
        MainAty main = meTab(newUser("pw1234")).get();
        click(main, R.id.rl_my_wallet);
        MyVolletAty wallet = next(main, MyVolletAty.class);
        click(wallet, R.id.tv_common_problem);
        final CommonProblemAty problems = next(wallet, CommonProblemAty.class);
        final ListView list = (ListView) problems.findViewById(R.id.lv_data);
        await("the problems", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One header row plus one row per stored problem.
                return list.getAdapter().getCount() == 1 + server.store().table("faq").size();
            }
        });
        // Position 2 is the second problem; its detail opens with id "2".
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("提现多久到账？", text(second, R.id.tv_title));
        second.performClick();
        Intent detail = Shadows.shadowOf(problems).getNextStartedActivity();
        assertEquals(ProjectWebDataAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("help_detail", detail.getStringExtra("a"));
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void openPushNotifications() throws Exception {
        Map<String, Object> me = user();
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("uid", me.get("id"));
        msg.put("title", "Your project passed review");
        msg.put("content", "<p>Congratulations</p>");
        // Type "-9" with an id opens that message; type "1" with a pid opens the project.
        msg.put("type", "-9");
        msg.put("addtime", server.store().time());
        server.store().insert("messages", msg);
        ActivityController<MainAty> main = meTab((String) me.get("phone"));
        // Pausing puts `MainAty` in the background, as when a notification is opened.
        main.pause();
        // Three pushes are sent: the stored message, project 2, and one with no extras.
        String[] pushes = {"{\"type\":\"-9\",\"id\":\"" + msg.get("id") + "\"}", "{\"type\":\"1\",\"pid\":\"2\"}", null};
        for (String extras : pushes) {
            Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
            push.addCategory(RuntimeEnvironment.getApplication().getPackageName());
            push.putExtra(JPushInterface.EXTRA_EXTRA, extras);
            RuntimeEnvironment.getApplication().sendBroadcast(push);
            idle();
            // Every opened notification first brings `MainAty` to the front, whatever its extras.
            Intent toFront = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainAty.class.getName(), toFront.getComponent().getClassName());
            // The target screen is opened only when `MainAty` resumes; pausing again gets the next
            // push ready.
            main.resume();
            idle();
            Intent opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
            main.pause();
            if (extras == null) {
                // A push with no extras opens nothing past the main screen.
                assertNull(opened);
            } else if (extras.contains("-9")) {
                assertEquals(ProjectWebDataAty.class.getName(), opened.getComponent().getClassName());
                assertEquals("msg_detail", opened.getStringExtra("a"));
                assertEquals(msg.get("id"), opened.getStringExtra("id"));
                final ProjectWebDataAty page = start(ProjectWebDataAty.class, opened);
                await("the message", new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        WebView web = webView(page.getWindow().getDecorView());
                        return Shadows.shadowOf(web).getLastLoadData() != null
                                && Shadows.shadowOf(web).getLastLoadData().data.contains("Congratulations");
                    }
                });
            } else {
                assertEquals(ProjectDetailAty.class.getName(), opened.getComponent().getClassName());
                assertEquals("2", opened.getStringExtra("pobj_id"));
            }
        }
        // Once every push has been handled, the static `pushToAty` flag is back to false.
        assertFalse(MainAty.pushToAty);
    }
}
