/*
 * Drives three of the app's screens through synthetic touches and checks what the bundled widgets
 * do: pull to refresh on the home feed, a swiped address row with its delete button, and the
 * address wheels in a popup. Each test starts an activity, seeds or reads the test server's store,
 * then alternates touch gestures with settle, which runs the main looper forward, and await, which
 * waits for a condition. drag, tap and touch build MotionEvents with increasing times and hand
 * them straight to the view, with coordinates relative to that view.
 */
package com.talrevik.app;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.userCenterActivities.ManageReceiptAddressAty;
import com.talrevik.app.activities.userCenterActivities.ModifyUserInfoAty;
import com.talrevik.app.model.ProjectListModel;
import com.zalreza.selector.widget.views.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bundled widgets moved by touch in the screens that use them: pull to refresh, swipe rows, wheels. */
public class WidgetsTest extends AppTest {

    @Test
    public void theHomeFeedLoadsItsNextPageOnAPullUpAndStartsOverOnAPullDown() throws Exception {
        MainAty main = start(MainAty.class, null);
        final ListView feed = main.findViewById(R.id.lv_data);
        PullToRefreshLayout pull = main.findViewById(R.id.pull_refresh_view);
        await("page 1", () -> items(feed).size() == 10);
        List<String> first = items(feed);

        // Puts the feed at its last row, so the upward drag below starts at the end of the list.
        // settle(0) still runs the looper for 50 ms, so the layout is done before the touch.
        feed.setSelection(feed.getCount() - 1);
        settle(0);
        // The finger goes down 10 px above the bottom edge and moves 300 px up.
        drag(pull, pull.getWidth() / 2, pull.getHeight() - 10, 0, -300);
        await("page 2", () -> items(feed).size() > 10);
        // Page 2 is appended: the first ten names are unchanged and still come first.
        assertEquals(first, items(feed).subList(0, 10));

        // A full second passes before the downward pull, so the load-more gesture has finished.
        settle(1000);
        feed.setSelection(0);
        settle(0);
        // The finger goes down 10 px below the top edge and moves 300 px down.
        drag(pull, pull.getWidth() / 2, 10, 0, 300);
        await("page 1 again", () -> items(feed).size() == 10);
        assertEquals(first, items(feed));
    }

