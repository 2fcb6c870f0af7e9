package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server actions of the user centre: profile, real name, passwords, e-mail, feedback.
 * A real-name submission is a row of real_names (uid, name, id_card, phone, sf_zm, sf_fm, status,
 * addtime) whose status is "0" pending review, "1" passed (the user's is_really_name is then "1"),
 * "2" rejected; the review itself is done outside the app.
 */
public class UserCentreActions implements StandinServer.Action {

    public static final String CODE_SENT = "20060";
    public static final String FEEDBACK_OK = "30001";
    public static final String PENDING = "0";
    public static final String PASSED = "1";
    public static final String REJECTED = "2";

    /** The profile fields userinfo_edit may change. */
    private static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("province", "city", "education", "sex",
            "nickname", "industry", "work", "signature", "portrait"));
    private static final Set<String> EDUCATIONS = new HashSet<>(Arrays.asList("1", "2", "3", "4", "9"));

    private final Store store;

    private UserCentreActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        UserCentreActions actions = new UserCentreActions(server.store());
        server.on("Vip_Api", actions, "userinfo", "userinfo_detail", "userinfo_edit", "sm_authentication",
                "sm_success", "update_pay_pass", "account_manage", "get_email_verifycode", "bind_email", "feedback");
        server.on("User_Api", actions, "update_pwd", "pay_faq");
    }

    @Override
    public Reply run(Request req) {
        if (req.a.equals("pay_faq")) {
            return payFaq();
        }
        if (req.a.equals("get_email_verifycode")) {
            return emailCode(req);
        }
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        switch (req.a) {
            case "userinfo":
            case "userinfo_detail":
                return Reply.ok(store.userView(user));
            case "userinfo_edit":
                return edit(req, user);
            case "sm_authentication":
                return realName(req, user);
            case "sm_success":
                return realNamePassed(user);
            case "update_pwd":
                return password(req, user, "pwd");
            case "update_pay_pass":
                if (((String) user.get("pay_pwd")).isEmpty()) {
                    return Reply.fail("请先设置支付密码");
                }
                return password(req, user, "pay_pwd");
            case "account_manage":
                return account(user);
            case "bind_email":
                return bindEmail(req, user);
            case "feedback":
                return feedback(req, user);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    private Reply edit(Request req, Map<String, Object> user) {
        String type = req.get("param_type");
        String value = req.get("param_value").trim();
        if (!EDITABLE.contains(type)) {
            return Reply.fail("不能修改该项");
        }
        if ((type.equals("nickname") || type.equals("portrait") || type.equals("province")) && value.isEmpty()
                || type.equals("education") && !EDUCATIONS.contains(value)
                || type.equals("sex") && !value.equals("1") && !value.equals("2")) {
            return Reply.fail("资料填写有误");
        }
        user.put(type, value);
        return Reply.ok(store.userView(user));
    }

    private Reply realName(Request req, Map<String, Object> user) {
        String[] keys = {"name", "id_card", "phone", "sf_zm", "sf_fm"};
        for (String key : keys) {
            if (req.get(key).trim().isEmpty()) {
                return Reply.fail("请填写完整的实名信息");
            }
        }
        Map<String, Object> last = lastRealName(user);
        if (last != null && !REJECTED.equals(last.get("status"))) {
            return Reply.fail(PASSED.equals(last.get("status")) ? "已通过实名认证" : "实名信息审核中");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.get("id"));
        for (String key : keys) {
            row.put(key, req.get(key).trim());
        }
        row.put("status", PENDING);
        row.put("addtime", store.time());
        store.insert("real_names", row);
        return Reply.ok(realNameView(row));
    }

    private Reply realNamePassed(Map<String, Object> user) {
        Map<String, Object> last = lastRealName(user);
        if (last == null || !PASSED.equals(last.get("status"))) {
            return Reply.fail("未通过实名认证");
        }
        return Reply.ok(realNameView(last));
    }

    /** The user's latest real-name submission, or null. */
    private Map<String, Object> lastRealName(Map<String, Object> user) {
        List<Map<String, Object>> rows = store.where("real_names", "uid", (String) user.get("id"));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static Map<String, Object> realNameView(Map<String, Object> row) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("uid", row.get("uid"));
        view.put("name", row.get("name"));
        view.put("id_card", row.get("id_card"));
        view.put("front_thumb", row.get("sf_zm"));
        view.put("behind_thumb", row.get("sf_fm"));
        view.put("userinfo_phone", row.get("phone"));
        return view;
    }

    /** Changes the login (pwd) or pay (pay_pwd) password: the old one, then the new one twice. */
    private Reply password(Request req, Map<String, Object> user, String key) {
        if (!req.get("pwd").equals(user.get(key))) {
            return Reply.fail("原密码错误");
        }
        String pwd = req.get("new");
        if (pwd.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!pwd.equals(req.get("new2"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (key.equals("pay_pwd") && !pwd.matches("\\d{6}")) {
            return Reply.fail("支付密码为6位数字");
        }
        user.put(key, pwd);
        return Reply.ok(null);
    }

    private Reply account(Map<String, Object> user) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("phone", user.get("phone"));
        account.put("service_tel", store.object("app_info").get("service_tel"));
        account.put("bind_email", user.get("email") == null ? "" : user.get("email"));
        return Reply.ok(account);
    }

    private Reply emailCode(Request req) {
        String email = req.get("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("邮箱格式不正确");
        }
        if (store.find("users", "email", email) != null) {
            return Reply.fail("该邮箱已被绑定");
        }
        return Reply.of(CODE_SENT, "验证码已发送", store.issueCode(email));
    }

    private Reply bindEmail(Request req, Map<String, Object> user) {
        String email = req.get("email").trim();
        if (store.find("users", "email", email) != null) {
            return Reply.fail("该邮箱已被绑定");
        }
        if (!store.useCode(email, req.get("email_code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("email", email);
        return Reply.ok(null);
    }

    private Reply feedback(Request req, Map<String, Object> user) {
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.get("id"));
        row.put("content", content);
        row.put("addtime", store.time());
        store.insert("feedbacks", row);
        return Reply.of(FEEDBACK_OK, "感谢您的反馈", null);
    }

    private Reply payFaq() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> faq : store.table("faq")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", faq.get("id"));
            row.put("name", faq.get("name"));
            list.add(row);
        }
        return Reply.ok(list);
    }
}
