package standin.server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server actions of project fan groups, announcements, members and messages.
 * A group (table groups: id, groupid = its chat id, pid, owner, name, intro, portrait) has its owner
 * and the rows of group_members (gid, uid, blocked "1" = blacklisted) as members, the owner first.
 * This server administers the chat service's groups too: each group stands there under its chat id,
 * with the members' phones (their chat names); joining, quitting and blacklisting change both.
 * Notices: table group_notices (gid, type "1" announcement / "2" update, content, addtime).
 * System notifications: table messages (uid, "" for everyone; title, content, type, pid, addtime).
 */
public class GroupActions implements StandinServer.Action {

    public static final String ALREADY_IN = "20082";
    public static final String NOTHING_TO_SAVE = "40044";
    /** Group fields the owner may edit, by the param_type the app sends. */
    private static final Map<String, String> EDITABLE = new LinkedHashMap<>();

    static {
        EDITABLE.put("nickname", "name");
        EDITABLE.put("intro", "intro");
        EDITABLE.put("portrait", "portrait");
    }

    private final Store store;

    private GroupActions(Store store) {
        this.store = store;
    }

    public static void register(StandinServer server) {
        GroupActions actions = new GroupActions(server.store());
        server.on("Shop_Api", actions, "join_group", "group_show_notice", "group_detail", "edit_group",
                "add_group_notice", "group_notice", "group_update_notice", "del_group_notice", "group_member",
                "del_group_user", "user_search", "quit_group", "group_report", "get_user_group");
        server.on("Vip_Api", actions, "web_msg");
    }

    @Override
    public Reply run(Request req) throws HyphenateException {
        if (req.a.equals("web_msg")) {
            return messages(req.get("uid"));
        } else if (req.a.equals("user_search")) {
            return search(req);
        } else if (req.a.equals("get_user_group")) {
            return myGroups(req.get("uid"));
        } else if (req.a.equals("del_group_notice")) {
            return deleteNotice(req);
        }
        Map<String, Object> group = store.find("groups", "id", req.get("gid"));
        if (group == null) {
            return Reply.fail("群组不存在");
        }
        switch (req.a) {
            case "join_group":
                return join(group, req.get("uid"));
            case "group_show_notice":
                Reply latest = Reply.ok(notices(group, null));
                latest.put("owner", req.get("uid").equals(group.get("owner")) ? "1" : "0");
                return latest;
            case "group_detail":
                return Reply.ok(detail(group));
            case "edit_group":
                return edit(group, req);
            case "add_group_notice":
                return addNotice(group, req);
            case "group_notice":
                return Reply.ok(notices(group, "1"));
            case "group_update_notice":
                return Reply.ok(notices(group, "2"));
            case "group_member":
                return Reply.ok(members(group, req.get("uid")));
            case "del_group_user":
                return blacklist(group, req);
            case "quit_group":
                return quit(group, req.get("uid"));
            case "group_report":
                return report(group, req);
            default:
                throw new IllegalArgumentException(req.a);
        }
    }


    /** The uids of the group's members, the owner first; blacklisted members left out. */
    private List<String> memberIds(Map<String, Object> group) {
        List<String> ids = new ArrayList<>();
        ids.add((String) group.get("owner"));
        for (Map<String, Object> row : store.where("group_members", "gid", (String) group.get("id"))) {
            if (!"1".equals(row.get("blocked"))) {
                ids.add((String) row.get("uid"));
            }
        }
        return ids;
    }

    private Map<String, Object> membership(Map<String, Object> group, String uid) {
        for (Map<String, Object> row : store.where("group_members", "gid", (String) group.get("id"))) {
            if (uid.equals(row.get("uid"))) {
                return row;
            }
        }
        return null;
    }

    private String phone(String uid) {
        Map<String, Object> user = store.user(uid);
        return user == null ? null : (String) user.get("phone");
    }

    /** Makes the group stand in the chat service with its owner and members (after a restart too). */
    private void chat(Map<String, Object> group) {
        List<String> phones = new ArrayList<>();
        for (String uid : memberIds(group)) {
            if (phone(uid) != null) {
                phones.add(phone(uid));
            }
        }
        EMClient.getInstance().groupManager().createGroup((String) group.get("groupid"), (String) group.get("name"),
                phones.get(0), phones.toArray(new String[0]));
    }

