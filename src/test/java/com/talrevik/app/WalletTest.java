/*
 * Tests the wallet screens end to end against the fake server's store. Each test first seeds a
 * logged-in user, and sometimes a bound card or records, through walletUser and boundCard. It then
 * drives the screens through Robolectric shadows and polls with await until the screen or the
 * store reaches the expected state. Finally it checks both the visible text and the rows the
 * server wrote. Results from screens started for a result are handed back explicitly with
 * returnResult, so each flow runs forward and then back. Because walletUser logs in, it has to run
 * before any screen is started.
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.AlipayResultActivity;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractUserInfoWheelActivity;
import com.talrevik.app.activities.userCenterActivities.BindBankAty;
import com.talrevik.app.activities.userCenterActivities.MyBankCardAty;
import com.talrevik.app.activities.userCenterActivities.MyVolletAty;
import com.talrevik.app.activities.userCenterActivities.RechangeRecordAty;
import com.talrevik.app.activities.userCenterActivities.RechargeAty;
import com.talrevik.app.activities.userCenterActivities.UpdateBankAty;
import com.talrevik.app.activities.userCenterActivities.WithdrawalAty;
import com.talrevik.app.activities.userCenterActivities.WithdrawalRecordAty;
import com.talrevik.app.fragments.RechargeOfflineFragment;
import com.talrevik.app.fragments.RechargeOnlineFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet, recharging, withdrawing, bank cards and the records. */
public class WalletTest extends AppTest {

    /** A logged-in user with a balance, the pay password 111111 and a passed real name. */
    private static Map<String, Object> walletUser(String balance) throws Exception {
        // The same password is used for the login at the end, so the two must stay in step.
        String phone = newUser("pw1234");
        Map<String, Object> user = server.store().userByAccount(phone);
        // These puts go to the map the store returned. The tests later read balance from this same
        // map, and myWallet adds frozen after this call and expects the screen to show it.
        user.put("balance", balance);
        // The pay password 111111 is what payPassword types when given ll_keypad_one six times.
        user.put("pay_pwd", "111111");
        user.put("is_pwd", "1");
        user.put("is_really_name", "1");
        // The real-name row has status 1 to go with is_really_name. bindACard expects its name to
        // be prefilled on the binding screen.
        Map<String, Object> realName = new LinkedHashMap<>();
        realName.put("uid", user.get("id"));
        realName.put("name", "李雷");
        realName.put("id_card", "110101199001011234");
        realName.put("phone", phone);
        realName.put("status", "1");
        realName.put("addtime", server.store().time());
        server.store().insert("real_names", realName);
        // Login comes last so the session starts after every field and row above is in place.
        login(phone, "pw1234");
        return user;
    }