    @Test
    public void aSwipedAddressShowsItsButtonsAndDeleteRemovesIt() throws Exception {
        login(newUser("pw1234"), "pw1234");
        String uid = (String) me().get("id");
        address(uid, "Ann");
        address(uid, "Ben");
        ManageReceiptAddressAty manage = start(ManageReceiptAddressAty.class, null);
        ListView list = manage.findViewById(R.id.slv_data);
        // The test waits for three adapter items; the two addresses seeded above are among them.
        await("the addresses", () -> list.getAdapter().getCount() == 3);
        settle(0);

        // Child 1 is taken to be Ann's row, because the delete below is checked against Ann.
        View row = list.getChildAt(1);
        View delete = row.findViewById(R.id.delete);
        int y = row.getTop() + row.getHeight() / 2;
        // The finger goes down 20 px inside the right edge, at the row's middle, and moves 200 px
        // left.
        drag(list, list.getWidth() - 20, y, -200, 0);
        settle(500);
        // the buttons slid in: their right edge is the row's
        assertEquals(row.getWidth(), ((View) delete.getParent()).getRight() - row.getScrollX());

        // The tap lands half a button width in from the list's right edge, where the delete button
        // now sits.
        tap(list, list.getWidth() - delete.getWidth() / 2, y);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dl_ok).performClick();
        await("Ann deleted", () -> server.store().where("addresses", "uid", uid).size() == 1);
        assertEquals("Ben", server.store().where("addresses", "uid", uid).get(0).get("name"));
    }

    @Test
    public void theProvinceWheelTurnedByAFingerPicksAProvinceAndItsCities() throws Exception {
        login(newUser("pw1234"), "pw1234");
        // changed since the login cached the user: shown once the screen's own load is done
        me().put("signature", "换了签名");
        ModifyUserInfoAty modify = start(ModifyUserInfoAty.class, null);
        // Seeing the new signature shows that the screen's own load has replaced the cached user
        // before the popup opens.
        await("the user's data", () -> "换了签名".equals(text(modify.getWindow().getDecorView(), R.id.tv_signature)));
        click(modify, R.id.rl_place);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView province = popup.findViewById(R.id.wv_address_province);
        WheelView city = popup.findViewById(R.id.wv_address_city);
        assertEquals("北京", label(province));

        // two rows up: 北京, 天津, 河北
        drag(province, 20, 100, 0, -80);
        // One second lets the wheel finish moving and come to rest on a row.
        settle(1000);
        assertEquals("河北", label(province));
        assertEquals("石家庄", label(city));
        // Only these two city rows show text, because rows skips blank rows.
        assertEquals(Arrays.asList("石家庄", "保定"), rows(city));
        // A 40 px drag is half of the 80 px that moved the province wheel two rows, so the city
        // wheel moves one row, to 保定.
        drag(city, 20, 100, 0, -40);
        settle(1000);
        assertEquals("竞秀区", label((WheelView) popup.findViewById(R.id.wv_address_district)));

        popup.findViewById(R.id.btn_confirm).performClick();
        assertEquals("河北保定", text(modify.getWindow().getDecorView(), R.id.tv_place));
        // the city follows 500 ms after the province
        await("the province saved", () -> "河北".equals(me().get("province")));
        // Moves the looper 600 ms forward, past the 500 ms delay before the city is saved.
        settle(600);
        await("the city saved", () -> "保定".equals(me().get("city")));
    }

    // ---- helpers ----

    private static void address(String uid, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("name", name);
        row.put("tel", "13800001111");
        row.put("wechat_id", "wx_" + name);
        row.put("addr", "幸福路1号");
        // Ann is the default address, so Ben's row has "0".
        row.put("is_default", "Ann".equals(name) ? "1" : "0");
        server.store().insert("addresses", row);
    }

    /** The names of the projects and articles a feed lists. */
    private static List<String> items(ListView feed) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < feed.getCount(); i++) {
            // Only ProjectListModel items are collected; any other item in the feed is skipped.
            if (feed.getItemAtPosition(i) instanceof ProjectListModel) {
                names.add(((ProjectListModel<?>) feed.getItemAtPosition(i)).pobj_name);
            }
        }
        return names;
    }

    /** The texts a wheel shows, top to bottom. */
    private static List<String> rows(WheelView wheel) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            String row = ((TextView) wheel.getChildAt(i)).getText().toString();
            // Blank rows are left out. For example, "", 石家庄, 保定 gives [石家庄, 保定].
            if (!row.isEmpty()) rows.add(row);
        }
        return rows;
    }

    /** The text of the row between the wheel's middle lines. */
    private static String label(WheelView wheel) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            // Picks the child that spans the vertical midpoint, with top <= mid < bottom. For a
            // height of 200, mid is 100, and a row from 80 to 120 matches.
            if (row.getTop() <= wheel.getHeight() / 2 && row.getBottom() > wheel.getHeight() / 2) {
                return ((TextView) row).getText().toString();
            }
        }
        // null when no child spans the midpoint.
        return null;
    }

    /** Lets ms pass on the main looper (animations, layout). */
    private static void settle(long ms) {
        // The extra 50 ms means that even settle(0) moves the clock forward before idle runs.
        ShadowLooper.idleMainLooper(ms + 50, TimeUnit.MILLISECONDS);
        idle();
    }

    /** A finger put down at (x, y), moved by (dx, dy) in ten steps, held still, and lifted. */
    private static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each a tenth of the way. For dy = -300 that is -30 px per
            // step, from t+20 to t+200.
            touch(v, t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        // Repeats the end point 200 ms after the last step, so the finger is held still before it
        // lifts.
        touch(v, t, t + 400, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, t, t + 420, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(v, t, t + 50, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void touch(View v, long down, long at, int action, float x, float y) {
        // The down time stays fixed across the gesture while the event time advances; metaState is
        // 0.
        MotionEvent ev = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(ev);
        // Returns the event to MotionEvent's pool once the view has handled it.
        ev.recycle();
    }
}
