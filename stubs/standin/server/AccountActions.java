package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server actions of the account: server time, app info, verification codes, register,
 * log in, reset a forgotten password.
 */
public class AccountActions implements StandinServer.Action {

    public static final String CODE_SENT = "20060";
    public static final String LOGIN_OK = "10012";
    public static final String REGISTER_OK = "10029";
    public static final String RESET_OK = "10030";

    private final Store store;

    private AccountActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        AccountActions actions = new AccountActions(server.store());
        server.on("Common_Api", actions, "getTime", "getAppInfo");
        server.on("Vip_Api", actions, "reg_yzcode", "getpwd_yzcode");
        server.on("User_Api", actions, "register", "login", "forgot");
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            case "getTime":
                Map<String, Object> time = new LinkedHashMap<>();
                time.put("time", store.time());
                return Reply.ok(time);
            case "getAppInfo":
                return Reply.ok(store.object("app_info"));
            case "reg_yzcode":
                return regCode(req);
            case "getpwd_yzcode":
                return resetCode(req);
            case "register":
                return register(req);
            case "login":
                return login(req);
            case "forgot":
                return forgot(req);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    private Reply regCode(Request req) {
        String phone = req.get("phone");
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (store.userByAccount(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        return Reply.of(CODE_SENT, "验证码已发送", store.issueCode(phone));
    }

    private Reply resetCode(Request req) {
        String account = req.get("phone");
        if (store.userByAccount(account) == null) {
            return Reply.fail("该账号未注册");
        }
        return Reply.of(CODE_SENT, "验证码已发送", store.issueCode(account));
    }

    private Reply register(Request req) {
        String phone = req.get("phone");
        if (phone.isEmpty() || req.get("pwd").isEmpty() || req.get("name").isEmpty()) {
            return Reply.fail("请填写完整的注册信息");
        }
        if (store.userByAccount(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useCode(phone, req.get("telcode"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", req.get("name"));
        user.put("phone", phone);
        user.put("email", "");
        user.put("pwd", req.get("pwd"));
        user.put("pay_pwd", "");
        user.put("signature", "");
        user.put("portrait", store.host + "files/avatar.png");
        user.put("is_pwd", "0");
        user.put("is_really_name", "0");
        user.put("province", "0");
        user.put("city", "0");
        user.put("education", "0");
        user.put("industry", "");
        user.put("sex", "0");
        user.put("work", "");
        user.put("balance", "0.00");
        user.put("frozen", "0.00");
        store.insert("users", user);
        return Reply.of(REGISTER_OK, "注册成功", user.get("id"));
    }

    private Reply login(Request req) {
        Map<String, Object> user = store.userByAccount(req.get("phone"));
        if (user == null) {
            return Reply.fail("该账号未注册");
        }
        if (!req.get("pwd").equals(user.get("pwd"))) {
            return Reply.fail("密码错误");
        }
        return Reply.of(LOGIN_OK, "登录成功", store.userView(user));
    }

    private Reply forgot(Request req) {
        String account = req.get("phone");
        Map<String, Object> user = store.userByAccount(account);
        if (user == null) {
            return Reply.fail("该账号未注册");
        }
        if (req.get("pwd").isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!req.get("pwd").equals(req.get("pwd2"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (!store.useCode(account, req.get("telcode"))) {
            return Reply.fail("验证码错误");
        }
        user.put("pwd", req.get("pwd"));
        return Reply.of(RESET_OK, "密码重置成功", store.userView(user));
    }
}