    private Reply join(Map<String, Object> group, String uid) {
        if (store.user(uid) == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> row = membership(group, uid);
        if (row != null && "1".equals(row.get("blocked"))) {
            return Reply.fail("已被群主列入黑名单，无法加入该群");
        }
        if (row != null || uid.equals(group.get("owner"))) {
            chat(group);
            return Reply.of(ALREADY_IN, "已在该群中", null);
        }
        row = new LinkedHashMap<>();
        row.put("gid", group.get("id"));
        row.put("uid", uid);
        row.put("blocked", "0");
        store.insert("group_members", row);
        chat(group);
        return Reply.ok(null);
    }

    /** Removes a member here and in the chat service. */
    private void leave(Map<String, Object> group, String uid) throws HyphenateException {
        chat(group);
        EMClient.getInstance().groupManager().removeUserFromGroup((String) group.get("groupid"), phone(uid));
    }

    private Reply quit(Map<String, Object> group, String uid) throws HyphenateException {
        if (uid.equals(group.get("owner"))) {
            return Reply.fail("群主不能退出自己的群组");
        }
        Map<String, Object> row = membership(group, uid);
        if (row == null || "1".equals(row.get("blocked"))) {
            return Reply.fail("您不在该群中");
        }
        leave(group, uid);
        store.table("group_members").remove(row);
        return Reply.ok(null);
    }

    /** The owner (param owner) blacklists a member (param uid): out of the group, and kept out. */
    private Reply blacklist(Map<String, Object> group, Request req) throws HyphenateException {
        if (!req.get("owner").equals(group.get("owner"))) {
            return Reply.fail("只有群主可以移除成员");
        }
        Map<String, Object> row = membership(group, req.get("uid"));
        if (row == null || "1".equals(row.get("blocked"))) {
            return Reply.fail("该用户不在群中");
        }
        leave(group, req.get("uid"));
        row.put("blocked", "1");
        return Reply.ok(null);
    }

    private Map<String, Object> detail(Map<String, Object> group) {
        List<Map<String, Object>> announcements = notices(group, "1");
        Map<String, Object> project = store.find("projects", "id", (String) group.get("pid"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", group.get("id"));
        d.put("groupid", group.get("groupid"));
        d.put("group_name", group.get("name"));
        d.put("group_portrait", group.get("portrait"));
        d.put("group_bg", project == null ? group.get("portrait") : project.get("pic"));
        d.put("group_intro", group.get("intro"));
        d.put("group_notice", announcements.isEmpty() ? "" : announcements.get(0).get("content"));
        d.put("user_num", String.valueOf(memberIds(group).size()));
        return d;
    }

    private Reply edit(Map<String, Object> group, Request req) {
        if (!req.get("uid").equals(group.get("owner"))) {
            return Reply.fail("只有群主可以修改群资料");
        }
        String field = EDITABLE.get(req.get("param_type"));
        if (field == null) {
            return Reply.fail("不支持修改该项");
        }
        String value = req.get("param_value").trim();
        if (value.isEmpty()) {
            return Reply.of(NOTHING_TO_SAVE, "内容不能为空", null);
        }
        group.put(field, value);
        return Reply.ok(null);
    }

    private Reply addNotice(Map<String, Object> group, Request req) {
        if (!req.get("uid").equals(group.get("owner"))) {
            return Reply.fail("只有群主可以发布公告");
        }
        if (!Arrays.asList("1", "2").contains(req.get("type"))) {
            return Reply.fail("公告类型错误");
        }
        if (req.get("content").trim().isEmpty()) {
            return Reply.fail("请输入内容");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gid", group.get("id"));
        row.put("type", req.get("type"));
        row.put("content", req.get("content").trim());
        row.put("addtime", Store.date());
        store.insert("group_notices", row);
        return Reply.ok(null);
    }

    /** The group's notices of a type (null: both), newest first, as the lists and the chat bar read them. */
    private List<Map<String, Object>> notices(Map<String, Object> group, String type) {
        Map<String, Object> owner = store.user((String) group.get("owner"));
        Map<String, Object> project = store.find("projects", "id", (String) group.get("pid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.where("group_notices", "gid", (String) group.get("id"))) {
            if (type == null || type.equals(row.get("type"))) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", row.get("id"));
                n.put("type", row.get("type"));
                n.put("content", row.get("content"));
                n.put("addtime", row.get("addtime"));
                n.put("owner_nickname", owner == null ? "" : owner.get("nickname"));
                n.put("owner_portrait", owner == null ? "" : owner.get("portrait"));
                n.put("product_name", project == null ? "" : project.get("name"));
                list.add(n);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Reply deleteNotice(Request req) {
        Map<String, Object> row = store.find("group_notices", "id", req.get("id"));
        Map<String, Object> group = row == null ? null : store.find("groups", "id", (String) row.get("gid"));
        if (group == null) {
            return Reply.fail("公告不存在");
        }
        if (!req.get("uid").equals(group.get("owner"))) {
            return Reply.fail("只有群主可以删除公告");
        }
        store.table("group_notices").remove(row);
        return Reply.ok(null);
    }

    /** Members, the owner first; current_account "1" marks the asking user (uid). */
    private List<Map<String, Object>> members(Map<String, Object> group, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : memberIds(group)) {
            Map<String, Object> user = store.user(id);
            if (user != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("nickname", user.get("nickname"));
                m.put("portrait", user.get("portrait"));
                m.put("current_account", id.equals(uid) ? "1" : "0");
                list.add(m);
            }
        }
        return list;
    }

    /** Users whose nickname or phone holds the keyword, 10 a page. */
    private Reply search(Request req) {
        String keyword = req.get("keyword").trim();
        if (keyword.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> user : store.table("users")) {
            if (String.valueOf(user.get("nickname")).contains(keyword) || String.valueOf(user.get("phone")).contains(keyword)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", user.get("id"));
                m.put("nickname", user.get("nickname"));
                found.add(m);
            }
        }
        return Reply.ok(Store.page(found, req.get("p")));
    }

    private Reply report(Map<String, Object> group, Request req) {
        if (store.user(req.get("uid")) == null) {
            return Reply.fail("请先登录");
        }
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(req.get("type"))) {
            return Reply.fail("请选择举报原因");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", req.get("uid"));
        row.put("gid", group.get("id"));
        row.put("type", req.get("type"));
        row.put("explain", req.get("explain"));
        row.put("addtime", Store.date());
        store.insert("reports", row);
        return Reply.ok(null);
    }

    /** The groups the user owns or belongs to; each is made to stand in the chat service too. */
    private Reply myGroups(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : store.table("groups")) {
            List<String> ids = memberIds(group);
            if (ids.contains(uid)) {
                chat(group);
                Map<String, Object> owner = store.user((String) group.get("owner"));
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", group.get("id"));
                g.put("groupid", group.get("groupid"));
                g.put("groupname", group.get("name"));
                g.put("group_portrait", group.get("portrait"));
                g.put("owner_name", owner == null ? "" : owner.get("nickname"));
                g.put("user_num", String.valueOf(ids.size()));
                list.add(g);
            }
        }
        return list.isEmpty() ? Reply.of(Reply.EMPTY, "您还没有加入任何群组", null) : Reply.ok(list);
    }

    /** The user's system notifications and those for everyone, newest first. */
    private Reply messages(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.table("messages")) {
            String to = String.valueOf(row.get("uid"));
            if (to.isEmpty() || to.equals(uid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", row.get("id"));
                m.put("author", row.get("title"));
                m.put("author_portrait", store.host + "files/avatar.png");
                m.put("content", row.get("content"));
                m.put("addtime", row.get("addtime"));
                m.put("is_read", row.get("is_read") == null ? "0" : row.get("is_read"));
                m.put("pid", row.get("pid") == null ? "" : row.get("pid"));
                m.put("type", row.get("type"));
                list.add(m);
            }
        }
        Collections.reverse(list);
        return list.isEmpty() ? Reply.of(Reply.EMPTY, "暂无系统通知", null) : Reply.ok(list);
    }
}
