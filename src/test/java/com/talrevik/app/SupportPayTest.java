/*
 * Robolectric tests for backing project 1: picking returns, paying for the support order, choosing
 * a receipt address and setting or recovering the pay password, with each outcome checked in both
 * the screens and the rows of `server.store()`. `user` seeds and logs in an account, and `address`
 * adds a default address. `payScreen` opens the returns screen, and `support` waits on `loaded`,
 * ticks rows and passes to `supportTapped`, which returns the pay screen. `balancePay` selects the
 * balance, confirms and types on the password pad it waits for. Most helpers read the account
 * through `me()`, so each test calls `user` first.
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talrevik.app.activities.detailActivities.AlipayResultActivity;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ProjectReturnsAty;
import com.talrevik.app.activities.detailActivities.ReturnsPayAty;
import com.talrevik.app.activities.userCenterActivities.FindPayPwdAty;
import com.talrevik.app.activities.userCenterActivities.FindPayPwdNextAty;
import com.talrevik.app.activities.userCenterActivities.ManageReceiptAddressAty;
import com.talrevik.app.activities.userCenterActivities.MyOrderActy;
import com.talrevik.app.activities.userCenterActivities.PayPwdFirstSettingAty;
import com.talrevik.app.activities.userCenterActivities.RechargeAty;
import com.talrevik.app.activities.userCenterActivities.UpdateAddressAty;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choose returns, pay a support order, receipt addresses, the pay password. */
public class SupportPayTest extends AppTest {

    /** A logged-in user with this balance and pay password ("" = none). */
    private static String user(String balance, String payPwd) throws Exception {
        // `newUser` creates the account with login password "pw1234". The balance and pay password
        // are written straight into its store row before logging in with that same password.
        String phone = newUser("pw1234");
        server.store().userByAccount(phone).put("balance", balance);
        server.store().userByAccount(phone).put("pay_pwd", payPwd);
        login(phone, "pw1234");
        return phone;
    }

    /**
     * Inserts one address for the account `me()` answers, always flagged default ("1"); the WeChat
     * id follows the name, so "Ann" gives "wx_Ann".
     */
    private static void address(String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", me().get("id"));
        row.put("name", name);
        row.put("tel", "13800001111");
        row.put("wechat_id", "wx_" + name);
        row.put("addr", "幸福路1号");
        row.put("is_default", "1");
        server.store().insert("addresses", row);
    }

