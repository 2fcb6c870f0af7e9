package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of the wallet: recharge, withdrawal, bank cards and their records.
 * Tables: bank_cards (uid, name, idcard, card_num, bank (bank id), address, sub_branch, phone),
 * recharges (uid, money, type "1" online / "0" offline, paytype, bank (payer account), pay_state
 * "0" unpaid/pending, "1" paid, addtime) and withdrawals (uid, card_id, money, cost, is_shenhe "0"
 * pending, addtime). A withdrawal moves its amount plus fee from balance into frozen.
 */
public class WalletActions implements StandinServer.Action {

    public static final String CODE_SENT = "20060";
    public static final String NO_PAY_PWD = "20093";
    public static final String WRONG_PAY_PWD = "10045";
    /** Withdrawal fee: 0.5% of the amount, at least 2.00. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.005");
    static final BigDecimal FEE_MIN = new BigDecimal("2.00");
    /** Working days until a withdrawal arrives. */
    static final int ARRIVAL_DAYS = 3;
    /** The app id the app registers with WeChat. */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private final Store store;

    private WalletActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        WalletActions actions = new WalletActions(server.store());
        server.on("Vip_Api", actions, "zh_header", "zh_cz", "offline_cz_info", "offline_cz", "pay_log",
                "zh_tx_user", "tixian_yzcode", "zh_tx", "tx_log", "bank_info", "del_bank");
        server.on("Shop_Api", actions, "bank", "binbank_yzcode", "bank_list");
    }

    @Override
    public Reply run(Request req) throws Exception {
        if (req.a.equals("offline_cz_info")) {
            return Reply.ok(store.object("offline_account"));
        } else if (req.a.equals("bank")) {
            return Reply.ok(store.table("banks"));
        } else if (req.a.equals("binbank_yzcode")) {
            return req.get("phone").isEmpty() ? Reply.fail("请输入手机号")
                    : Reply.of(CODE_SENT, "验证码已发送", store.issueCode("bank:" + req.get("phone")));
        }
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        switch (req.a) {
            case "zh_header":
                return header(user);
            case "zh_cz":
                return recharge(req, user);
            case "offline_cz":
                return offlineRecharge(req, user);
            case "pay_log":
                return log("recharges", req, user);
            case "zh_tx_user":
                return fee(req, user);
            case "tixian_yzcode":
                return withdrawalCode(req, user);
            case "zh_tx":
                return withdraw(req, user);
            case "tx_log":
                return log("withdrawals", req, user);
            case "bank_info":
                return cards(user);
            case "del_bank":
                return deleteCard(req, user);
            case "bank_list":
                return bindCard(req, user);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    private Reply header(Map<String, Object> user) {
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("uid", user.get("id"));
        wallet.put("total_price", money(user, "balance").add(money(user, "frozen")).toString());
        wallet.put("balance", money(user, "balance").toString());
        wallet.put("frozen", money(user, "frozen").toString());
        return Reply.ok(wallet);
    }

    /** An online top-up: recorded unpaid, answered with the parameters the payment SDK takes. */
    private Reply recharge(Request req, Map<String, Object> user) throws Exception {
        BigDecimal money = amount(req.get("money"));
        String paytype = req.get("paytype");
        if (money == null) {
            return Reply.fail("请输入正确的充值金额");
        }
        if (!paytype.equals("1") && !paytype.equals("2")) {
            return Reply.fail("请选择支付方式");
        }
        Map<String, Object> row = record(user, money);
        row.put("pay_state", "0");
        row.put("type", "1");
        row.put("paytype", paytype);
        row.put("bank", "");
        store.insert("recharges", row);
        String tradeNo = "CZ" + row.get("addtime") + row.get("id");
        Map<String, Object> pay = new LinkedHashMap<>();
        if (paytype.equals("1")) {
            pay.put("orderinfo", "out_trade_no=\"" + tradeNo + "\"&subject=\"账户充值\"&total_fee=\"" + money + "\"");
        } else {
            pay.put("appid", WECHAT_APP_ID);
            pay.put("partnerid", "standin");
            pay.put("prepayid", tradeNo);
            pay.put("noncestr", Store.md5(tradeNo + Store.now()).substring(0, 16));
            pay.put("timestamp", store.time());
            pay.put("package", "Sign=WXPay");
            pay.put("sign", Store.md5(pay.toString()));
        }
        return Reply.ok(pay);
    }

    /** A bank-transfer top-up: recorded as pending until the transfer is seen. */
    private Reply offlineRecharge(Request req, Map<String, Object> user) {
        BigDecimal money = amount(req.get("price"));
        if (money == null) {
            return Reply.fail("请输入正确的充值金额");
        }
        if (req.get("bank").isEmpty()) {
            return Reply.fail("请输入银行预留账号");
        }
        if (payPwd(user).isEmpty()) {
            return Reply.of(NO_PAY_PWD, "请先设置支付密码", null);
        }
        Map<String, Object> row = record(user, money);
        row.put("pay_state", "0");
        row.put("type", "0");
        row.put("paytype", "");
        row.put("bank", req.get("bank"));
        store.insert("recharges", row);
        return Reply.ok(null);
    }

    /** The withdrawal preview: fee, total taken from the balance, arrival date. */
    private Reply fee(Request req, Map<String, Object> user) {
        BigDecimal money = req.get("money").isEmpty() ? BigDecimal.ZERO.setScale(2) : parse(req.get("money"));
        if (money == null) {
            return Reply.fail("请输入正确的提现金额");
        }
        BigDecimal cost = money.signum() == 0 ? money : cost(money);
        Map<String, Object> preview = new LinkedHashMap<>();
        preview.put("id", user.get("id"));
        preview.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Store.now() + ARRIVAL_DAYS * 86400000L)));
        preview.put("real_price", money.add(cost).toString());
        preview.put("cost", cost.toString());
        preview.put("balance", money(user, "balance").toString());
        return Reply.ok(preview);
    }

    /** The SMS code of a withdrawal, sent to the phone the card was bound with. */
    private Reply withdrawalCode(Request req, Map<String, Object> user) {
        Map<String, Object> card = card(req.get("bank_id"), user);
        if (card == null) {
            return Reply.fail("请选择银行卡");
        }
        return Reply.of(CODE_SENT, "验证码已发送", store.issueCode("tx:" + card.get("id")));
    }

    private Reply withdraw(Request req, Map<String, Object> user) {
        Map<String, Object> card = card(req.get("card_id"), user);
        BigDecimal money = amount(req.get("money"));
        if (card == null) {
            return Reply.fail("请选择银行卡");
        }
        if (money == null) {
            return Reply.fail("请输入正确的提现金额");
        }
        if (payPwd(user).isEmpty() || !req.get("pwd").equals(payPwd(user))) {
            return Reply.of(WRONG_PAY_PWD, "支付密码错误", null);
        }
        BigDecimal cost = cost(money);
        BigDecimal balance = money(user, "balance");
        if (money.add(cost).compareTo(balance) > 0) {
            return Reply.fail("可用余额不足");
        }
        if (!store.useCode("tx:" + card.get("id"), req.get("yzcode"))) {
            return Reply.fail("验证码错误");
        }
        user.put("balance", balance.subtract(money).subtract(cost).toString());
        user.put("frozen", money(user, "frozen").add(money).add(cost).toString());
        Map<String, Object> row = record(user, money);
        row.put("card_id", card.get("id"));
        row.put("cost", cost.toString());
        row.put("is_shenhe", "0");
        store.insert("withdrawals", row);
        return Reply.ok(null);
    }

    /** A page of the user's recharges or withdrawals, newest first. */
    private Reply log(String table, Request req, Map<String, Object> user) {
        List<Map<String, Object>> rows = store.where(table, "uid", String.valueOf(user.get("id")));
        Collections.reverse(rows);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, req.get("p"))) {
            Date at = new Date(Long.parseLong(String.valueOf(row.get("addtime"))) * 1000);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("money", row.get("money"));
            item.put("addDate", new SimpleDateFormat("yyyy-MM-dd").format(at));
            item.put("addTime", new SimpleDateFormat("HH:mm:ss").format(at));
            if (table.equals("recharges")) {
                item.put("pay_state", row.get("pay_state"));
                item.put("type", row.get("type"));
            } else {
                item.put("is_shenhe", row.get("is_shenhe"));
            }
            page.add(item);
        }
        return Reply.ok(page);
    }

    private Reply cards(Map<String, Object> user) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : store.where("bank_cards", "uid", String.valueOf(user.get("id")))) {
            Map<String, Object> bank = store.find("banks", "id", String.valueOf(card.get("bank")));
            String number = String.valueOf(card.get("card_num"));
            String tail = number.substring(number.length() - 4);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", card.get("id"));
            item.put("name", card.get("name"));
            item.put("bank", bank.get("name"));
            item.put("code", bank.get("code"));
            item.put("bank_icon", bank.get("bank_icon"));
            item.put("bank_color", bank.get("bank_color"));
            item.put("card_num", "**** **** **** " + tail);
            item.put("tail_number", tail);
            item.put("is_pwd", user.get("is_pwd"));
            cards.add(item);
        }
        return cards.isEmpty() ? Reply.of(Reply.EMPTY, "暂无银行卡", null) : Reply.ok(cards);
    }

    private Reply deleteCard(Request req, Map<String, Object> user) {
        Map<String, Object> card = card(req.get("id"), user);
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        if (payPwd(user).isEmpty() || !req.get("pwd").equals(payPwd(user))) {
            return Reply.of(WRONG_PAY_PWD, "支付密码错误", null);
        }
        store.table("bank_cards").remove(card);
        return Reply.ok(null);
    }

    private Reply bindCard(Request req, Map<String, Object> user) {
        String number = req.get("card_num").replace(" ", "");
        if (req.get("name").isEmpty() || req.get("idcard").isEmpty()) {
            return Reply.fail("请填写持卡人姓名和身份证号");
        }
        if (!number.matches("\\d{12,19}")) {
            return Reply.fail("银行卡号格式不正确");
        }
        if (store.find("banks", "id", req.get("bank")) == null) {
            return Reply.fail("请选择银行");
        }
        if (!req.get("read").equals("1")) {
            return Reply.fail("请同意支付协议");
        }
        for (Map<String, Object> card : store.where("bank_cards", "uid", String.valueOf(user.get("id")))) {
            if (number.equals(card.get("card_num"))) {
                return Reply.fail("该银行卡已绑定");
            }
        }
        if (!store.useCode("bank:" + req.get("phone"), req.get("telcode"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uid", user.get("id"));
        card.put("name", req.get("name"));
        card.put("idcard", req.get("idcard"));
        card.put("card_num", number);
        card.put("bank", req.get("bank"));
        card.put("address", req.get("address"));
        card.put("sub_branch", req.get("sub_branch"));
        card.put("phone", req.get("phone"));
        store.insert("bank_cards", card);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_pwd", user.get("is_pwd"));
        return Reply.ok(data);
    }

    /** The card with that id if it belongs to the user, else null. */
    private Map<String, Object> card(String id, Map<String, Object> user) {
        Map<String, Object> card = store.find("bank_cards", "id", id);
        return card != null && card.get("uid").equals(user.get("id")) ? card : null;
    }

    /** A new record row of the user: money, addtime (Unix seconds). */
    private Map<String, Object> record(Map<String, Object> user, BigDecimal money) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.get("id"));
        row.put("money", money.toString());
        row.put("addtime", store.time());
        return row;
    }

    private static String payPwd(Map<String, Object> user) {
        return user.get("pay_pwd") == null ? "" : String.valueOf(user.get("pay_pwd"));
    }

    private static BigDecimal cost(BigDecimal money) {
        return money.multiply(FEE_RATE).max(FEE_MIN).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive amount with at most 2 decimals, or null. */
    private static BigDecimal amount(String text) {
        BigDecimal value = parse(text);
        return value != null && value.signum() > 0 ? value : null;
    }

    /** An amount of 0 or more with at most 2 decimals, or null. */
    private static BigDecimal parse(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() >= 0 && value.scale() <= 2 ? value.setScale(2) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal money(Map<String, Object> user, String key) {
        Object value = user.get(key);
        return new BigDecimal(value == null || String.valueOf(value).isEmpty() ? "0" : String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

}
