/*
 * Answers the Shop_Api and Vip_Api actions for pricing and placing support orders, setting and
 * resetting the pay password, and keeping a user's receipt addresses, all against the shared Store
 * tables; run dispatches on the action name and throws on any other. support and confirm_pay both
 * pass support_info through priceLines, which checks each return against its project and against
 * its remaining quota. That quota is counted by sold from the order lines of paid orders only, so
 * unpaid Alipay and WeChat orders reserve nothing. With paytype 1, confirm_pay checks the pay
 * password and deducts the balance before it inserts the order, already marked paid, together with
 * its lines.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of supporting a project, paying, pay password and receipt addresses.
 * A support is an order (table orders) with one line per chosen return (table order_lines); paying
 * from the wallet takes the money from the user's balance and marks the order paid, Alipay and
 * WeChat Pay leave it unpaid until their (absent) payment notice.
 */
public class PayActions implements StandinServer.Action {

    public static final String NO_BANK_CARD = "10033";
    public static final String PAY_PWD_SET = "10035";
    public static final String WRONG_PAY_PWD = "10045";
    public static final String CODE_SENT = "20060";
    public static final String NO_PAY_PWD = "20070";
    public static final String NOT_VERIFIED = "20094";
    public static final String VERIFYING = "40003";
    public static final String VERIFY_REFUSED = "40004";
    /** The WeChat app id the app registers with. */
    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    private final Store store;