    /** Row position of a list (header included) as the list's adapter makes it. */
    private static View row(Activity a, int listId, int position) {
        // The view is built by the adapter with no view to recycle, so a row can be had and
        // clicked even when it is not laid out on screen.
        ListView list = a.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    private static List<Map<String, Object>> myOrders() {
        // Every order whose uid equals the current account's id, in store order; an empty list
        // means no order was created.
        return server.store().where("orders", "uid", (String) me().get("id"));
    }

    /** Ticks return rows (1 = the first return) in the returns screen, supports, answers the pay screen. */
    private static ReturnsPayAty support(final ProjectReturnsAty returns, int... rows) throws Exception {
        loaded(returns);
        // Positions count the header as 0, so `rows` 1 and 2 are the first and second returns;
        // each click ticks that row.
        for (int r : rows) {
            row(returns, R.id.lv_data, r).performClick();
        }
        return supportTapped(returns);
    }

    /** Taps "support" as it stands; answers the pay screen. */
    private static ReturnsPayAty supportTapped(final ProjectReturnsAty returns) throws Exception {
        click(returns, R.id.tv_support);
        // The tap may first go through a server request, so this polls until an activity start is
        // queued; `next` then takes that intent and starts the pay screen from it.
        await("the pay screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(returns).peekNextStartedActivity() != null;
            }
        });
        return next(returns, ReturnsPayAty.class);
    }

    private static void loaded(final ProjectReturnsAty returns) throws Exception {
        await("the returns", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than 2 items means the header plus at least two returns, the most rows any
                // test here ticks.
                return ((ListView) returns.findViewById(R.id.lv_data)).getAdapter().getCount() > 2;
            }
        });
    }

    private static ReturnsPayAty payScreen(int... rows) throws Exception {
        // The returns screen lists the returns of the project whose id arrives as "pobj_id".
        return support(start(ProjectReturnsAty.class, new Intent().putExtra("pobj_id", "1")), rows);
    }

    /** Pays from the balance: the check, then the pad's six digits; answers the pad's dialog. */
    private static Dialog balancePay(ReturnsPayAty pay, String pwd) throws Exception {
        // Choosing the balance first matters: the same confirm button leads to the Alipay flow
        // after `rl_alipay` instead.
        click(pay, R.id.rl_manyupay);
        click(pay, R.id.tv_confirm_pay);
        await("the pay password pad", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matching on `num_keyboard` keeps another dialog shown at that moment, such as a
                // progress dialog, from being taken for the pad.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.num_keyboard) != null;
            }
        });
        Dialog pad = ShadowDialog.getLatestDialog();
        // Indexed by digit value, so `keys[0]` is the zero key and `keys[9]` the nine key.
        int[] keys = {R.id.keypad_btn_zero, R.id.ll_keypad_one, R.id.ll_keypad_two, R.id.ll_keypad_three,
                R.id.ll_keypad_four, R.id.ll_keypad_five, R.id.ll_keypad_six, R.id.ll_keypad_seven,
                R.id.ll_keypad_eight, R.id.ll_keypad_nine};
        for (char c : pwd.toCharArray()) {
            // `c - '0'` turns the character into its index, e.g. '7' gives 7 and the seven key. A
            // non-digit falls outside 0..9 and throws. An empty `pwd` presses nothing and just
            // leaves the pad open.
            pad.findViewById(keys[c - '0']).performClick();
        }
        // Running queued work after the sixth key lets the pad submit before the caller checks its
        // result.
        idle();
        return pad;
    }

    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires a toast to exist before its text is compared, so polling before any
                // toast simply answers false.
                return ShadowToast.getLatestToast() != null && toast().equals(text);
            }
        };
    }

    /** Taps a field of a shown list row as a person does (it takes the focus), then types into it. */
    private static void typeInRow(Activity a, int listId, int position, int fieldId, String text) {
        ListView list = a.findViewById(listId);
        // `getChildAt` only reaches laid-out rows, so a row outside the visible range is scrolled
        // to and laid out by idling first.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle();
        }
        // Child indexes start at the first visible row: with rows 1..3 visible, position 2 is
        // child 1.
        EditText field = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(fieldId);
        long t = SystemClock.uptimeMillis();
        // A real down/up pair at (1,1) gives the field focus as a finger would, which `setText`
        // alone does not. The assertion checks that, since the list keeps a row's typed text only
        // when focus moves on.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent ev = MotionEvent.obtain(t, t, action, 1, 1, 0);
            field.dispatchTouchEvent(ev);
            ev.recycle();
        }
        assertTrue(field.isFocused());
        field.setText(text);
    }

    @Test
    public void supportAProjectWithTwoReturnsPaidFromTheBalance() throws Exception {
        // 500.00 covers the 410.00 total, leaving 90.00; "135790" is typed on the pad later.
        user("500.00", "135790");
        address("Ann");
        final ProjectDetailAty detail = start(ProjectDetailAty.class,
                new Intent().putExtra("pobj_type", "1").putExtra("pobj_id", "1"));
        await("the project", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_title).equals("便携太阳能充电板");
            }
        });
        click(detail, R.id.iv_support);
        ProjectReturnsAty returns = next(detail, ProjectReturnsAty.class);
        // Two of the second return (199 each + 10 postage) by "+", two of the first (1 yuan) typed,
        // then the second row's field is tapped: the first row keeps what was typed into it.
        loaded(returns);
        View second = row(returns, R.id.lv_data, 2);
        second.performClick();
        second.findViewById(R.id.tv_num_plus).performClick();
        row(returns, R.id.lv_data, 1).performClick();
        typeInRow(returns, R.id.lv_data, 1, R.id.et_num_support, "2");
        typeInRow(returns, R.id.lv_data, 2, R.id.et_num_support, "2");
        final ReturnsPayAty pay = supportTapped(returns);
        // 2 × 199 + 10 postage + 2 × 1 = 410.00, so both typed quantities and the "+" tap count.
        assertEquals("410.00", text(pay.getWindow().getDecorView(), R.id.tv_total_returns_price));
        assertEquals("Ann", text(pay.getWindow().getDecorView(), R.id.tv_name));

        // The pay list has no header: position 0 is the first return's line and 1 the second's,
        // each with its own remark field.
        typeInRow(pay, R.id.clv_data, 0, R.id.et_mark, "Blue, please");
        typeInRow(pay, R.id.clv_data, 1, R.id.et_mark, "Gift wrap");
        balancePay(pay, "135790");
        await("paid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        // Paying finishes the pay screen and opens the order list.
        assertEquals(MyOrderActy.class.getName(), Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("90.00", me().get("balance"));
        Map<String, Object> order = myOrders().get(0);
        // Status "1" marks the order paid, against "0" for the unpaid Alipay order below.
        assertEquals("1", order.get("status"));
        assertEquals("410.00", order.get("money"));
        List<Map<String, Object>> lines = server.store().where("order_lines", "oid", (String) order.get("id"));
        assertEquals(2, lines.size());
        // The store does not fix the order of the two lines, so the first return's line is found
        // by priceid "1" and the other is the remaining one.
        Map<String, Object> typed = lines.get(0).get("priceid").equals("1") ? lines.get(0) : lines.get(1);
        assertEquals("2", typed.get("number"));
        assertEquals("Blue, please", typed.get("remark"));
        assertEquals("Gift wrap", (typed == lines.get(0) ? lines.get(1) : lines.get(0)).get("remark"));
    }

    @Test
    public void tooLittleBalanceIsRefusedByTheScreenAndByTheServer() throws Exception {
        // One of the second return costs 199 + 10 = 209, more than 100.00, so the screen refuses
        // before any password pad and opens recharging.
        user("100.00", "135790");
        address("Bob");
        ReturnsPayAty pay = payScreen(2);
        click(pay, R.id.rl_manyupay);
        click(pay, R.id.tv_confirm_pay);
        assertEquals("余额不足，前往充值", toast());
        assertEquals(RechargeAty.class.getName(), Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // The balance drops after the order was previewed with enough: the server refuses.
        me().put("balance", "300.00");
        pay = payScreen(2);
        me().put("balance", "5.00");
        balancePay(pay, "135790");
        await("the refusal", toastIs("余额不足，请先充值"));
        // A refused payment leaves the balance as it was and creates no order.
        assertEquals("5.00", me().get("balance"));
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        user("300.00", "135790");
        ReturnsPayAty pay = payScreen(1);
        // The pad is closed after the refusal, and neither balance nor orders change.
        Dialog pad = balancePay(pay, "111111");
        await("the refusal", toastIs("支付密码错误"));
        assertFalse(pad.isShowing());
        assertEquals("300.00", me().get("balance"));
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void anAlipayPaymentEndsUnpaid() throws Exception {
        // No pay password is set, which the Alipay path does not need.
        user("300.00", "");
        final ReturnsPayAty pay = payScreen(1);
        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_confirm_pay);
        await("the Alipay result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(pay).peekNextStartedActivity() != null;
            }
        });
        Intent result = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(AlipayResultActivity.class.getName(), result.getComponent().getClassName());
        // The Alipay result screen gets `result_code` 1, while the order stays stored unpaid
        // (status "0") with paytype "2" and the balance untouched.
        assertEquals(1, result.getIntExtra("result_code", -1));
        Map<String, Object> order = myOrders().get(0);
        assertEquals("0", order.get("status"));
        assertEquals("2", order.get("paytype"));
        assertEquals("300.00", me().get("balance"));
    }

    @Test
    public void manageAddressesAndPickOneForAnOrder() throws Exception {
        // A zero balance is enough here, as this test never pays.
        user("0.00", "");
        final ReturnsPayAty pay = payScreen(2);
        click(pay, R.id.rl_choise_address);
        final ManageReceiptAddressAty manage = next(pay, ManageReceiptAddressAty.class);
        final String uid = (String) me().get("id");

        // Add: an empty WeChat field is refused once, then the address is saved.
        manage.findViewById(R.id.rl_add_address).performClick();
        UpdateAddressAty add = next(manage, UpdateAddressAty.class);
        type(add, R.id.et_addr_name, "Carl");
        type(add, R.id.et_addr_call, "13800002222");
        type(add, R.id.et_addr_content, "长江路2号");
        click(add, R.id.tv_confirm);
        // With the WeChat field empty, confirming stores nothing for this user.
        assertTrue(server.store().where("addresses", "uid", uid).isEmpty());
        type(add, R.id.et_addr_wechat, "wx_carl");
        saved(manage, add, 1);

        // Add from the location.
        System.setProperty("talrevik.location", "黄河路3号");
        try {
            manage.findViewById(R.id.rl_location).performClick();
            UpdateAddressAty located = next(manage, UpdateAddressAty.class);
            assertEquals("黄河路3号", text(located.getWindow().getDecorView(), R.id.et_addr_content));
            type(located, R.id.et_addr_name, "Dora");
            type(located, R.id.et_addr_call, "13800003333");
            type(located, R.id.et_addr_wechat, "wx_dora");
            saved(manage, located, 2);
        } finally {
            System.clearProperty("talrevik.location");
        }

        // Edit the second, delete the first.
        row(manage, R.id.slv_data, 2).findViewById(R.id.edit).performClick();
        UpdateAddressAty edit = next(manage, UpdateAddressAty.class);
        type(edit, R.id.et_addr_name, "Dora Li");
        saved(manage, edit, 2);
        assertEquals("Dora Li", server.store().where("addresses", "uid", uid).get(1).get("name"));
        row(manage, R.id.slv_data, 1).findViewById(R.id.delete).performClick();
        // Deletion happens only after the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_ok).performClick();
        await("the first deleted", listed(manage, 1));
        assertEquals("Dora Li", server.store().where("addresses", "uid", uid).get(0).get("name"));
        // The address left after the delete carries the default flag "1".
        assertEquals("1", server.store().where("addresses", "uid", uid).get(0).get("is_default"));

        // Tap a second address: it becomes the default and goes back to the order.
        saved(manage, addNew(manage, "Eve"), 2);
        ListView list = manage.findViewById(R.id.slv_data);
        // Tapping an address makes it the default and finishes the list screen with a result; the
        // two store flags below are checked from that.
        list.performItemClick(row(manage, R.id.slv_data, 2), 2, 2);
        assertTrue(manage.isFinishing());
        await("Eve the default", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(server.store().where("addresses", "uid", uid).get(1).get("is_default"));
            }
        });
        assertEquals("0", server.store().where("addresses", "uid", uid).get(0).get("is_default"));
        // The finished list's result is handed to the pay screen by hand, which then shows the
        // chosen name.
        Shadows.shadowOf(pay).receiveResult(manage.getIntent(),
                Shadows.shadowOf(manage).getResultCode(), Shadows.shadowOf(manage).getResultIntent());
        assertEquals("Eve", text(pay.getWindow().getDecorView(), R.id.tv_name));
    }

    private static UpdateAddressAty addNew(ManageReceiptAddressAty manage, String name) {
        manage.findViewById(R.id.rl_add_address).performClick();
        UpdateAddressAty add = next(manage, UpdateAddressAty.class);
        type(add, R.id.et_addr_name, name);
        type(add, R.id.et_addr_call, "13800004444");
        type(add, R.id.et_addr_wechat, "wx_" + name);
        type(add, R.id.et_addr_content, "珠江路4号");
        return add;
    }

    /** Confirms the form and hands its result back to the list, which then lists n addresses. */
    private static void saved(ManageReceiptAddressAty manage, final UpdateAddressAty form, int n) throws Exception {
        click(form, R.id.tv_confirm);
        await("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // Only the result code is passed back, with no data; the list reloads from the server.
        Shadows.shadowOf(manage).receiveResult(form.getIntent(), Shadows.shadowOf(form).getResultCode(), null);
        await(n + " listed", listed(manage, n));
    }

    private static Callable<Boolean> listed(final ManageReceiptAddressAty manage, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = manage.findViewById(R.id.slv_data);
                // The adapter counts a header row, so n addresses give n + 1 items.
                return list.getAdapter().getCount() == n + 1;
            }
        };
    }

    @Test
    public void setThePayPasswordTheFirstTime() throws Exception {
        // With no pay password, choosing the balance opens the first-time setting screen rather
        // than the pad.
        user("300.00", "");
        final ReturnsPayAty pay = payScreen(1);
        click(pay, R.id.rl_manyupay);
        click(pay, R.id.tv_confirm_pay);
        await("the setting screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(pay).peekNextStartedActivity() != null;
            }
        });
        final PayPwdFirstSettingAty set = next(pay, PayPwdFirstSettingAty.class);
        type(set, R.id.et_new_pwd, "246810");
        type(set, R.id.et_new_pwd_again, "246810");
        click(set, R.id.tv_confirm_bind);
        await("set", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return set.isFinishing();
            }
        });
        assertEquals("246810", me().get("pay_pwd"));
        // Setting it stores the password and turns `is_pwd` to "1".
        assertEquals("1", me().get("is_pwd"));
    }

    @Test
    public void recoverThePayPasswordFromThePad() throws Exception {
        String phone = user("300.00", "135790");
        ReturnsPayAty pay = payScreen(1);
        // Pressing no keys leaves the pad open, so its forgot link can be tapped.
        Dialog pad = balancePay(pay, "");
        pad.findViewById(R.id.tv_fotget_pwd).performClick();
        final FindPayPwdAty find = next(pay, FindPayPwdAty.class);
        type(find, R.id.et_tel_email, phone);
        click(find, R.id.tv_send);
        await("the code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(find).peekNextStartedActivity() != null;
            }
        });
        final FindPayPwdNextAty reset = next(find, FindPayPwdNextAty.class);
        // The sent code is filled into the field by itself; only its 6-character length is
        // checked.
        final String first = text(reset.getWindow().getDecorView(), R.id.et_code);
        assertEquals(6, first.length());
        // A code sent again replaces the first, which no longer holds.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        click(reset, R.id.tv_send_code);
        await("the new code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !first.equals(text(reset.getWindow().getDecorView(), R.id.et_code));
            }
        });
        type(reset, R.id.et_new_pwd, "975312");
        type(reset, R.id.et_new_pwd_again, "975312");
        click(reset, R.id.tv_finish);
        await("reset", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reset.isFinishing();
            }
        });
        assertEquals("975312", me().get("pay_pwd"));
    }
}
