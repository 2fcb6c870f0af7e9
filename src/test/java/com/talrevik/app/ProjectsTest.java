/*
 * Drives the home feed, the projects tab, search, project detail, comments, replies and reports
 * against the test server and its seeded rows, which the tests pick out by the three project names
 * in the constants. Lookup helpers scan adapter items by type and name instead of using fixed
 * positions, so header rows and mixed projects and articles do not shift what they find. The
 * "jobs" tests walk through what a user does on these screens; the "rules" tests pin paging, like
 * toggling, login checks and empty input. Counts are read from the store before an action and
 * compared after it.
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.DiscussAty;
import com.talrevik.app.activities.detailActivities.ExplanationAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ProjectInfoAty;
import com.talrevik.app.activities.detailActivities.ReplyAty;
import com.talrevik.app.activities.detailActivities.ReportAty;
import com.talrevik.app.activities.searchActivities.SearchResultAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.fragments.IndexFrament;
import com.talrevik.app.model.DiscussModel;
import com.talrevik.app.model.ProjectListModel;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.SearchResultModel;
import com.talrevik.app.model.SearchTypeModel;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home feed, likes, categories, search, detail, share, comments, replies, reports. */
public class ProjectsTest extends AppTest {

    /**
     * The tests pair these names with project ids 1, 2 and 3, in that order.
     */
    private static final String SOLAR = "便携太阳能充电板", MAPS = "手绘城市地图", BOOKS = "山区图书角";

    // ---- jobs ----

    @Test
    public void homeFeedShowsProjectsAndArticlesWithTheirCounts() throws Exception {
        ListView feed = feed(start(MainAty.class, null));
        // Projects and articles load separately, so the wait needs both the named project and at
        // least one article before any card is read.
        await("the feed", () -> at(feed, SOLAR) >= 0 && article(feed) != null);
        View card = row(feed, at(feed, SOLAR));
        assertEquals("发起人·发起人小林", text(card, R.id.tv_pobj_promoter));
        assertEquals("进行中", text(card, R.id.tv_project_status));
        // The card's comment count must equal the store's comments of kind "project" for pid 1.
        assertEquals(String.valueOf(about("comments", "project", "1").size()), text(card, R.id.tv_discuss_num));
        assertEquals(View.VISIBLE, card.findViewById(R.id.clv_discuss).getVisibility());
        View article = row(feed, at(feed, article(feed).pobj_name));
        assertEquals(View.GONE, article.findViewById(R.id.tv_pobj_promoter).getVisibility());
        // An article card hides the promoter line and shows the article's text column as its
        // description.
        assertEquals(server.store().find("articles", "id", article(feed).pobj_id).get("text"), text(article, R.id.tv_project_desc));
    }

    @Test
    public void likeAProjectAndAnArticleOnTheHomeFeedThenTakeTheLikeBack() throws Exception {
        login(newUser("pw1"), "pw1");
        String me = (String) me().get("id");
        ListView feed = feed(start(MainAty.class, null));
        await("the feed", () -> at(feed, MAPS) >= 0 && article(feed) != null);
        ProjectListModel<?> guide = article(feed);
        // Like counts are read off the cards before toggling, so the expected values are the same
        // counts plus one, then back to the original.
        int maps = likes(feed, MAPS), guides = likes(feed, guide.pobj_name);
        like(feed, MAPS, maps + 1);
        like(feed, guide.pobj_name, guides + 1);
        assertEquals(1, praises(me, "project", "2"));
        assertEquals(1, praises(me, "article", guide.pobj_id));
        like(feed, MAPS, maps);
        assertEquals(0, praises(me, "project", "2"));
    }