    private PayActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        PayActions actions = new PayActions(server.store());
        server.on("Shop_Api", actions, "support_list", "support", "user_check", "confirm_pay", "trading_pwd");
        server.on("Vip_Api", actions, "address_admin", "add_address", "edit_address", "del_address", "mr_address",
                "zhifu_yzcode", "zhifu_forgot");
    }

    @Override
    public Reply run(Request req) throws Exception {
        switch (req.a) {
            case "support_list":
                return supportList(req);
            case "support":
                return support(req);
            case "user_check":
                return userCheck(req);
            case "confirm_pay":
                return confirmPay(req);
            case "trading_pwd":
                return tradingPwd(req);
            case "address_admin":
                return addresses(req.get("uid"));
            case "add_address":
            case "edit_address":
                return saveAddress(req);
            case "del_address":
                return deleteAddress(req);
            case "mr_address":
                return defaultAddress(req);
            case "zhifu_yzcode":
                return payPwdCode(req);
            case "zhifu_forgot":
                return resetPayPwd(req);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    // ---- supporting and paying

    private Reply supportList(Request req) {
        Map<String, Object> project = store.find("projects", "id", req.get("id"));
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Map<String, Object> tier : store.where("returns", "pid", req.get("id"))) {
            Map<String, Object> view = new LinkedHashMap<>(tier);
            view.put("support_num", String.valueOf(sold((String) tier.get("id"))));
            tiers.add(view);
        }
        List<Map<String, Object>> paid = store.paidOrders(req.get("id"));
        BigDecimal raised = Store.raised(paid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tips", project.get("tips"));
        data.put("rate", Store.rate(raised, new BigDecimal((String) project.get("total_price"))));
        data.put("total_price", project.get("total_price"));
        data.put("support_num", String.valueOf(paid.size()));
        data.put("rest", String.valueOf(daysLeft((String) project.get("endtime"))));
        data.put("support_price", money(raised));
        data.put("support_list", tiers);
        return Reply.ok(data);
    }

    /** The order preview: the chosen returns priced, the default address and the balance. */
    private Reply support(Request req) {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        String refused = priceLines(req, lines);
        if (refused != null) {
            return Reply.fail(refused);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pid", req.get("pid"));
        data.put("uid", req.get("uid"));
        int count = 0;
        List<Map<String, Object>> info = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> tier = store.find("returns", "id", (String) line.get("priceid"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("priceid", tier.get("id"));
            item.put("name", tier.get("name"));
            item.put("price", tier.get("price"));
            item.put("send", tier.get("postage"));
            item.put("number", line.get("number"));
            item.put("remark", "");
            info.add(item);
            count += Integer.parseInt((String) line.get("number"));
        }
        data.put("support_info", info);
        data.put("number", String.valueOf(count));
        data.put("total_price", money(total(lines)));
        data.put("need_addr", needAddr(lines) ? "1" : "0");
        data.put("balance", user.get("balance"));
        for (Map<String, Object> address : store.where("addresses", "uid", req.get("uid"))) {
            if ("1".equals(address.get("is_default"))) {
                data.put("default_addr", addressView(address));
            }
        }
        return Reply.ok(data);
    }

    /** Records the order; paytype 1 pays it from the balance, 2 (Alipay) and 3 (WeChat) answer the SDK's order. */
    private Reply confirmPay(Request req) throws Exception {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        String refused = priceLines(req, lines);
        if (refused != null) {
            return Reply.fail(refused);
        }
        Map<String, Object> address = store.find("addresses", "id", req.get("addr_id"));
        if (address != null && !req.get("uid").equals(address.get("uid"))) {
            address = null;
        }
        if (needAddr(lines) && address == null) {
            return Reply.fail("请选择收货地址");
        }
        String paytype = req.get("paytype");
        if (!paytype.equals("1") && !paytype.equals("2") && !paytype.equals("3")) {
            return Reply.fail("暂不支持该支付方式");
        }
        BigDecimal total = total(lines);
        if (paytype.equals("1")) {
            if (((String) user.get("pay_pwd")).isEmpty()) {
                return Reply.of(NO_PAY_PWD, "请先设置支付密码", null);
            }
            if (!req.get("pwd").equals(user.get("pay_pwd"))) {
                return Reply.of(WRONG_PAY_PWD, "支付密码错误", null);
            }
            BigDecimal balance = new BigDecimal((String) user.get("balance"));
            if (balance.compareTo(total) < 0) {
                return Reply.fail("余额不足，请先充值");
            }
            user.put("balance", money(balance.subtract(total)));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("uid", req.get("uid"));
        order.put("pid", req.get("pid"));
        order.put("addr_id", address == null ? "" : address.get("id"));
        order.put("paytype", paytype);
        order.put("status", paytype.equals("1") ? "1" : "0");
        order.put("money", money(total));
        order.put("wechat_id", req.get("wechat_id"));
        order.put("addtime", Store.date());
        order.put("paytime", paytype.equals("1") ? Store.date() : "");
        store.insert("orders", order);
        for (Map<String, Object> line : lines) {
            line.put("oid", order.get("id"));
            store.insert("order_lines", line);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("oid", order.get("id"));
        if (paytype.equals("2")) {
            Map<String, Object> project = store.find("projects", "id", req.get("pid"));
            // The Alipay order string carries only these three unsigned fields, unlike the Alipay
            // app SDK, which expects an order string with app_id, method, biz_content and a sign.
            data.put("orderinfo", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("money")
                    + "&subject=" + project.get("name"));
        } else if (paytype.equals("3")) {
            data.put("appid", WECHAT_APPID);
            data.put("partnerid", "standin");
            // The prepay id is built here from the time and the order id, whereas WeChat Pay
            // issues it from its unified order call.
            data.put("prepayid", "wx" + store.time() + order.get("id"));
            data.put("noncestr", Long.toHexString(Store.now()) + order.get("id"));
            data.put("timestamp", store.time());
            data.put("package", "Sign=WXPay");
            // The signature is an MD5 of the map's toString, which also covers oid. WeChat Pay
            // instead signs the sorted key=value pairs joined with & and the merchant key
            // appended.
            data.put("sign", Store.md5(data.toString()));
        }
        return Reply.ok(data);
    }

    /**
     * Reads support_info ([{priceid, number, remark}]) into order lines, each priced from its
     * return of project pid; answers why it is refused, or null.
     */
    private String priceLines(Request req, List<Map<String, Object>> lines) {
        if (store.find("projects", "id", req.get("pid")) == null) {
            return "项目不存在";
        }
        JsonArray chosen;
        try {
            chosen = new JsonParser().parse(req.get("support_info")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "请选择回报";
        }
        for (JsonElement element : chosen) {
            JsonObject item = element.getAsJsonObject();
            Map<String, Object> tier = store.find("returns", "id", string(item, "priceid"));
            if (tier == null || !req.get("pid").equals(tier.get("pid"))) {
                return "回报不存在";
            }
            int number;
            try {
                number = Integer.parseInt(string(item, "number"));
            } catch (NumberFormatException e) {
                number = 0;
            }
            if (number < 1) {
                return "请填写支持数量";
            }
            int quota = Integer.parseInt((String) tier.get("number"));
            if (quota >= 0 && sold((String) tier.get("id")) + number > quota) {
                return tier.get("name") + "名额不足";
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("priceid", tier.get("id"));
            line.put("number", String.valueOf(number));
            line.put("remark", string(item, "remark"));
            line.put("price", tier.get("price"));
            line.put("need_addr", tier.get("need_addr"));
            line.put("send", "0");
            line.put("express", "");
            line.put("express_sn", "");
            line.put("is_return", "0");
            line.put("evidence", "");
            lines.add(line);
        }
        return lines.isEmpty() ? "请选择回报" : null;
    }

    /** Price times number of each line, plus its postage ("-1", paid on delivery, and "0" add nothing). */
    private BigDecimal total(List<Map<String, Object>> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            Map<String, Object> tier = store.find("returns", "id", (String) line.get("priceid"));
            total = total.add(new BigDecimal((String) line.get("price")).multiply(new BigDecimal((String) line.get("number"))));
            BigDecimal postage = new BigDecimal((String) tier.get("postage"));
            if (postage.signum() > 0) {
                total = total.add(postage);
            }
        }
        return total;
    }

    private static boolean needAddr(List<Map<String, Object>> lines) {
        for (Map<String, Object> line : lines) {
            if ("1".equals(line.get("need_addr"))) {
                return true;
            }
        }
        return false;
    }

    /** How many of a return paid orders hold. */
    private int sold(String priceid) {
        int sold = 0;
        for (Map<String, Object> line : store.where("order_lines", "priceid", priceid)) {
            Map<String, Object> order = store.find("orders", "id", (String) line.get("oid"));
            if (order != null && "1".equals(order.get("status"))) {
                sold += Integer.parseInt((String) line.get("number"));
            }
        }
        return sold;
    }

    // ---- checks and the pay password

    /** type real_name: the real-name state; trade_password: whether a pay password is set; "": all a withdrawal needs. */
    private Reply userCheck(Request req) {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String type = req.get("type");
        if (type.isEmpty() && store.where("bank_cards", "uid", req.get("uid")).isEmpty()) {
            return Reply.of(NO_BANK_CARD, "请先绑定银行卡", null);
        }
        if (type.equals("real_name") || type.isEmpty()) {
            List<Map<String, Object>> rows = store.where("real_names", "uid", req.get("uid"));
            Map<String, Object> realName = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (realName == null) {
                return Reply.of(NOT_VERIFIED, "未实名认证", null);
            } else if ("0".equals(realName.get("status"))) {
                return Reply.of(VERIFYING, "实名认证审核中", null);
            } else if (!"1".equals(realName.get("status"))) {
                return Reply.of(VERIFY_REFUSED, "实名认证未通过", null);
            }
            if (type.equals("real_name")) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("real_name", realName.get("name"));
                data.put("id_card", realName.get("id_card"));
                data.put("phone_number", realName.get("phone"));
                return Reply.ok(data);
            }
        }
        if (((String) user.get("pay_pwd")).isEmpty()) {
            return Reply.of(NO_PAY_PWD, "请先设置支付密码", null);
        }
        return Reply.ok(null);
    }

    private Reply tradingPwd(Request req) {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (!((String) user.get("pay_pwd")).isEmpty()) {
            return Reply.fail("支付密码已设置");
        }
        String refused = checkPayPwd(req);
        if (refused != null) {
            return Reply.fail(refused);
        }
        setPayPwd(user, req.get("pwd"));
        return Reply.of(PAY_PWD_SET, "支付密码设置成功", null);
    }

    private Reply payPwdCode(Request req) {
        if (req.get("phone").isEmpty() || store.find("users", "phone", req.get("phone")) == null) {
            return Reply.fail("该手机号未注册");
        }
        return Reply.of(CODE_SENT, "验证码已发送", store.issueCode("pay_pwd:" + req.get("phone")));
    }

    private Reply resetPayPwd(Request req) {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null || !req.get("phone").equals(user.get("phone"))) {
            return Reply.fail("手机号与当前账号不符");
        }
        String refused = checkPayPwd(req);
        if (refused != null) {
            return Reply.fail(refused);
        }
        if (!store.useCode("pay_pwd:" + req.get("phone"), req.get("telcode"))) {
            return Reply.fail("验证码错误");
        }
        setPayPwd(user, req.get("pwd"));
        return Reply.ok(null);
    }

    /** The pay pad takes six digits: pwd must be those, twice. */
    private static String checkPayPwd(Request req) {
        if (!req.get("pwd").matches("[0-9]{6}")) {
            return "支付密码为6位数字";
        }
        return req.get("pwd").equals(req.get("pwd2")) ? null : "两次输入的密码不一致";
    }

    private static void setPayPwd(Map<String, Object> user, String pwd) {
        user.put("pay_pwd", pwd);
        user.put("is_pwd", "1");
    }

    // ---- receipt addresses (rows: uid, name, tel, wechat_id, addr, is_default)

    private Reply addresses(String uid) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> address : store.where("addresses", "uid", uid)) {
            views.add(addressView(address));
        }
        return views.isEmpty() ? Reply.of(Reply.EMPTY, "暂无收货地址", null) : Reply.ok(views);
    }

    private Reply saveAddress(Request req) {
        if (store.user(req.get("uid")) == null) {
            return Reply.fail("请先登录");
        }
        if (req.get("name").trim().isEmpty() || req.get("tel").trim().isEmpty() || req.get("addr").trim().isEmpty()) {
            return Reply.fail("请填写完整的收货信息");
        }
        Map<String, Object> address;
        if (req.a.equals("edit_address")) {
            address = ownAddress(req);
            if (address == null) {
                return Reply.fail("地址不存在");
            }
        } else {
            address = new LinkedHashMap<>();
            address.put("uid", req.get("uid"));
            // The first address is the default one.
            address.put("is_default", store.where("addresses", "uid", req.get("uid")).isEmpty() ? "1" : "0");
            store.insert("addresses", address);
        }
        address.put("name", req.get("name"));
        address.put("tel", req.get("tel"));
        address.put("wechat_id", req.get("wechat_id"));
        address.put("addr", req.get("addr"));
        return req.a.equals("add_address") ? addresses(req.get("uid")) : Reply.ok(null);
    }

    private Reply deleteAddress(Request req) {
        Map<String, Object> address = ownAddress(req);
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        store.table("addresses").remove(address);
        // The default one gone, the first left takes its place.
        List<Map<String, Object>> left = store.where("addresses", "uid", req.get("uid"));
        if ("1".equals(address.get("is_default")) && !left.isEmpty()) {
            left.get(0).put("is_default", "1");
        }
        return Reply.ok(null);
    }

    private Reply defaultAddress(Request req) {
        Map<String, Object> address = ownAddress(req);
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        for (Map<String, Object> other : store.where("addresses", "uid", req.get("uid"))) {
            other.put("is_default", other == address ? "1" : "0");
        }
        return Reply.ok(null);
    }

    /** The address id of user uid, or null. */
    private Map<String, Object> ownAddress(Request req) {
        Map<String, Object> address = store.find("addresses", "id", req.get("id"));
        return address != null && req.get("uid").equals(address.get("uid")) ? address : null;
    }

    private static Map<String, Object> addressView(Map<String, Object> address) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("address_id", address.get("id"));
        view.put("name", address.get("name"));
        view.put("addr", address.get("addr"));
        view.put("tel", address.get("tel"));
        view.put("wechat_id", address.get("wechat_id"));
        view.put("is_mraddress", address.get("is_default"));
        return view;
    }

    // ---- helpers

    private static String string(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /** Whole days from now to the end of the day endtime ("yyyy-MM-dd"); 0 once it has passed. */
    private static long daysLeft(String endtime) {
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd").parse(endtime).getTime() + 24L * 3600 * 1000;
            return Math.max(0, (end - Store.now()) / (24L * 3600 * 1000));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

}
