package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of projects, comments, likes, searches and the static web pages.
 * Items are projects (type "1") and articles (type "2"); likes (table praises: uid, pid, kind) and
 * comments (table comments: kind, pid, uid, content, parent_id, to_uid, addtime) name the item by
 * kind "project" / "article". Counts are computed from the tables.
 */
public class ProjectActions implements StandinServer.Action {

    public static final String LIKED = "20062";
    public static final String UNLIKED = "20063";
    /** Projects everyone sees: not started, running, ended, succeeded (not in review, not rejected). */
    private static final List<String> PUBLISHED = Arrays.asList("1", "2", "3", "4");
    /** Newest first by the key's text ("2025-03-01 10:00" form), then by id. */
    private static Comparator<Map<String, Object>> newest(final String key) {
        return new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> x, Map<String, Object> y) {
                int c = String.valueOf(y.get(key)).compareTo(String.valueOf(x.get(key)));
                return c != 0 ? c : Integer.compare(id(y), id(x));
            }
        };
    }

    private final Store store;

    private ProjectActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        ProjectActions actions = new ProjectActions(server.store());
        server.on("Shop_Api", actions, "index", "praise_pro", "pro_subcate", "project_contact", "hot_search",
                "pro_search", "pro_detail", "pro_comment", "pro_make_comment", "comment_detail", "comment_report",
                "register_xieyi", "together_agreement", "quota_explain", "bank_xieyi");
        server.on("Article_Api", actions, "article_praise", "share_success");
        server.on("User_Api", actions, "help_detail");
        server.on("Vip_Api", actions, "msg_detail");
        server.on("Articlede", actions, "about_sz");
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            case "index":
                return index(req);
            case "praise_pro":
                return praise(req.get("uid"), "project", req.get("pid"));
            case "article_praise":
                return praise(req.get("uid"), "article", req.get("article_id"));
            case "pro_subcate":
                return Reply.ok(store.table("categories"));
            case "project_contact":
                return Reply.ok(store.object("project_contact"));
            case "hot_search":
                return hotSearch();
            case "pro_search":
                return search(req);
            case "pro_detail":
                return detail(req);
            case "pro_comment":
                return comments(req);
            case "pro_make_comment":
                return makeComment(req);
            case "comment_detail":
                return commentDetail(req);
            case "comment_report":
                return report(req);
            case "share_success":
                return share(req);
            case "help_detail":
                Map<String, Object> faq = store.find("faq", "id", req.get("id"));
                return page(faq == null ? null : faq.get("content"));
            case "msg_detail":
                return message(req);
            default: // the static pages
                return page(store.object("pages").get(req.a));
        }
    }

    // ---- items, counts ----

    /** "2" is an article; anything else ("1", "0", "") a project. */
    private static String kind(String type) {
        return "2".equals(type) ? "article" : "project";
    }

    private static int id(Map<String, Object> row) {
        try {
            return Integer.parseInt(String.valueOf(row.get("id")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> item(String kind, String id) {
        Map<String, Object> item = store.find(kind.equals("article") ? "articles" : "projects", "id", id);
        return item == null || kind.equals("article") || PUBLISHED.contains(item.get("state")) ? item : null;
    }

    /** The rows of table (praises, comments) about one item. */
    private List<Map<String, Object>> about(String table, String kind, String pid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where(table, "pid", pid)) {
            if (kind.equals(row.get("kind"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> praiseOf(String uid, String kind, String pid) {
        for (Map<String, Object> row : about("praises", kind, pid)) {
            if (uid.equals(row.get("uid"))) {
                return row;
            }
        }
        return null;
    }

    /** Money raised, supporters and progress of a project, from its paid orders. */
    private Map<String, Object> support(Map<String, Object> project) {
        List<Map<String, Object>> paid = store.paidOrders((String) project.get("id"));
        BigDecimal raised = Store.raised(paid);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("now_price", raised.toPlainString());
        s.put("support_price", raised.toPlainString());
        s.put("support_num", String.valueOf(paid.size()));
        s.put("rate", Store.rate(raised, new BigDecimal(String.valueOf(project.get("total_price")))));
        return s;
    }

    private String userField(String uid, String key) {
        Map<String, Object> user = store.user(uid);
        return user == null ? "" : String.valueOf(user.get(key));
    }


    // ---- feed, detail, search ----

    /** Projects (of the category, if one is asked) and articles take turns, each newest first. */
    private Reply index(Request req) {
        String cate = req.get("cate");
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Map<String, Object> p : store.table("projects")) {
            if (PUBLISHED.contains(p.get("state")) && (cate.isEmpty() || cate.equals(p.get("cateid")))) {
                Map<String, Object> row = feedRow(p, "1", p.get("starttime"));
                row.putAll(support(p));
                projects.add(row);
            }
        }
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> a : cate.isEmpty() ? store.table("articles") : new ArrayList<Map<String, Object>>()) {
            Map<String, Object> row = feedRow(a, "2", a.get("createtime"));
            row.put("name", a.get("title"));
            row.put("intro", a.get("text"));
            articles.add(row);
        }
        Collections.sort(projects, newest("starttime"));
        Collections.sort(articles, newest("starttime"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < Math.max(projects.size(), articles.size()); i++) {
            if (i < projects.size()) {
                items.add(projects.get(i));
            }
            if (i < articles.size()) {
                items.add(articles.get(i));
            }
        }
        return Reply.ok(Store.page(items, req.get("p")));
    }

    private Map<String, Object> feedRow(Map<String, Object> src, String type, Object time) {
        String kind = kind(type);
        String id = (String) src.get("id");
        Map<String, Object> row = new LinkedHashMap<>(src);
        row.remove("content");
        row.put("type", type);
        row.put("starttime", time);
        row.put("praise_num", String.valueOf(about("praises", kind, id).size()));
        row.put("comment_num", String.valueOf(about("comments", kind, id).size()));
        // The latest three comments.
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Map<String, Object> c : threads(kind, id)) {
            if (latest.size() == 3) {
                break;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", c.get("id"));
            d.put("content", c.get("content"));
            d.put("addtime", c.get("addtime"));
            d.put("portrait", userField((String) c.get("uid"), "portrait"));
            latest.add(d);
        }
        row.put("reply", latest);
        return row;
    }

    private Reply detail(Request req) {
        String kind = kind(req.get("type"));
        Map<String, Object> item = item(kind, req.get("id"));
        if (item == null) {
            return Reply.fail(kind.equals("article") ? "资讯不存在" : "项目不存在");
        }
        boolean project = kind.equals("project");
        Map<String, Object> group = project ? store.find("groups", "pid", (String) item.get("id")) : null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", item.get("id"));
        d.put("gid", group == null ? "" : group.get("id"));
        d.put("groupid", group == null ? "" : group.get("groupid"));
        d.put("title", item.get(project ? "name" : "title"));
        d.put("pic", item.get("pic"));
        d.put("is_praise", praiseOf(req.get("uid"), kind, (String) item.get("id")) != null ? "1" : "0");
        d.put("starttime", item.get(project ? "starttime" : "createtime"));
        d.put("intro", item.get(project ? "intro" : "text"));
        d.put("content", item.get("content"));
        d.put("video", project ? item.get("video") : "");
        d.put("video_cover", project ? item.get("video_cover") : "");
        return Reply.ok(d);
    }

    private Reply search(Request req) {
        String keyword = req.get("keyword").trim();
        if (keyword.isEmpty()) {
            return Reply.fail("请输入搜索关键词");
        }
        if (!req.get("p").matches("\\d+") || Integer.parseInt(req.get("p")) <= 1) { // counted once, on page 1
            Map<String, Object> search = new LinkedHashMap<>();
            search.put("keyword", keyword);
            search.put("addtime", Store.date());
            store.insert("searches", search);
        }
        String k = keyword.toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : store.table("projects")) {
            if (PUBLISHED.contains(p.get("state")) && (String.valueOf(p.get("name")).toLowerCase().contains(k)
                    || String.valueOf(p.get("intro")).toLowerCase().contains(k))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : Arrays.asList("id", "name", "intro", "pic", "state", "starttime")) {
                    row.put(key, p.get(key));
                }
                row.putAll(support(p));
                found.add(row);
            }
        }
        Collections.sort(found, newest("starttime"));
        return Reply.ok(Store.page(found, req.get("p")));
    }

    /** The most searched keywords (at most 6), the latest first among equals. */
    private Reply hotSearch() {
        final Map<String, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> searches = new ArrayList<>(store.table("searches"));
        Collections.reverse(searches);
        for (Map<String, Object> s : searches) {
            String k = (String) s.get("keyword");
            counts.put(k, counts.containsKey(k) ? counts.get(k) + 1 : 1);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        Collections.sort(words, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return counts.get(y) - counts.get(x);
            }
        });
        return Reply.ok(words.subList(0, Math.min(6, words.size())));
    }

    // ---- likes ----

    /** Likes the item, or takes the like back if the user already likes it. */
    private Reply praise(String uid, String kind, String id) {
        if (store.user(uid) == null) {
            return Reply.fail("请先登录");
        }
        if (item(kind, id) == null) {
            return Reply.fail(kind.equals("article") ? "资讯不存在" : "项目不存在");
        }
        Map<String, Object> praise = praiseOf(uid, kind, id);
        if (praise != null) {
            store.table("praises").remove(praise);
            return Reply.of(UNLIKED, "已取消喜欢", null);
        }
        praise = new LinkedHashMap<>();
        praise.put("uid", uid);
        praise.put("pid", id);
        praise.put("kind", kind);
        praise.put("addtime", Store.date());
        store.insert("praises", praise);
        return Reply.of(LIKED, "已喜欢", null);
    }

    // ---- comments ----

    /** The item's comments (not replies), newest first. */
    private List<Map<String, Object>> threads(String kind, String id) {
        List<Map<String, Object>> threads = new ArrayList<>();
        for (Map<String, Object> c : about("comments", kind, id)) {
            if ("".equals(c.get("parent_id"))) {
                threads.add(c);
            }
        }
        Collections.sort(threads, newest("addtime"));
        return threads;
    }

    /** A comment with its author and its replies in order. */
    private Map<String, Object> thread(Map<String, Object> c) {
        String uid = (String) c.get("uid");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.get("id"));
        d.put("uid", uid);
        d.put("nickname", userField(uid, "nickname"));
        d.put("portrait", userField(uid, "portrait"));
        d.put("content", c.get("content"));
        d.put("addtime", c.get("addtime"));
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> r : store.where("comments", "parent_id", (String) c.get("id"))) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("from_uid", r.get("uid"));
            reply.put("from_user", userField((String) r.get("uid"), "nickname"));
            reply.put("sender_id", r.get("to_uid"));
            reply.put("to_user", userField((String) r.get("to_uid"), "nickname"));
            reply.put("content", r.get("content"));
            reply.put("addtime", r.get("addtime"));
            replies.add(reply);
        }
        d.put("reply", replies);
        return d;
    }

    private Reply comments(Request req) {
        List<Map<String, Object>> threads = new ArrayList<>();
        for (Map<String, Object> c : Store.page(threads(kind(req.get("type")), req.get("pid")), req.get("p"))) {
            threads.add(thread(c));
        }
        return Reply.ok(threads);
    }

    private Map<String, Object> comment(String id) {
        Map<String, Object> c = store.find("comments", "id", id);
        return c != null && "".equals(c.get("parent_id")) ? c : null;
    }

    private Reply commentDetail(Request req) {
        Map<String, Object> c = comment(req.get("id"));
        return c == null ? Reply.fail("评论不存在") : Reply.ok(thread(c));
    }

    /** A comment on an item, or (parent_id set) a reply in that comment's thread, to to_uid. */
    private Reply makeComment(Request req) {
        if (store.user(req.get("uid")) == null) {
            return Reply.fail("请先登录");
        }
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        String kind = kind(req.get("type"));
        if (item(kind, req.get("pid")) == null) {
            return Reply.fail(kind.equals("article") ? "资讯不存在" : "项目不存在");
        }
        String parent = req.get("parent_id");
        if (!parent.isEmpty()) {
            Map<String, Object> p = comment(parent);
            if (p == null || !kind.equals(p.get("kind")) || !req.get("pid").equals(p.get("pid"))) {
                return Reply.fail("评论不存在");
            }
            if (store.user(req.get("to_uid")) == null) {
                return Reply.fail("回复的用户不存在");
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("kind", kind);
        c.put("pid", req.get("pid"));
        c.put("uid", req.get("uid"));
        c.put("content", content);
        c.put("parent_id", parent);
        c.put("to_uid", parent.isEmpty() ? "" : req.get("to_uid"));
        c.put("addtime", Store.date());
        store.insert("comments", c);
        return Reply.of(Reply.OK, parent.isEmpty() ? "评论成功" : "回复成功", null);
    }

    private Reply report(Request req) {
        if (store.user(req.get("uid")) == null) {
            return Reply.fail("请先登录");
        }
        if (store.find("comments", "id", req.get("cid")) == null) {
            return Reply.fail("评论不存在");
        }
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(req.get("type"))) {
            return Reply.fail("请选择举报原因");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", req.get("uid"));
        r.put("cid", req.get("cid"));
        r.put("type", req.get("type"));
        r.put("explain", req.get("explain"));
        r.put("addtime", Store.date());
        store.insert("reports", r);
        return Reply.of(Reply.OK, "举报成功", null);
    }

    // ---- share, pages ----

    private Reply share(Request req) {
        if (req.get("id").isEmpty()) {
            return Reply.fail("分享的内容不存在");
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("pid", req.get("id"));
        s.put("kind", kind(req.get("type")));
        s.put("addtime", Store.date());
        store.insert("shares", s);
        return Reply.of(Reply.OK, "分享成功", null);
    }

    private Reply page(Object content) {
        if (content == null) {
            return Reply.fail("页面不存在");
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", content);
        return Reply.ok(page);
    }

    /** A system message of the user, or one to everyone (no uid). */
    private Reply message(Request req) {
        Map<String, Object> m = store.find("messages", "id", req.get("id"));
        Object owner = m == null ? null : m.get("uid");
        if (m == null || !(owner == null || "".equals(owner) || owner.equals(req.get("uid")))) {
            return Reply.fail("消息不存在");
        }
        return page(m.get("content"));
    }
}
