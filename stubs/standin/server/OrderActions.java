package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in server actions of orders, logistics, my projects and a starter's project orders.
 * Orders (table orders: id, uid, pid, addr_id, paytype, status "0" unpaid / "1" paid, money, wechat_id,
 * addtime, paytime) and their lines (order_lines: oid, priceid, number, remark, price, need_addr) are written by
 * the support job; here a starter ships a line that needs an address (send, express, express_sn,
 * send_time) or marks one that needs none as delivered (is_return, evidence), and the supporter reads
 * that back as the line's state and logistics. Every order is a per-line one (is_new "1").
 */
public class OrderActions implements StandinServer.Action {

    private final Store store;
    private final Random random = new Random();

    private OrderActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        OrderActions actions = new OrderActions(server.store());
        server.on("User_Api", actions, "total_order", "del_order", "my_menpiao", "my_menpiao1",
                "online_support_info", "offline_support_info", "get_express_info", "get_express_info1",
                "like_project", "support_project", "my_fq", "random_project", "fq_order", "fq_order_govern",
                "order_govern_save", "offline_order_govern", "offline_order_save", "express_company");
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            case "total_order":
                return orders(req);
            case "del_order":
                return delete(req);
            case "my_menpiao":
            case "my_menpiao1":
                return orderDetail(req);
            case "online_support_info":
            case "offline_support_info":
                return lineDetail(req);
            case "get_express_info":
                return express(firstShipped(req.get("oid")));
            case "get_express_info1":
                return express(shipment(req.get("express"), req.get("express_sn")));
            case "like_project":
                return liked(req);
            case "support_project":
                return supported(req);
            case "my_fq":
                return started(req);
            case "random_project":
                return guess(req);
            case "fq_order":
                return projectOrders(req);
            case "fq_order_govern":
            case "offline_order_govern":
                return manageInfo(req);
            case "order_govern_save":
                return ship(req);
            case "offline_order_save":
                return returned(req);
            case "express_company":
                return Reply.ok(store.table("express"));
            default:
                throw new IllegalArgumentException(req.a);
        }
    }


    private static boolean paid(Map<String, Object> order) {
        return "1".equals(order.get("status"));
    }

    /** When a paid order was paid (its paytime, else its addtime); "" while unpaid. */
    private static String paytime(Map<String, Object> order) {
        return !paid(order) ? "" : Store.text(order.get("paytime")).isEmpty() ? Store.text(order.get("addtime"))
                : Store.text(order.get("paytime"));
    }

    /** The user's orders, newest first. */
    private List<Map<String, Object>> ordersOf(String uid) {
        List<Map<String, Object>> orders = new ArrayList<>(store.where("orders", "uid", uid));
        Collections.reverse(orders);
        return orders;
    }

    private Map<String, Object> project(Object pid) {
        Map<String, Object> p = store.find("projects", "id", Store.text(pid));
        return p == null ? new LinkedHashMap<String, Object>() : p;
    }

    /** The order's delivery address, or an empty one. */
    private Map<String, Object> address(Map<String, Object> order) {
        Map<String, Object> a = store.find("addresses", "id", Store.text(order.get("addr_id")));
        return a == null ? new LinkedHashMap<String, Object>() : a;
    }

    private Map<String, Object> returnOf(Map<String, Object> line) {
        Map<String, Object> r = store.find("returns", "id", Store.text(line.get("priceid")));
        return r == null ? new LinkedHashMap<String, Object>() : r;
    }

    // ---- my orders ----

    /** type -1 all, 1 unpaid, 2 paid. */
    private Reply orders(Request req) {
        String type = req.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(req.get("uid"))) {
            if (type.equals("1") && paid(o) || type.equals("2") && !paid(o)) {
                continue;
            }
            Map<String, Object> p = project(o.get("pid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", o.get("id"));
            row.put("is_pay", paid(o) ? "1" : "0");
            row.put("pid", o.get("pid"));
            row.put("pic", Store.text(p.get("pic")));
            row.put("name", Store.text(p.get("name")));
            row.put("origin_name", Store.text(p.get("origin_name")));
            row.put("paytime", paytime(o));
            row.put("addtime", Store.text(o.get("addtime")));
            row.put("price", Store.text(o.get("money")));
            row.put("is_new", "1");
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, req.get("p")));
    }

    /** Only an unpaid order of one's own is deleted, with its lines. */
    private Reply delete(Request req) {
        Map<String, Object> order = store.find("orders", "id", req.get("id"));
        if (order == null || !req.get("uid").equals(order.get("uid"))) {
            return Reply.fail("订单不存在");
        }
        if (paid(order)) {
            return Reply.fail("已支付的订单不能删除");
        }
        store.table("orders").remove(order);
        store.table("order_lines").removeAll(store.where("order_lines", "oid", req.get("id")));
        return Reply.of(Reply.OK, "订单已删除", null);
    }

    /** State of a line: shipped "2" or to ship "1" (with an address); delivered "2" or not "1". */
    private static String lineState(Map<String, Object> line) {
        return "1".equals(line.get("need_addr")) ? "1".equals(line.get("send")) ? "2" : "1"
                : "1".equals(line.get("is_return")) ? "2" : "1";
    }

    private Reply orderDetail(Request req) {
        Map<String, Object> order = store.find("orders", "id", req.get("id"));
        if (order == null || !req.get("uid").equals(order.get("uid"))) {
            return Reply.fail("订单不存在");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        boolean shipped = true;
        for (Map<String, Object> line : store.where("order_lines", "oid", Store.text(order.get("id")))) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", line.get("id"));
            l.put("support_name", Store.text(returnOf(line).get("name")));
            l.put("support_number", Store.text(line.get("number")));
            l.put("need_addr", Store.text(line.get("need_addr")));
            lines.add(l);
            shipped &= !"1".equals(line.get("need_addr")) || "1".equals(line.get("send"));
        }
        Map<String, Object> a = address(order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", order.get("id"));
        d.put("pid", order.get("pid"));
        d.put("name", Store.text(project(order.get("pid")).get("name")));
        d.put("pay_type", Store.text(order.get("paytype")));
        d.put("price", Store.text(order.get("money")));
        // my_menpiao1: paid 1 / unpaid 2; my_menpiao (the whole order shipped at once): to ship 1 / shipped 2.
        d.put("state", req.a.equals("my_menpiao1") ? paid(order) ? "1" : "2" : shipped ? "2" : "1");
        d.put("addr_username", Store.text(a.get("name")));
        d.put("addr_detail", Store.text(a.get("addr")));
        d.put("addr_tel", Store.text(a.get("tel")));
        d.put("paytime", paytime(order));
        d.put("server_tel", Store.text(store.object("app_info").get("service_tel")));
        d.put("support_info", lines);
        return Reply.ok(d);
    }

    /** One line of an order, as its supporter sees it. */
    private Reply lineDetail(Request req) {
        Map<String, Object> line = store.find("order_lines", "id", req.get("id"));
        Map<String, Object> order = line == null ? null : store.find("orders", "id", Store.text(line.get("oid")));
        if (order == null) {
            return Reply.fail("回报不存在");
        }
        Map<String, Object> a = address(order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("support_name", Store.text(returnOf(line).get("name")));
        d.put("support_price", Store.text(line.get("price")));
        d.put("support_number", Store.text(line.get("number")));
        d.put("state", lineState(line));
        d.put("express", Store.text(line.get("express")));
        d.put("express_sn", Store.text(line.get("express_sn")));
        d.put("return_evidence", Store.text(line.get("evidence")));
        d.put("addr_username", Store.text(a.get("name")));
        d.put("addr_tel", Store.text(a.get("tel")));
        d.put("addr_detail", Store.text(a.get("addr")));
        return Reply.ok(d);
    }

    // ---- logistics ----

    private Map<String, Object> firstShipped(String oid) {
        for (Map<String, Object> line : store.where("order_lines", "oid", oid)) {
            if ("1".equals(line.get("send"))) {
                return line;
            }
        }
        return null;
    }

    private Map<String, Object> shipment(String express, String sn) {
        for (Map<String, Object> line : store.table("order_lines")) {
            if (!sn.isEmpty() && sn.equals(line.get("express_sn")) && express.equals(line.get("express"))
                    && "1".equals(line.get("send"))) {
                return line;
            }
        }
        return null;
    }

    /** The tracking the server knows: the starter's shipment record; nothing yet if not shipped. */
    private Reply express(Map<String, Object> line) {
        Reply reply = Reply.of(Reply.OK, "成功", null);
        List<Map<String, Object>> traces = new ArrayList<>();
        reply.put("Success", "true");
        reply.put("LogisticCode", line == null ? "" : line.get("express_sn"));
        reply.put("ShipperCode", line == null ? "" : line.get("express"));
        reply.put("State", line == null ? "0" : "2");
        if (line != null) {
            Map<String, Object> trace = new LinkedHashMap<>();
            trace.put("AcceptStation", "发起人已发货：" + line.get("express") + " " + line.get("express_sn"));
            trace.put("AcceptTime", Store.text(line.get("send_time")));
            traces.add(trace);
        }
        reply.put("Traces", traces);
        return reply;
    }

    // ---- my projects ----

    /** A project as the lists show it, with what its paid orders raised. */
    private Map<String, Object> projectRow(Map<String, Object> p) {
        BigDecimal raised = Store.raised(store.paidOrders(Store.text(p.get("id"))));
        String total = Store.text(p.get("total_price"));
        BigDecimal target = new BigDecimal(total.isEmpty() ? "0" : total);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "pic", "state", "name", "origin_name", "endtime", "total_price"}) {
            row.put(key, Store.text(p.get(key)));
        }
        row.put("now_price", raised.toPlainString());
        row.put("rate", Store.rate(raised, target));
        return row;
    }

    private List<Map<String, Object>> rows(Set<String> pids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String pid : pids) {
            Map<String, Object> p = store.find("projects", "id", pid);
            if (p != null) {
                rows.add(projectRow(p));
            }
        }
        return rows;
    }

    private Reply liked(Request req) {
        Set<String> pids = new LinkedHashSet<>();
        List<Map<String, Object>> praises = new ArrayList<>(store.where("praises", "uid", req.get("uid")));
        Collections.reverse(praises);
        for (Map<String, Object> praise : praises) {
            if ("project".equals(praise.get("kind"))) {
                pids.add(Store.text(praise.get("pid")));
            }
        }
        return Reply.ok(Store.page(rows(pids), req.get("p")));
    }

    private Set<String> supportedBy(String uid) {
        Set<String> pids = new LinkedHashSet<>();
        for (Map<String, Object> o : ordersOf(uid)) {
            if (paid(o)) {
                pids.add(Store.text(o.get("pid")));
            }
        }
        return pids;
    }

    private Reply supported(Request req) {
        List<Map<String, Object>> rows = Store.page(rows(supportedBy(req.get("uid"))), req.get("p"));
        return rows.isEmpty() ? Reply.of(Reply.EMPTY, "暂无支持的项目", null) : Reply.ok(rows);
    }

    private Reply started(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : store.where("projects", "uid", req.get("uid"))) {
            rows.add(0, projectRow(p));
        }
        return Reply.ok(Store.page(rows, req.get("p")));
    }

    /** A running project the user neither started nor supports, picked at random. */
    private Reply guess(Request req) {
        Set<String> supported = supportedBy(req.get("uid"));
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> p : store.where("projects", "state", "2")) {
            if (!req.get("uid").equals(p.get("uid")) && !supported.contains(Store.text(p.get("id")))) {
                candidates.add(p);
            }
        }
        return candidates.isEmpty() ? Reply.of(Reply.EMPTY, "暂无推荐", null)
                : Reply.ok(projectRow(candidates.get(random.nextInt(candidates.size()))));
    }

    // ---- the orders of my project ----

    /** The lines of the orders of a project the user started, newest first. */
    private Reply projectOrders(Request req) {
        Map<String, Object> p = store.find("projects", "id", req.get("pid"));
        if (p == null || !req.get("uid").equals(p.get("uid"))) {
            return Reply.fail("项目不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.where("orders", "pid", req.get("pid"))) {
            String[] time = Store.text(o.get("addtime")).split(" ", 2);
            for (Map<String, Object> line : store.where("order_lines", "oid", Store.text(o.get("id")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("oid", line.get("id"));
                row.put("pid", o.get("pid"));
                row.put("pic", Store.text(p.get("pic")));
                row.put("recipients", recipient(o));
                row.put("order_sn", Store.text(o.get("id")));
                row.put("is_pay", paid(o) ? "1" : "0");
                row.put("order_date", time[0]);
                row.put("order_time", time.length > 1 ? time[1] : "");
                row.put("is_send", "1".equals(line.get("send")) ? "1" : "0");
                row.put("offline_return", "1".equals(line.get("is_return")) ? "1" : "0");
                row.put("need_addr", Store.text(line.get("need_addr")));
                row.put("is_receive", "0");
                row.put("number", Store.text(line.get("number")));
                rows.add(0, row);
            }
        }
        return Reply.ok(Store.page(rows, req.get("p")));
    }

    /** The address's name, else the supporter's nickname. */
    private String recipient(Map<String, Object> order) {
        String name = Store.text(address(order).get("name"));
        Map<String, Object> user = store.user(Store.text(order.get("uid")));
        return !name.isEmpty() || user == null ? name : Store.text(user.get("nickname"));
    }

    private Reply manageInfo(Request req) {
        Map<String, Object> line = store.find("order_lines", "id", req.get("oid"));
        Map<String, Object> o = line == null ? null : store.find("orders", "id", Store.text(line.get("oid")));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> a = address(o);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("oid", line.get("id"));
        d.put("pid", o.get("pid"));
        d.put("order_sn", Store.text(o.get("id")));
        d.put("pro_name", Store.text(project(o.get("pid")).get("name")));
        d.put("recipients", recipient(o));
        d.put("addr_tel", Store.text(a.get("tel")));
        d.put("addr_detail", Store.text(a.get("addr")));
        d.put("support_name", Store.text(returnOf(line).get("name")));
        d.put("support_price", Store.text(line.get("price")));
        d.put("support_number", Store.text(line.get("number")));
        d.put("remark", Store.text(line.get("remark")));
        d.put("time", Store.text(o.get("addtime")));
        d.put("is_pay", paid(o) ? "1" : "0");
        d.put("return_type", "1".equals(line.get("need_addr")) ? "实物回报" : "虚拟回报");
        d.put("is_send", "1".equals(line.get("send")) ? "1" : "0");
        d.put("is_receive", "0");
        d.put("express", Store.text(line.get("express")));
        d.put("express_sn", Store.text(line.get("express_sn")));
        d.put("is_return", "1".equals(line.get("is_return")) ? "1" : "0");
        d.put("return_evidence", Store.text(line.get("evidence")));
        return Reply.ok(d);
    }

    /** A paid line of the given kind (physical: with an address), or null. */
    private Map<String, Object> paidLine(String id, boolean physical) {
        Map<String, Object> line = store.find("order_lines", "id", id);
        Map<String, Object> o = line == null ? null : store.find("orders", "id", Store.text(line.get("oid")));
        return o != null && paid(o) && physical == "1".equals(line.get("need_addr")) ? line : null;
    }

    private Reply ship(Request req) {
        Map<String, Object> line = paidLine(req.get("oid"), true);
        if (line == null) {
            return Reply.fail("订单不存在或未支付");
        }
        boolean send = req.get("send").equals("1");
        if (send && (req.get("express").trim().isEmpty() || req.get("express_sn").trim().isEmpty())) {
            return Reply.fail("请填写快递公司和快递单号");
        }
        line.put("send", send ? "1" : "0");
        line.put("express", req.get("express").trim());
        line.put("express_sn", req.get("express_sn").trim());
        line.put("send_time", send ? Store.date() : "");
        return Reply.of(Reply.OK, "更新成功", null);
    }

    private Reply returned(Request req) {
        Map<String, Object> line = paidLine(req.get("oid"), false);
        if (line == null) {
            return Reply.fail("订单不存在或未支付");
        }
        if (req.get("evidence").isEmpty()) {
            return Reply.fail("请上传凭证");
        }
        line.put("is_return", req.get("is_return").equals("1") ? "1" : "0");
        line.put("evidence", req.get("evidence"));
        return Reply.of(Reply.OK, "更新成功", null);
    }
}
