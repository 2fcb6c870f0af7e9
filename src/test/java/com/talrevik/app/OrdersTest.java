/*
 * Exercises the user-centre screens for orders, returns, logistics and projects against the test
 * server, with fixtures written straight into its store. meTab starts MainAty, opens the Me tab
 * and one of its rows; next() then picks up the screen that row started, and each test waits on
 * fragment fields or on view text before asserting. Several assertions read back the very maps the
 * fixtures inserted after the app has saved, expecting the server's updates to show up in them.
 * The return helpers mark a physical return with need_addr "1" and a virtual one with "0".
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ListView;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.ProjectReturnsAty;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractElementTypeWheelActivity;
import com.talrevik.app.activities.userCenterActivities.CrowdFundingManageOrderAty;
import com.talrevik.app.activities.userCenterActivities.CrowdFundingOrderDetailAty;
import com.talrevik.app.activities.userCenterActivities.LogisticsInfoAty;
import com.talrevik.app.activities.userCenterActivities.MyOrderActy;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.NormalPraiseOrderDetailAty;
import com.talrevik.app.activities.userCenterActivities.NormalPraiseReturnsByOrderDetailAty;
import com.talrevik.app.fragments.MyOrderFragment;
import com.talrevik.app.fragments.MyStartProjectFragment;
import com.talrevik.app.model.CrowdFundingOrderModel;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.model.ReturnsByOrderProjectDetailModel;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders, an order's returns and logistics, my projects, my project's orders. */
public class OrdersTest extends AppTest {

    // ---- fixtures: rows of the shape the support job writes ----

