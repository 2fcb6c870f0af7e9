package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of information: article categories (the ones each user follows, kept in
 * table article_choices: uid, article_type = comma-joined cateids), lists, search and the article
 * page. A guest, or a user who never chose, follows the categories marked is_default.
 */
public class ArticleActions implements StandinServer.Action {

    /** The first tab, before the followed categories: every article. It is not a category to choose. */
    public static final String ALL_CATEID = "0";

    private final Store store;

    private ArticleActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        ArticleActions actions = new ArticleActions(server.store());
        server.on("Article_Api", actions, "article_header", "article_type", "article_type_edit", "article_list",
                "article_search");
        server.on("Articlede", actions, "article_detail");
    }

    @Override
    public Reply run(Request req) {
        switch (req.a) {
            case "article_header":
                return header(req);
            case "article_type":
                return types(req);
            case "article_type_edit":
                return editTypes(req);
            case "article_list":
                return list(req);
            case "article_search":
                return search(req);
            case "article_detail":
                return detail(req);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }

    /** The cateids uid follows: its own choice, else the default categories. */
    private List<String> followed(String uid) {
        Map<String, Object> choice = store.find("article_choices", "uid", uid);
        if (choice != null) {
            String ids = (String) choice.get("article_type");
            return ids.isEmpty() ? new ArrayList<String>() : Arrays.asList(ids.split(","));
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> cate : store.where("article_categories", "is_default", "1")) {
            ids.add((String) cate.get("cateid"));
        }
        return ids;
    }

    private static Map<String, Object> cate(String cateid, String name, boolean checked) {
        Map<String, Object> cate = new LinkedHashMap<>();
        cate.put("cateid", cateid);
        cate.put("cate", name);
        cate.put("is_check", checked ? "1" : "0");
        return cate;
    }

    /** The tabs: every article first, then the categories followed. */
    private Reply header(Request req) {
        List<String> followed = followed(req.get("uid"));
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(cate(ALL_CATEID, "推荐", true));
        for (Map<String, Object> c : store.table("article_categories")) {
            if (followed.contains(c.get("cateid"))) {
                tabs.add(cate((String) c.get("cateid"), (String) c.get("cate"), true));
            }
        }
        return Reply.ok(tabs);
    }

    /** Every category, ticked where followed. */
    private Reply types(Request req) {
        List<String> followed = followed(req.get("uid"));
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Map<String, Object> c : store.table("article_categories")) {
            String cateid = (String) c.get("cateid");
            cates.add(cate(cateid, (String) c.get("cate"), followed.contains(cateid)));
        }
        return Reply.ok(cates);
    }

    private Reply editTypes(Request req) {
        String uid = req.get("uid");
        if (store.user(uid) == null) {
            return Reply.fail("请先登录");
        }
        String ids = req.get("article_type");
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                if (store.find("article_categories", "cateid", id) == null) {
                    return Reply.fail("资讯分类不存在");
                }
            }
        }
        Map<String, Object> choice = store.find("article_choices", "uid", uid);
        if (choice == null) {
            choice = new LinkedHashMap<>();
            choice.put("uid", uid);
            store.insert("article_choices", choice);
        }
        choice.put("article_type", ids);
        return Reply.ok(null);
    }

    private Reply list(Request req) {
        String cateid = req.get("cateid");
        List<Map<String, Object>> rows = ALL_CATEID.equals(cateid)
                ? new ArrayList<>(store.table("articles")) : store.where("articles", "cateid", cateid);
        return Reply.ok(views(Store.page(newestFirst(rows), req.get("p"))));
    }

    /** Articles whose title or summary holds the keyword. */
    private Reply search(Request req) {
        String keyword = req.get("keyword").trim();
        if (keyword.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> article : store.table("articles")) {
            if (((String) article.get("title")).contains(keyword) || ((String) article.get("text")).contains(keyword)) {
                rows.add(article);
            }
        }
        return Reply.ok(views(Store.page(newestFirst(rows), req.get("p"))));
    }

    /** The article as a web page (the app's WebView loads it). */
    private Reply detail(Request req) {
        Map<String, Object> article = store.find("articles", "id", req.get("id"));
        if (article == null) {
            return Reply.page("<html><body><p>文章不存在</p></body></html>");
        }
        return Reply.page("<html><head><meta charset=\"utf-8\"><title>" + article.get("title") + "</title></head><body>"
                + "<h3>" + article.get("title") + "</h3><p>" + article.get("createtime") + "</p>"
                + article.get("content") + "</body></html>");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("createtime")).compareTo((String) a.get("createtime"));
            }
        });
        return rows;
    }

    /** Articles as the lists show them, with their like counts. */
    private List<Map<String, Object>> views(List<Map<String, Object>> rows) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> article : rows) {
            Map<String, Object> view = new LinkedHashMap<>();
            for (String key : new String[]{"id", "title", "pic", "text", "createtime"}) {
                view.put(key, article.get(key));
            }
            int likes = 0;
            for (Map<String, Object> praise : store.where("praises", "pid", (String) article.get("id"))) {
                likes += "article".equals(praise.get("kind")) ? 1 : 0;
            }
            view.put("praise_num", String.valueOf(likes));
            views.add(view);
        }
        return views;
    }
}