    /** A card the user bound earlier (bank 1, 工商银行), ending in 1234. */
    private static Map<String, Object> boundCard(Map<String, Object> user) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uid", user.get("id"));
        card.put("name", "李雷");
        card.put("idcard", "110101199001011234");
        card.put("card_num", "6222020000001234");
        card.put("bank", "1");
        card.put("phone", user.get("phone"));
        // The row the store's insert returns is passed back, so a test can later remove exactly
        // this card from the table.
        return server.store().insert("bank_cards", card);
    }

    private static List<Map<String, Object>> rows(String table, Map<String, Object> user) {
        // The uid is cast to String for the lookup, so the helpers assume ids are stored as
        // strings.
        return server.store().where(table, "uid", (String) user.get("id"));
    }

    private static void awaitText(final Activity a, final int id, final String expected) throws Exception {
        await(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll first runs up to 100 ms of pending main-loop work, so posted UI
                // updates and server responses land before the view is read.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                View v = a.findViewById(id);
                // The null check keeps the text lookup from running before the view exists, for
                // example while a layout is still being set.
                return v != null && text(a.getWindow().getDecorView(), id).equals(expected);
            }
        });
    }

    private static void awaitStarted(final Activity a) throws Exception {
        await(a.getClass().getSimpleName() + " to start a screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent queued, so a later next() on the same activity
                // can still take it.
                return Shadows.shadowOf(a).peekNextStartedActivity() != null;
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

    private static void awaitToast(final String expected) throws Exception {
        await(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestToast stays null until some toast has been shown, hence the guard.
                return ShadowToast.getLatestToast() != null && toast().equals(expected);
            }
        });
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The original intent, the result code and the result intent are all handed over. The idle
        // afterwards lets any reload that the result triggers run.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        idle();
    }

    /** The bank card list once loaded with n cards (the add-card footer is a row too). */
    private static void awaitCards(final MyBankCardAty cards, final int n) throws Exception {
        await(n + " cards", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer makes the count one higher than the number of cards. So no cards
                // means a count of 1, which is what removeACard checks at the end.
                return ((ListView) cards.findViewById(R.id.lv_data)).getAdapter().getCount() == n + 1;
            }
        });
    }

    private static void awaitPad() throws Exception {
        await("the pay-password pad", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog must be showing and must contain num_keyboard. This tells the pad
                // apart from any other dialog that is open.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.num_keyboard) != null;
            }
        });
    }

    /** Types the 6 digits on the pay-password pad, pressing the one key given. */
    private static void payPassword(int key) {
        Dialog pad = null;
        // If several matching pads are showing, the last one in shown order is used.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.num_keyboard) != null) {
                pad = d;
            }
        }
        assertNotNull("no pay-password pad", pad);
        // Six presses of one key give six equal digits. ll_keypad_one matches the seeded password
        // 111111, and any other key gives a wrong password.
        for (int i = 0; i < 6; i++) {
            pad.findViewById(key).performClick();
        }
        idle();
    }

    /** On the withdrawal screen: the amount, the user's card, the SMS code. */
    private static void fillIn(final WithdrawalAty w, String amount) throws Exception {
        type(w, R.id.et_transfer_out_balance, amount);
        click(w, R.id.rl_choise_card);
        // The picker's first row is clicked, so this assumes exactly one bound card.
        MyBankCardAty pick = next(w, MyBankCardAty.class);
        awaitCards(pick, 1);
        ListView list = (ListView) pick.findViewById(R.id.lv_data);
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(pick, w);
        // The label is the card's bank name plus the last four digits of 6222020000001234.
        assertEquals("工商银行(1234)", text(w.getWindow().getDecorView(), R.id.tv_recharge_tag));
        click(w, R.id.tv_send_code);
        // The test waits until the code field holds six characters, the length the flow fills in.
        await("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(w.getWindow().getDecorView(), R.id.et_code).length() == 6;
            }
        });
    }

    /** A click on a view of a page (Butterknife takes one click per main-loop turn). */
    private static void tap(View page, int id) {
        // Clicking the page's own view reaches fragment views. The idle after each tap leaves room
        // for the next click to register.
        page.findViewById(id).performClick();
        idle();
    }

    /** Confirms and types the right pay password. */
    private static void confirm(Activity a) throws Exception {
        click(a, R.id.tv_confirm);
        awaitPad();
        payPassword(R.id.ll_keypad_one);
    }

    private static View page(RechargeAty recharge, Class<? extends Fragment> cls) {
        // Only fragments already added to the manager are searched. If none matches, the test
        // fails with an AssertionError.
        for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void myWalletShowsTheBalancesFromTheMeTab() throws Exception {
        // frozen is a separate field here, so 500.00 plus 20.5 must show as the total 520.50, with
        // frozen formatted to 20.50.
        walletUser("500.00").put("frozen", "20.5");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_personal);
        click(main, R.id.rl_my_wallet);
        MyVolletAty wallet = next(main, MyVolletAty.class);
        awaitText(wallet, R.id.tv_can_use_price, "500.00");
        assertEquals("20.50", text(wallet.getWindow().getDecorView(), R.id.tv_frozen_price));
        assertEquals("520.50", text(wallet.getWindow().getDecorView(), R.id.tv_total_price));
    }

    @Test
    public void bindACardFromMyBankCards() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        MyVolletAty wallet = start(MyVolletAty.class, null);
        click(wallet, R.id.tv_mine_bank);
        final MyBankCardAty cards = next(wallet, MyBankCardAty.class);
        // The empty-list tip confirms the list loaded with no cards before one is added.
        awaitText(cards, R.id.tv_tips_content, "你还没有绑定银行卡");
        click(cards, R.id.iv_addbank);
        awaitStarted(cards);
        final BindBankAty bind = next(cards, BindBankAty.class);
        assertEquals("李雷", text(bind.getWindow().getDecorView(), R.id.et_name));
        // bk_list is private to the wheel activity and is read by reflection. The bank click must
        // wait until the list is filled so that a bank is actually chosen.
        final Field banks = AbstractUserInfoWheelActivity.class.getDeclaredField("bk_list");
        banks.setAccessible(true);
        await("the bank list", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !((List<?>) banks.get(bind)).isEmpty();
            }
        });
        type(bind, R.id.et_card_no, "6222020000005678");
        // These clicks take the wheel defaults; the test expects bank 1 and the address asserted
        // below.
        click(bind, R.id.ll_bank);
        click(bind, R.id.rl_address);
        type(bind, R.id.et_phone, (String) user.get("phone"));
        click(bind, R.id.tv_send_code);
        await("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(bind.getWindow().getDecorView(), R.id.et_code).length() == 6;
            }
        });
        // The agreement is ticked before confirming.
        click(bind, R.id.tv_agree);
        click(bind, R.id.tv_confirm);
        awaitFinished(bind);
        // The new card should be the user's only row, so get(0) is it.
        Map<String, Object> card = rows("bank_cards", user).get(0);
        assertEquals("6222020000005678", card.get("card_num"));
        assertEquals("1", card.get("bank"));
        assertEquals("北京市", card.get("address"));
        // Handing the result back makes the list reload and show the new card.
        returnResult(bind, cards);
        awaitCards(cards, 1);
    }

    @Test
    public void withdraw100WithItsFeeIntoFrozen() throws Exception {
        Map<String, Object> user = walletUser("500.00");
        boundCard(user);
        MyVolletAty wallet = start(MyVolletAty.class, null);
        click(wallet, R.id.tv_withdrawal);
        WithdrawalAty w = next(wallet, WithdrawalAty.class);
        awaitText(w, R.id.tv_can_transfer_balance, "500.00");
        fillIn(w, "100");
        // A withdrawal of 100 carries a fee of 2.00, so 102.00 leaves the balance.
        assertEquals("Fee: 2.00, taken from the balance: 102.00", text(w.getWindow().getDecorView(), R.id.tv_withdrawal_tips));
        confirm(w);
        awaitFinished(w);
        returnResult(w, wallet);
        // The available balance is 500.00 minus 102.00, which gives 398.00. The whole 102.00 moves
        // into frozen.
        awaitText(wallet, R.id.tv_can_use_price, "398.00");
        assertEquals("102.00", text(wallet.getWindow().getDecorView(), R.id.tv_frozen_price));
        Map<String, Object> row = rows("withdrawals", user).get(0);
        // The row keeps the amount without the fee in money and the fee in cost.
        assertEquals("100.00", row.get("money"));
        assertEquals("2.00", row.get("cost"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        // A balance of 101.00 covers the 100 but not the 102.00 including the fee, so the
        // withdrawal is refused.
        Map<String, Object> user = walletUser("101.00");
        boundCard(user);
        WithdrawalAty w = start(WithdrawalAty.class, null);
        fillIn(w, "100");
        confirm(w);
        awaitToast("可用余额不足");
        // The refusal leaves the balance untouched and writes no withdrawal row.
        assertEquals("101.00", user.get("balance"));
        assertTrue(rows("withdrawals", user).isEmpty());
    }

    @Test
    public void aWithdrawalWhoseCardIsGoneOpensBindingACard() throws Exception {
        Map<String, Object> user = walletUser("500.00");
        Map<String, Object> card = boundCard(user);
        WithdrawalAty w = start(WithdrawalAty.class, null);
        fillIn(w, "100");
        // The card is deleted after it was picked but before confirming, so the server no longer
        // knows it at confirm time.
        server.store().table("bank_cards").remove(card);
        // No pay-password pad is awaited. Confirming here leads straight to the binding screen.
        click(w, R.id.tv_confirm);
        awaitStarted(w);
        BindBankAty bind = next(w, BindBankAty.class);
        // Unlike the binding in bindACard, the name field starts empty on this path.
        assertEquals("", text(bind.getWindow().getDecorView(), R.id.et_name));
        assertEquals("500.00", user.get("balance"));
    }

    @Test
    public void removeACardWithThePayPassword() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        boundCard(user);
        MyBankCardAty cards = start(MyBankCardAty.class, null);
        awaitCards(cards, 1);
        ListView list = (ListView) cards.findViewById(R.id.lv_data);
        list.performItemClick(list.getChildAt(0), 0, 0);
        final UpdateBankAty update = next(cards, UpdateBankAty.class);
        assertEquals("工商银行", text(update.getWindow().getDecorView(), R.id.tv_bank_type));
        click(update, R.id.tv_confirm);
        awaitPad();
        // A wrong password is tried first. The error toast and the surviving row show that nothing
        // was deleted.
        payPassword(R.id.ll_keypad_two);
        awaitToast("支付密码错误");
        assertEquals(1, rows("bank_cards", user).size());
        click(update, R.id.tv_confirm);
        awaitPad();
        // The second try types the right password, and the update screen then finishes.
        payPassword(R.id.ll_keypad_one);
        awaitFinished(update);
        assertTrue(rows("bank_cards", user).isEmpty());
        returnResult(update, cards);
        // Once the result is back, the empty tip returns and only the footer row is left.
        awaitText(cards, R.id.tv_tips_content, "你还没有绑定银行卡");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void rechargeOnlineIsRecordedAndEndsUnpaid() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        MyVolletAty wallet = start(MyVolletAty.class, null);
        click(wallet, R.id.tv_recharge);
        RechargeAty recharge = next(wallet, RechargeAty.class);
        View online = page(recharge, RechargeOnlineFragment.class);
        // WeChat Pay (the default): the order is made, no WeChat app takes it.
        type(recharge, R.id.et_receive_price, "30");
        tap(online, R.id.tv_pay);
        await("the WeChat order handed on", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog closing marks the end of the WeChat order request.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Alipay: its cashier answers cancelled.
        tap(online, R.id.rl_alipay);
        // The amount is changed after switching to Alipay, so the second order is recorded with
        // 50.
        type(recharge, R.id.et_receive_price, "50");
        tap(online, R.id.tv_pay);
        awaitStarted(recharge);
        AlipayResultActivity result = next(recharge, AlipayResultActivity.class);
        assertEquals("账户充值失败！", text(result.getWindow().getDecorView(), R.id.tv_pay_tips));
        // Rows come back in insert order: the WeChat order (paytype 2) first, then the Alipay one
        // (paytype 1).
        List<Map<String, Object>> rows = rows("recharges", user);
        assertEquals("2", rows.get(0).get("paytype"));
        assertEquals("1", rows.get(1).get("paytype"));
        assertEquals("50.00", rows.get(1).get("money"));
        // Neither order is marked paid, and the balance stays at 0.00.
        for (Map<String, Object> row : rows) {
            assertEquals("0", row.get("pay_state"));
        }
        assertEquals("0.00", user.get("balance"));
    }

    @Test
    public void requestAnOfflineRecharge() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        final RechargeAty recharge = start(RechargeAty.class, null);
        final View offline = page(recharge, RechargeOfflineFragment.class);
        // The test waits for the bank info to load before it fills in the form.
        awaitText(recharge, R.id.tv_bank_info, "招商银行北京分行");
        ((android.widget.TextView) offline.findViewById(R.id.et_price)).setText("200");
        ((android.widget.TextView) offline.findViewById(R.id.et_account)).setText("6222 0200 0000 9999");
        // Submitting an offline request closes the recharge screen.
        tap(offline, R.id.tv_pay);
        awaitFinished(recharge);
        Map<String, Object> row = rows("recharges", user).get(0);
        // type 0 marks the offline request, and the bank column keeps the account exactly as
        // typed, spaces included.
        assertEquals("0", row.get("type"));
        assertEquals("0", row.get("pay_state"));
        assertEquals("200.00", row.get("money"));
        assertEquals("6222 0200 0000 9999", row.get("bank"));
    }

    @Test
    public void theRecordsListRechargesAndWithdrawals() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        Map<String, Object> recharged = new LinkedHashMap<>();
        recharged.put("uid", user.get("id"));
        recharged.put("money", "88.00");
        recharged.put("type", "0");
        recharged.put("pay_state", "0");
        recharged.put("addtime", server.store().time());
        server.store().insert("recharges", recharged);
        // The withdrawal copies the recharge row, so it shares its uid and addtime and differs
        // only in money and is_shenhe.
        Map<String, Object> withdrawn = new LinkedHashMap<>(recharged);
        withdrawn.put("money", "66.00");
        withdrawn.put("is_shenhe", "0");
        server.store().insert("withdrawals", withdrawn);

        RechargeAty recharge = start(RechargeAty.class, null);
        click(recharge, R.id.tv_recharge_record);
        RechangeRecordAty recharges = next(recharge, RechangeRecordAty.class);
        awaitText(recharges, R.id.tv_price, "88.00");
        // A recharge with pay_state 0 is listed with the state text asserted here.
        assertEquals("未支付", text(recharges.getWindow().getDecorView(), R.id.tv_state));

        // A second screen is started directly to reach the withdrawal records.
        WithdrawalAty w = start(WithdrawalAty.class, null);
        click(w, R.id.tv_withdrawal_record);
        WithdrawalRecordAty withdrawals = next(w, WithdrawalRecordAty.class);
        awaitText(withdrawals, R.id.tv_price, "66.00");
        // A withdrawal with is_shenhe 0 is listed with the state text asserted here.
        assertEquals("审核中", text(withdrawals.getWindow().getDecorView(), R.id.tv_state));
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        Map<String, Object> user = walletUser("0.00");
        RechargeAty recharge = start(RechargeAty.class, null);
        View online = page(recharge, RechargeOnlineFragment.class);
        // performClick is used without idling, so the shake animation is still attached when it is
        // checked.
        online.findViewById(R.id.tv_pay).performClick();
        // The amount row shakes (the shake ends on the next frame).
        assertNotNull(online.findViewById(R.id.rl_price).getAnimation());
        // The test sleeps 200 ms of real time and then idles, so any delayed request would have
        // run. It then checks that no recharge row was written and no screen was started.
        Thread.sleep(200);
        idle();
        assertTrue(rows("recharges", user).isEmpty());
        assertNull(Shadows.shadowOf(recharge).peekNextStartedActivity());
    }
}
