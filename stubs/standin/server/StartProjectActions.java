package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of starting a crowdfunding project: the project is stored
 * as the starter's, in review (state "0"), with its returns and the promoter's payee account
 * (table project_accounts).
 */
public class StartProjectActions implements StandinServer.Action {

    /** ProjectModel state of a project waiting for review. */
    public static final String STATE_IN_REVIEW = "0";

    private static final String[] ACCOUNT_KEYS = {"real_name", "phone", "idcard", "addr", "bank_name",
            "sub_branch", "account_name", "bank_card"};

    private final Store store;

    private StartProjectActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        StartProjectActions actions = new StartProjectActions(server.store());
        server.on("Shop_Api", actions, "originate_crowd");
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            case "originate_crowd":
                return originate(req);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    private Reply originate(Request req) {
        Map<String, Object> user = store.user(req.get("uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (req.get("title").trim().isEmpty()) {
            return Reply.fail("请填写项目标题");
        }
        Map<String, Object> cate = store.find("categories", "id", req.get("subcat"));
        if (cate == null) {
            return Reply.fail("请选择项目类目");
        }
        double target;
        try {
            target = Double.parseDouble(req.get("total_price"));
        } catch (NumberFormatException e) {
            target = 0;
        }
        if (target <= 0) {
            return Reply.fail("请填写正确的目标金额");
        }
        List<Map<String, Object>> returns;
        try {
            returns = new Gson().fromJson(req.get("return_data"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        } catch (JsonParseException e) {
            returns = null;
        }
        if (returns == null || returns.isEmpty()) {
            return Reply.fail("请至少填写一个回报");
        }

        Map<String, Object> project = new LinkedHashMap<>();
        project.put("uid", user.get("id"));
        project.put("cateid", cate.get("id"));
        project.put("cate", cate.get("name"));
        project.put("name", req.get("title").trim());
        project.put("origin_name", user.get("nickname"));
        project.put("intro", req.get("intro"));
        project.put("content", content(req.get("intro"), req.get("info")));
        project.put("info", req.get("info"));
        project.put("pic", req.get("pic"));
        project.put("state", STATE_IN_REVIEW);
        project.put("total_price", req.get("total_price"));
        project.put("now_price", "0");
        project.put("province", req.get("province"));
        project.put("city", req.get("city"));
        project.put("cycle", req.get("cycle"));
        project.put("remark", req.get("remark"));
        // The duration text ("30天") runs from the day the project is sent.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = Store.now();
        project.put("starttime", day.format(new Date(now)));
        project.put("endtime", day.format(new Date(now + days(req.get("cycle")) * 86400000L)));
        project.put("video", "");
        project.put("video_cover", "");
        project.put("tips", "");
        store.insert("projects", project);

        for (Map<String, Object> r : returns) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pid", project.get("id"));
            row.put("price", Store.text(r.get("return_price")));
            row.put("name", Store.text(r.get("return_name")));
            row.put("back_text", Store.text(r.get("return_intro")));
            row.put("number", Store.text(r.get("return_num")));
            row.put("return_time", Store.text(r.get("return_time")));
            row.put("postage", "0");
            row.put("need_addr", "1".equals(r.get("need_addr")) ? "1" : "0");
            store.insert("returns", row);
        }

        Map<String, Object> account = new LinkedHashMap<>();
        account.put("pid", project.get("id"));
        account.put("uid", user.get("id"));
        for (String key : ACCOUNT_KEYS) {
            account.put(key, req.get(key));
        }
        store.insert("project_accounts", account);
        return Reply.ok(store.userView(user));
    }

    /** The story page: the intro, then each story picture (info holds their addresses, one a line). */
    private static String content(String intro, String info) {
        StringBuilder html = new StringBuilder("<p>").append(intro).append("</p>");
        for (String line : info.split("\n")) {
            if (!line.trim().isEmpty()) {
                html.append("<p><img src=\"").append(line.trim()).append("\"/></p>");
            }
        }
        return html.toString();
    }

    /** The leading number of a duration text such as "30天"; 0 when there is none. */
    private static int days(String cycle) {
        int i = 0;
        while (i < cycle.length() && Character.isDigit(cycle.charAt(i))) {
            i++;
        }
        return i == 0 ? 0 : Integer.parseInt(cycle.substring(0, i));
    }

}