    @Test
    public void aCategoryOpensItsProjects() throws Exception {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_projects);
        View tab = shown(main).getView();
        AdapterView<?> grid = tab.findViewById(R.id.gv_search_type);
        // The grid is full once it shows as many entries as the categories table has rows.
        await("the categories", () -> grid.getCount() == server.store().table("categories").size());
        await("the service text", () -> "我想发起项目".equals(text(tab, R.id.tv_service_title)));
        for (int i = 0; i < grid.getCount(); i++) {
            // The matching category is clicked with both position and id set to i; a name that no
            // category matches starts nothing, and next() below finds no screen.
            if ("设计".equals(((SearchTypeModel) grid.getItemAtPosition(i)).st_name)) {
                grid.performItemClick(null, i, i);
            }
        }
        ProjectInfoAty category = next(main, ProjectInfoAty.class);
        ListView list = feed(category);
        await("the category's projects", () -> at(list, MAPS) >= 0);
        // The solar project belongs to another category, so the category's list must not contain
        // it.
        assertEquals(-1, at(list, SOLAR));
    }

    @Test
    public void searchProjectsByAKeywordThenOpenOne() throws Exception {
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_projects);
        click(main, R.id.ll_search_view);
        SearchResultAty search = next(main, SearchResultAty.class);
        ListView results = search.findViewById(R.id.lv_data);
        search("火星基地", search);
        await("no result", () -> search.findViewById(R.id.tv_ready_first) != null);
        // A keyword that matches nothing shows the tip rather than an empty list.
        assertEquals("暂无更多数据", text(search, R.id.tv_ready_first));
        search("太阳能", search);
        await("the result", () -> found(results).size() == 1);
        assertEquals(SOLAR, found(results).get(0));
        // A single result leaves the list with no footer.
        assertEquals(0, results.getFooterViewsCount());
        // Position 1 is the first result, one past a header row that found() skips.
        results.performItemClick(null, 1, 1);
        ProjectDetailAty detail = next(search, ProjectDetailAty.class);
        await("the detail", () -> SOLAR.equals(text(detail, R.id.tv_title)));
    }

    @Test
    public void openAProjectFromTheHomeFeed() throws Exception {
        MainAty main = start(MainAty.class, null);
        ListView feed = feed(main);
        await("the feed", () -> at(feed, BOOKS) >= 0);
        row(feed, at(feed, BOOKS)).findViewById(R.id.rl_pobj_detail).performClick();
        ProjectDetailAty detail = next(main, ProjectDetailAty.class);
        await("the detail", () -> BOOKS.equals(text(detail, R.id.tv_title)));
        assertEquals("2024-09-01 发布", text(detail, R.id.tv_publish_time));
        // htmlView is a private field, so it is read by reflection; getLastLoadData gives the HTML
        // that was handed to loadData.
        WebView content = ReflectionHelpers.getField(detail, "htmlView");
        assertTrue(Shadows.shadowOf(content).getLastLoadData().data.contains("<body><p>每筹到五千元，就多建一个图书角。</p></body>"));
    }

    @Test
    public void shareAProjectToAnOutsideApp() throws Exception {
        // Opened as search, notifications and my projects open it: with no type.
        ProjectDetailAty detail = start(ProjectDetailAty.class, new Intent().putExtra("pobj_id", "2"));
        await("the detail", () -> MAPS.equals(text(detail, R.id.tv_title)));
        int shares = server.store().where("shares", "pid", "2").size();
        click(detail, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(MAPS));
        // The link ends in type 1 even though the intent passed no type.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/id/2/type/1"));
        // The share counts only once the store holds exactly one more shares row for pid 2 than
        // before the click.
        await("the share reported", () -> server.store().where("shares", "pid", "2").size() == shares + 1);
    }

    @Test
    public void commentOnAProjectFromItsCard() throws Exception {
        login(newUser("pw2"), "pw2");
        MainAty main = start(MainAty.class, null);
        ListView feed = feed(main);
        await("the feed", () -> at(feed, SOLAR) >= 0);
        row(feed, at(feed, SOLAR)).findViewById(R.id.ll_discuss).performClick();
        DiscussAty discuss = next(main, DiscussAty.class);
        ListView list = discuss.findViewById(R.id.lv_data);
        await("the comments", () -> comment(list, "阴天也能充电吗？") >= 0);
        write(discuss, R.id.iv_discuss, "什么时候发货？");
        // A new comment goes to position 0, and the stored row carries the logged-in user's id.
        await("the new comment on top", () -> comment(list, "什么时候发货？") == 0);
        assertEquals(me().get("id"), server.store().table("comments").stream()
                .filter(c -> "什么时候发货？".equals(c.get("content"))).findFirst().get().get("uid"));
    }

    @Test
    public void replyInAThread() throws Exception {
        login(newUser("pw3"), "pw3");
        DiscussAty discuss = start(DiscussAty.class, new Intent().putExtra("pobj_id", "2").putExtra("pobj_type", "1"));
        ListView list = discuss.findViewById(R.id.lv_data);
        await("the comments", () -> comment(list, "十二张是哪些城市？") >= 0);
        // Tapping the comment row opens its thread, which lists that one comment with its replies
        // nested inside.
        row(list, comment(list, "十二张是哪些城市？")).performClick();
        ReplyAty reply = next(discuss, ReplyAty.class);
        ListView thread = reply.findViewById(R.id.lv_data);
        await("the thread", () -> thread.getCount() == 1);
        int replies = ((ListView) row(thread, 0).findViewById(R.id.lv_reply)).getCount();
        // Button 0 makes write() use the reply button of the thread's first row.
        write(reply, 0, "北京、上海、成都……");
        await("the reply in the thread", () -> ((ListView) row(thread, 0).findViewById(R.id.lv_reply)).getCount() == replies + 1);
        // Leaving the reply screen with RESULT_OK lets the comment list know a reply was added.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reply).getResultCode());
    }

    @Test
    public void reportAComment() throws Exception {
        login(newUser("pw4"), "pw4");
        DiscussAty discuss = start(DiscussAty.class, new Intent().putExtra("pobj_id", "1").putExtra("pobj_type", "1"));
        ListView list = discuss.findViewById(R.id.lv_data);
        await("the comments", () -> comment(list, "阴天也能充电吗？") >= 0);
        row(list, comment(list, "阴天也能充电吗？")).findViewById(R.id.iv_report).performClick();
        ReportAty report = next(discuss, ReportAty.class);
        assertEquals("发起人小林", text(report, R.id.tv_nickname));
        click(report, R.id.ll_fraud);
        // The explanation screen opens empty; its result is handed back to the report screen by
        // hand, since a finished screen's result is not delivered automatically here.
        click(report, R.id.rl_desc);
        ExplanationAty explain = next(report, ExplanationAty.class);
        assertEquals("", text(explain, R.id.et_explain_content));
        type(explain, R.id.et_explain_content, "冒充客服");
        click(explain, R.id.tv_submit);
        Shadows.shadowOf(report).receiveResult(explain.getIntent(), Shadows.shadowOf(explain).getResultCode(),
                Shadows.shadowOf(explain).getResultIntent());
        click(report, R.id.iv_submit);
        await("the report sent", report::isFinishing);
        assertEquals("举报成功", toast());
        Map<String, Object> sent = server.store().find("reports", "explain", "冒充客服");
        // The stored report points at comment 1 and records type 2 for the reason picked with
        // ll_fraud.
        assertEquals("1", sent.get("cid"));
        assertEquals("2", sent.get("type"));
    }

    // ---- rules ----

    @Test
    public void aCommentSentAfterLoadingMoreStartsTheListOver() throws Exception {
        login(newUser("pw7"), "pw7");
        // Twelve comments, copies of comment 3 placed on project 3 with a day from 10 to 21.
        // Newest first, days 21 down to 12 are ten rows, so day 12 can sit on page one while day
        // 10 needs a second page.
        for (int day = 10; day <= 21; day++) {
            Map<String, Object> c = new LinkedHashMap<>(server.store().find("comments", "id", "3"));
            c.put("pid", "3");
            c.put("content", "第" + day + "天");
            c.put("addtime", "2025-03-" + day + " 08:00");
            server.store().insert("comments", c);
        }
        DiscussAty discuss = start(DiscussAty.class, new Intent().putExtra("pobj_id", "3").putExtra("pobj_type", "1"));
        ListView list = discuss.findViewById(R.id.lv_data);
        await("page 1", () -> comment(list, "第12天") >= 0);
        discuss.onLoadMore(null);
        await("page 2", () -> comment(list, "第10天") >= 0);
        write(discuss, R.id.iv_discuss, "还缺哪些书？");
        await("the new comment on top", () -> comment(list, "还缺哪些书？") == 0);
        // After the send the list restarts at page one, so the day-10 comment from page two is
        // gone.
        assertEquals(-1, comment(list, "第10天"));
    }

    @Test
    public void aCategoryPagesTenProjectsAtATime() throws Exception {
        // Copying category 1 under a new name gives a category that holds only the twelve projects
        // added below.
        Map<String, Object> cate = new LinkedHashMap<>(server.store().find("categories", "id", "1"));
        cate.put("name", "数码");
        String cateId = (String) server.store().insert("categories", cate).get("id");
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> p = new LinkedHashMap<>(server.store().find("projects", "id", "1"));
            p.put("cateid", cateId);
            p.put("name", "数码项目" + i);
            p.put("starttime", "2020-01-" + (10 + i)); // older than the seeded ones
            server.store().insert("projects", p);
        }
        ProjectInfoAty category = start(ProjectInfoAty.class, new Intent().putExtra("category_id", cateId));
        // The category screen's only fragment is the project list itself.
        IndexFrament page = (IndexFrament) category.getSupportFragmentManager().getFragments().get(0);
        await("page 1", () -> projects(page.lv_data).size() == 10);
        // Newest start time first: i = 12 has the latest start, so it leads page one, and i = 1
        // ends page two at index 11.
        assertEquals("数码项目12", projects(page.lv_data).get(0));
        page.onLoadMore(null);
        await("page 2", () -> projects(page.lv_data).size() == 12);
        assertEquals("数码项目1", projects(page.lv_data).get(11));
        // A refresh after page two returns to exactly ten.
        page.onRefresh(null);
        await("page 1 again", () -> projects(page.lv_data).size() == 10);
    }

    @Test
    public void aLikeOnTheDetailScreenTogglesAndShows() throws Exception {
        login(newUser("pw5"), "pw5");
        String me = (String) me().get("id");
        ProjectDetailAty detail = start(ProjectDetailAty.class, new Intent().putExtra("pobj_id", "3"));
        await("the detail", () -> BOOKS.equals(text(detail, R.id.tv_title)));
        click(detail, R.id.tv_like);
        // The label changes on every tap, and the store gains or loses this user's praise row to
        // match.
        await("liked", () -> "已喜欢".equals(text(detail, R.id.tv_like_content)));
        assertEquals(1, praises(me, "project", "3"));
        click(detail, R.id.tv_like);
        await("unliked", () -> "取消喜欢".equals(text(detail, R.id.tv_like_content)));
        assertEquals(0, praises(me, "project", "3"));
    }

    @Test
    public void aGuestMustLogInBeforeLikingOrCommenting() throws Exception {
        MainAty main = start(MainAty.class, null);
        ListView feed = feed(main);
        await("the feed", () -> at(feed, SOLAR) >= 0);
        // The praises count is taken first so the test can show that neither attempt by a guest
        // adds a row.
        int likes = server.store().table("praises").size();
        row(feed, at(feed, SOLAR)).findViewById(R.id.ll_like).performClick();
        assertEquals("请先登录", toast());
        next(main, LoginAty.class);
        DiscussAty discuss = start(DiscussAty.class, new Intent().putExtra("pobj_id", "1").putExtra("pobj_type", "1"));
        click(discuss, R.id.iv_discuss);
        next(discuss, LoginAty.class);
        assertEquals(likes, server.store().table("praises").size());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        login(newUser("pw6"), "pw6");
        DiscussAty discuss = start(DiscussAty.class, new Intent().putExtra("pobj_id", "1").putExtra("pobj_type", "1"));
        await("the comments", () -> ((ListView) discuss.findViewById(R.id.lv_data)).getCount() > 0);
        int comments = server.store().table("comments").size();
        // A comment of spaces only is refused with a toast and adds no row.
        write(discuss, R.id.iv_discuss, "   ");
        assertEquals("请输入评论内容", toast());
        assertEquals(comments, server.store().table("comments").size());
    }

    @Test
    public void hotWordsFillAnEmptySearchHistoryAndATapSearchesTheFirst() throws Exception {
        // Fifty searches for the same keyword make it a hot word that fills the empty search
        // history.
        for (int i = 0; i < 50; i++) { // searched by many before
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("keyword", "图书角");
            server.store().insert("searches", s);
        }
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_projects);
        View tab = shown(main).getView();
        await("the hot words", () -> text(tab, R.id.tv_search_history).contains("图书角"));
        // Tapping the history text starts a search for the first hot word, which matches only the
        // books project.
        click(main, R.id.tv_search_history);
        SearchResultAty search = next(main, SearchResultAty.class);
        ListView results = search.findViewById(R.id.lv_data);
        await("the result", () -> found(results).size() == 1);
        assertEquals(BOOKS, found(results).get(0));
    }

    // ---- helpers ----

    private static Fragment shown(MainAty main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
    }

    private static ListView feed(Activity a) {
        return a.findViewById(R.id.lv_data);
    }

    /** The rendered row at a list position (headers count). */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the project or article named so in a feed, or -1. */
    private static int at(ListView feed, String name) {
        // getItemAtPosition counts headers too, so the index returned is a list position that can
        // be passed straight to row().
        for (int i = 0; i < feed.getCount(); i++) {
            Object item = feed.getItemAtPosition(i);
            if (item instanceof ProjectModel && name.equals(((ProjectModel) item).pobj_name)) {
                return i;
            }
        }
        return -1;
    }

    /** The first article in a feed, or null. */
    private static ProjectListModel<?> article(ListView feed) {
        for (int i = 0; i < feed.getCount(); i++) {
            Object item = feed.getItemAtPosition(i);
            // pobj_type "2" marks an article; project items are skipped.
            if (item instanceof ProjectListModel && "2".equals(((ProjectListModel<?>) item).pobj_type)) {
                return (ProjectListModel<?>) item;
            }
        }
        return null;
    }

    private static List<String> projects(ListView feed) {
        // Names are kept in list order, and items of other types, such as headers and articles,
        // are left out.
        return java.util.stream.IntStream.range(0, feed.getCount()).mapToObj(feed::getItemAtPosition)
                .filter(o -> o instanceof ProjectModel).map(o -> ((ProjectModel) o).pobj_name).collect(Collectors.toList());
    }

    private static List<String> found(ListView results) {
        return java.util.stream.IntStream.range(0, results.getCount()).mapToObj(results::getItemAtPosition)
                .filter(o -> o instanceof SearchResultModel).map(o -> ((SearchResultModel) o).pobj_name).collect(Collectors.toList());
    }

    /** The position of the comment with this text in a comment list, or -1. */
    private static int comment(ListView list, String content) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof DiscussModel && content.equals(((DiscussModel) item).discuss_content)) {
                return i;
            }
        }
        return -1;
    }

    private static int likes(ListView feed, String name) {
        // The like count is parsed from the card's text; a name not in the feed makes at() return
        // -1, which row() is then given.
        return Integer.parseInt(text(row(feed, at(feed, name)), R.id.tv_like_num));
    }

    /** Taps the heart of a card and waits for its count. */
    private static void like(ListView feed, String name, int expected) throws Exception {
        row(feed, at(feed, name)).findViewById(R.id.ll_like).performClick();
        await(name + " likes " + expected, () -> likes(feed, name) == expected);
    }

    /**
     * Opens the comment box (with the button of the screen, or the reply button of a thread's
     * first row when button is 0), writes text and sends it.
     */
    private static void write(Activity a, int button, String text) {
        // A non-zero id is clicked on the screen itself; 0 makes the method use the first thread
        // row's reply button instead.
        if (button != 0) {
            click(a, button);
        } else {
            ListView thread = a.findViewById(R.id.lv_data);
            row(thread, 0).findViewById(R.id.iv_replay).performClick();
        }
        // The box is whichever dialog opened last, so it must be opened by the click just above;
        // idle() then lets the send run before the method returns.
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.et_discuss_content)).setText(text);
        box.findViewById(R.id.tv_send).performClick();
        idle();
    }

    private static void search(String keyword, SearchResultAty search) {
        type(search, R.id.et_search_content, keyword);
        click(search, R.id.tv_search);
    }

    private static List<Map<String, Object>> about(String table, String kind, String pid) {
        // Rows are matched on pid and then on kind, so a project and an article with the same pid
        // are kept apart.
        return server.store().where(table, "pid", pid).stream().filter(r -> kind.equals(r.get("kind")))
                .collect(Collectors.toList());
    }

    private static int praises(String uid, String kind, String pid) {
        // The count narrows to int; for a given user, kind and pid, the likes tests expect 0 or 1.
        return (int) about("praises", kind, pid).stream().filter(r -> uid.equals(r.get("uid"))).count();
    }

    private static String text(Activity a, int id) {
        // Reads text from the whole window, so any view in the activity can be found by id.
        return text(a.getWindow().getDecorView(), id);
    }
}