    private static Map<String, Object> row(String... kv) {
        // Arguments are taken two at a time as key, then value, in a LinkedHashMap that keeps
        // their order. For example, row("uid", "7", "pid", "2") gives {uid=7, pid=2}; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put(kv[i], kv[i + 1]);
        }
        return row;
    }

    private static String id(Map<String, Object> row) {
        // The cast expects the store to hold ids as strings.
        return (String) row.get("id");
    }

    private static Map<String, Object> order(String uid, String pid, String addrId, String status) {
        // paytime is filled only when status is "1" (paid); any other status, such as the "0" of
        // the unpaid order below, gets an empty paytime. Every order costs 199, which the
        // supported-projects test relies on with its >= 199 check.
        return server.store().insert("orders", row("uid", uid, "pid", pid, "addr_id", addrId, "paytype", "1",
                "status", status, "money", "199", "wechat_id", "", "addtime", "2025-04-01 10:30",
                "paytime", status.equals("1") ? "2025-04-01 10:30" : ""));
    }

    private static Map<String, Object> line(Map<String, Object> order, String priceid, String needAddr) {
        // Every line starts unsent, not returned and with no courier; tests that need a shipped
        // line change these fields on the returned map.
        return server.store().insert("order_lines", row("oid", id(order), "priceid", priceid, "number", "1",
                "remark", "", "price", "199", "need_addr", needAddr, "send", "0", "express", "", "express_sn", "",
                "is_return", "0", "evidence", ""));
    }

    private static Map<String, Object> address(String uid) {
        // The address is inserted as the user's default and feeds the receiver shown on a return's
        // detail screen.
        return server.store().insert("addresses", row("uid", uid, "name", "王芳", "tel", "13911112222",
                "wechat_id", "", "addr", "杭州市西湖区文三路1号", "is_default", "1"));
    }

    /**
     * A fresh account per test keeps its orders and projects apart from the seeded data and from
     * other tests.
     */
    private static String newLoggedInUser() throws Exception {
        String phone = newUser("pw1234");
        login(phone, "pw1234");
        return id(me());
    }

    /** The Me tab's row opened, as the app does from its start. */
    private static MainAty meTab(int row) {
        // The order matters: the Me tab must be selected before its row can be clicked, and the
        // row starts the screen that next() picks up.
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_personal);
        click(main, row);
        return main;
    }

    private static Fragment page(android.support.v4.view.ViewPager pager, int i) {
        // vp_page is read as a public field of the activity, and i counts pages from 0.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Row i of a list, made by its adapter (header rows counted). */
    private static View rowView(ListView list, int i) {
        // Header rows occupy the first positions, so on a list with a header, i = 0 is the header
        // rather than the first item.
        return list.getAdapter().getView(i, null, list);
    }

    private static Callable<Boolean> textIs(final Activity a, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The text is read again on every call, so a wait built from this sees views that
                // update after the server replies.
                return text.equals(text(a.getWindow().getDecorView(), id));
            }
        };
    }

    @Test
    public void deleteAnUnpaidOrderAndContinueSupportingAPaidOne() throws Exception {
        String uid = newLoggedInUser();
        // The unpaid order (status "0") is for project 2 and the paid one (status "1") for project
        // 1, so tabs 1 and 2 should each list exactly one.
        final Map<String, Object> unpaid = order(uid, "2", "", "0");
        line(unpaid, "3", "1");
        line(order(uid, "1", "", "1"), "2", "1");
        MyOrderActy orders = next(meTab(R.id.rl_my_order), MyOrderActy.class);
        final MyOrderFragment unpaidTab = (MyOrderFragment) page(orders.vp_page, 1);
        final MyOrderFragment paidTab = (MyOrderFragment) page(orders.vp_page, 2);
        await("the tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unpaidTab.orderProjectModels.size() == 1 && paidTab.orderProjectModels.size() == 1;
            }
        });
        // The model's order_id must be the id of the unpaid row, not of the paid one.
        assertEquals(id(unpaid), unpaidTab.orderProjectModels.get(0).order_id);

        ListView list = (ListView) unpaidTab.getView().findViewById(R.id.lv_data);
        // Delete sits on row 0 of the unpaid tab and only takes effect after the confirm dialog's
        // OK.
        rowView(list, 0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dl_ok).performClick();
        await("the order deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unpaidTab.orderProjectModels.isEmpty();
            }
        });
        // Deleting removes both the order row and all of its lines from the store.
        assertNull(server.store().find("orders", "id", id(unpaid)));
        assertTrue(server.store().where("order_lines", "oid", id(unpaid)).isEmpty());

        list = (ListView) paidTab.getView().findViewById(R.id.lv_data);
        View paid = rowView(list, 0);
        // A paid order hides its delete button; its continue-support button opens the returns
        // screen for project 1.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_delete).getVisibility());
        paid.findViewById(R.id.tv_continue_support).performClick();
        Intent support = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(ProjectReturnsAty.class.getName(), support.getComponent().getClassName());
        assertEquals("1", support.getStringExtra("pobj_id"));
    }

    @Test
    public void anOrdersReturnShowsItsDeliveryAndLogistics() throws Exception {
        String uid = newLoggedInUser();
        Map<String, Object> order = order(uid, "1", id(address(uid)), "1");
        Map<String, Object> goods = line(order, "2", "1");
        // These puts change the inserted line before any screen loads it, so the order already
        // reads as shipped, with a courier and a waybill.
        goods.put("send", "1");
        goods.put("express", "中通快递");
        goods.put("express_sn", "ZT2025");
        goods.put("send_time", "2025-04-02 09:00");
        // A second, virtual line gives the order two returns, which is why the return list below
        // has two rows.
        line(order, "1", "0");

        MyOrderActy orders = next(meTab(R.id.rl_my_order), MyOrderActy.class);
        final MyOrderFragment all = (MyOrderFragment) page(orders.vp_page, 0);
        await("my orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.orderProjectModels.size() == 1;
            }
        });
        ListView list = (ListView) all.getView().findViewById(R.id.lv_data);
        // Unlike the null views used elsewhere, a real row view is passed to the item click.
        list.performItemClick(rowView(list, 0), 0, 0);
        NormalPraiseOrderDetailAty detail = next(orders, NormalPraiseOrderDetailAty.class);
        await("the order", textIs(detail, R.id.tv_order_status, "已支付"));
        assertEquals("便携太阳能充电板", text(detail.getWindow().getDecorView(), R.id.tv_order_name));
        // The receiver block is hidden at order level but visible on the shipped return's own
        // detail screen.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_receive_info).getVisibility());

        ListView returns = (ListView) detail.findViewById(R.id.clv_data);
        // Two lines on the order give exactly two rows in the return list.
        assertEquals(2, returns.getAdapter().getCount());
        View row = rowView(returns, 0);
        assertEquals("早鸟价", text(row, R.id.tv_order_returns_name));
        row.findViewById(R.id.tv_scan_detail).performClick();
        NormalPraiseReturnsByOrderDetailAty ret = next(detail, NormalPraiseReturnsByOrderDetailAty.class);
        await("the return", textIs(ret, R.id.tv_returns_status, "已发回报"));
        assertEquals("王芳", text(ret.getWindow().getDecorView(), R.id.tv_addr_name));
        assertEquals(View.VISIBLE, ret.findViewById(R.id.ll_receive_info).getVisibility());

        click(ret, R.id.tv_scan_logistics);
        LogisticsInfoAty logistics = next(ret, LogisticsInfoAty.class);
        // The logistics screen is filled from the courier and waybill set on the line above.
        await("the logistics", textIs(logistics, R.id.tv_logi_status, "派送中"));
        assertEquals("中通快递", text(logistics.getWindow().getDecorView(), R.id.tv_bearing_company));
        assertEquals("ZT2025", text(logistics.getWindow().getDecorView(), R.id.tv_waybill_number));
    }

    private static MyProjectsModel first(final Fragment tab) throws Exception {
        final ListView list = (ListView) tab.getView().findViewById(R.id.lv_data);
        await("a project listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait requires no header rows and a MyProjectsModel at position 0, so a list
                // that only holds some other item at the top keeps it going.
                return list.getHeaderViewsCount() == 0 && list.getCount() > 0
                        && list.getItemAtPosition(0) instanceof MyProjectsModel;
            }
        });
        return (MyProjectsModel) list.getItemAtPosition(0);
    }

    private static Map<String, Object> project(String uid, String name) {
        // Every field is written as a string; the image URL points at the test server's host so
        // the picture can load during the test.
        return server.store().insert("projects", row("uid", uid, "cateid", "1", "cate", "科技", "name", name,
                "origin_name", "发起人", "intro", name, "content", name, "pic", server.host() + "files/project3.png",
                "state", "2", "total_price", "1000", "starttime", "2025-04-01", "endtime", "2030-01-01",
                "video", "", "video_cover", "", "tips", ""));
    }

    @Test
    public void myLikedSupportedAndStartedProjects() throws Exception {
        String uid = newLoggedInUser();
        // A praise of project 2 fills the liked tab, a paid order for project 1 fills the
        // supported tab, and the eleven projects inserted below fill the started tab.
        server.store().insert("praises", row("uid", uid, "pid", "2", "kind", "project", "addtime", "2025-04-01 08:00"));
        line(order(uid, "1", "", "1"), "1", "0");
        // Ten numbered projects go in first and one more last. The started list shows the last
        // inserted on top, so position 0 holds the last one and, after load-more, position 10
        // holds the first numbered one.
        for (int i = 1; i <= 10; i++) {
            project(uid, "我的项目" + i);
        }
        project(uid, "我的木工课");

        MyProjectsAty mine = next(meTab(R.id.rl_my_like), MyProjectsAty.class);
        // The screen opens on page 0, the liked tab, even though it was reached from the likes
        // row.
        assertEquals(0, mine.vp_page.getCurrentItem());
        assertEquals("手绘城市地图", first(page(mine.vp_page, 0)).pobj_name);
        MyProjectsModel supported = first(page(mine.vp_page, 1));
        assertEquals("便携太阳能充电板", supported.pobj_name);
        // The amount raised only has to be at least the 199 this user paid, since other orders of
        // the project may add to it.
        assertTrue(Double.parseDouble(supported.pobj_current_num) >= 199);
        assertEquals("我的木工课", first(page(mine.vp_page, 2)).pobj_name);
        // Eleven started projects: page 1 shows ten, load-more appends the eleventh under them.
        final MyStartProjectFragment started = (MyStartProjectFragment) page(mine.vp_page, 2);
        final ListView startedList = (ListView) started.getView().findViewById(R.id.lv_data);
        await("page 1", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startedList.getCount() == 10;
            }
        });
        // onLoadMore is called directly with a null layout, with no pull gesture.
        started.onLoadMore(null);
        await("page 2 appended", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startedList.getCount() == 11;
            }
        });
        assertEquals("我的木工课", ((MyProjectsModel) startedList.getItemAtPosition(0)).pobj_name);
        assertEquals("我的项目1", ((MyProjectsModel) startedList.getItemAtPosition(10)).pobj_name);

        // "Guess you like", the footer under the supported ones: a running project not yet supported.
        final ListView support = (ListView) page(mine.vp_page, 1).getView().findViewById(R.id.lv_data);
        await("a guess", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return support.getFooterViewsCount() > 0;
            }
        });
        // The guess is the footer, so it is the last position, getCount() - 1.
        String guess = text(rowView(support, support.getCount() - 1), R.id.tv_project_name);
        assertFalse(guess.isEmpty());
        assertNotEquals("便携太阳能充电板", guess);
        assertNotEquals("我的木工课", guess);
    }

    /** A supporter's paid order of the project, with a physical and a virtual return. */
    private static Map<String, Object> supporterOrder(Map<String, Object> project, Map<String, Object> goods,
                                                      Map<String, Object> letter) {
        // Each call creates a new supporter account and looks up its row by the account newUser
        // returned.
        String supporter = id(server.store().userByAccount(newUser("pw1234")));
        Map<String, Object> order = order(supporter, id(project), id(address(supporter)), "1");
        line(order, id(goods), "1");
        line(order, id(letter), "0");
        return order;
    }

    private static Map<String, Object> returnOf(Map<String, Object> project, String name, String needAddr) {
        return server.store().insert("returns", row("pid", id(project), "price", "199", "name", name,
                "back_text", name, "number", "-1", "return_time", "", "postage", "0", "need_addr", needAddr));
    }

    @SuppressWarnings("unchecked")
    private static int couriers(Activity manage) throws Exception {
        // eType_list is private to the wheel activity base class, so it is read by reflection; its
        // size is how many courier choices have loaded.
        java.lang.reflect.Field f = AbstractElementTypeWheelActivity.class.getDeclaredField("eType_list");
        f.setAccessible(true);
        return ((Collection<Object>) f.get(manage)).size();
    }

    @Test
    public void shipASupportersReturnWithACourierAndWaybill() throws Exception {
        String uid = newLoggedInUser();
        Map<String, Object> project = project(uid, "手作陶杯");
        Map<String, Object> cup = returnOf(project, "陶杯一只", "1");
        Map<String, Object> order = supporterOrder(project, cup, returnOf(project, "感谢卡", "0"));
        // Lines come back in insertion order, so index 0 is the physical return supporterOrder
        // added first.
        final Map<String, Object> goods = server.store().where("order_lines", "oid", id(order)).get(0);

        MyProjectsAty mine = next(meTab(R.id.rl_my_start), MyProjectsAty.class);
        ListView started = (ListView) page(mine.vp_page, 2).getView().findViewById(R.id.lv_data);
        assertEquals("手作陶杯", first(page(mine.vp_page, 2)).pobj_name);
        started.performItemClick(rowView(started, 0), 0, 0);
        final CrowdFundingOrderDetailAty detail = next(mine, CrowdFundingOrderDetailAty.class);
        final ListView rows = (ListView) detail.findViewById(R.id.lv_data);
        await("the supporters' orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getCount() == 3; // the header and two returns
            }
        });
        // The test does not fix the order of the two return rows, so it picks the one whose
        // need_addr is "1": position 1 if that is the physical row, otherwise position 2, with the
        // header at 0.
        int at = ((CrowdFundingOrderModel) rows.getItemAtPosition(1)).need_addr.equals("1") ? 1 : 2;
        rowView(rows, at).findViewById(R.id.tv_order_manage).performClick();
        final CrowdFundingManageOrderAty manage = next(detail, CrowdFundingManageOrderAty.class);
        await("the order and the couriers", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The screen shows the order id as its serial, and couriers must have loaded
                // before one can be picked.
                return text(manage.getWindow().getDecorView(), R.id.tv_order_sn).equals(id(order)) && couriers(manage) > 0;
            }
        });
        assertEquals("陶杯一只", text(manage.getWindow().getDecorView(), R.id.tv_returns_name));

        click(manage, R.id.rl_delivery_status);
        // tv_txt_1 is the first option in the status dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_txt_1).performClick();
        click(manage, R.id.tv_courier_company);
        assertEquals("顺丰速运", text(manage.getWindow().getDecorView(), R.id.tv_courier_company));
        // Forgetting the waybill number is caught before anything is sent.
        click(manage, R.id.tv_update);
        // Updating without a waybill number stops at the toast: the screen stays open and the
        // line's send flag is still "0", so nothing reached the server.
        assertEquals("请填写快递单号", toast());
        assertFalse(manage.isFinishing());
        assertEquals("0", goods.get("send"));

        type(manage, R.id.et_courier_no, "SF1001");
        click(manage, R.id.tv_update);
        await("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manage.isFinishing();
            }
        });
        // The same map inserted earlier now carries the saved values, showing the update reached
        // the stored row.
        assertEquals("1", goods.get("send"));
        assertEquals("SF1001", goods.get("express_sn"));
        // The row is rebuilt through the detail list's adapter, so the shipped label reflects the
        // saved line.
        assertEquals("已发货", text(rowView(rows, at), R.id.tv_shipped));

        // What the supporter now sees in the return's logistics.
        ReturnsByOrderProjectDetailModel shipped = new ReturnsByOrderProjectDetailModel();
        // A model built by hand with the courier and number just saved, passed to the logistics
        // screen under the "new_order_project" extra.
        shipped.express = "顺丰速运";
        shipped.express_sn = "SF1001";
        LogisticsInfoAty logistics = start(LogisticsInfoAty.class,
                new Intent().putExtra("new_order_project", shipped));
        await("the logistics", textIs(logistics, R.id.tv_logi_status, "派送中"));
    }

    @Test
    public void aVirtualReturnIsMarkedDeliveredWithAnEvidencePhoto() throws Exception {
        newLoggedInUser();
        Map<String, Object> project = project(id(me()), "线下品鉴会");
        Map<String, Object> order = supporterOrder(project, returnOf(project, "酒一瓶", "1"),
                returnOf(project, "品鉴会门票", "0"));
        // Index 1 is the virtual ticket line, the second one supporterOrder adds.
        final Map<String, Object> ticket = server.store().where("order_lines", "oid", id(order)).get(1);
        // The manage screen is started directly with this model, so order_id carries the line's id
        // and need_addr "0" selects the virtual-return path.
        CrowdFundingOrderModel row = new CrowdFundingOrderModel();
        row.order_id = id(ticket);
        row.need_addr = "0";
        final CrowdFundingManageOrderAty manage = start(CrowdFundingManageOrderAty.class,
                new Intent().putExtra("position", 0).putExtra("order", row));
        await("the order", textIs(manage, R.id.tv_returns_name, "品鉴会门票"));

        click(manage, R.id.rl_return_status);
        // tv_txt_1 is the first option in the return-status dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_txt_1).performClick();
        click(manage, R.id.tv_choose_evidence);
        // The picker is never shown; its intent is taken from the shadow so the result can be
        // delivered against it below.
        Intent pick = Shadows.shadowOf(manage).getNextStartedActivity();
        File photo = File.createTempFile("evidence", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A real 40 by 40 JPEG is written so the upload has an image that decodes.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The chosen path goes back under "select_result" as the picker's result, in a one-element
        // list.
        Shadows.shadowOf(manage).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        final View evidence = manage.findViewById(R.id.iv_return_evidence);
        await("the photo uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The evidence view's tag is set once the upload returns, and it is later compared
                // with the stored evidence URL.
                return evidence.getTag() != null;
            }
        });
        click(manage, R.id.tv_update);
        await("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manage.isFinishing();
            }
        });
        assertEquals("1", ticket.get("is_return"));
        assertEquals(evidence.getTag(), ticket.get("evidence"));
        // The stored evidence is a URL on the test server's host, not the local file path.
        assertTrue(((String) ticket.get("evidence")).startsWith(server.host()));
    }
}
