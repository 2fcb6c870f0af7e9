/*
 * Drives the information tab, the category picker, article search and the article detail screen
 * through Robolectric against the test server that AppTest exposes, then checks both the rendered
 * views and the rows that server stores. infoTab switches MainAty to the information tab and
 * returns its fragment, tabs and titles turn a TabLayout or ListView into plain strings, and
 * category pulls one page fragment out of the ViewPager's adapter. Each test first builds its
 * screen and only then waits on lists and tabs, because they fill in after the server replies.
 */
package com.talrevik.app;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.informationActivities.InfoCategoryAty;
import com.talrevik.app.activities.informationActivities.InformationDetailAty;
import com.talrevik.app.activities.informationActivities.SearchActiveResultAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.fragments.CateInfoDetailFragment;
import com.talrevik.app.fragments.InfomationFrament;
import com.talrevik.app.sharePreferences.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Read information by category, choose categories, search and read articles. */
public class InformationTest extends AppTest {

    /** MainAty's information tab. */
    private static InfomationFrament infoTab(MainAty main) {
        // The click has to come first: only once the radio button is checked does fl_tab_content
        // hold the information fragment, so looking it up earlier would return whichever tab was
        // showing.
        click(main, R.id.rb_friends);
        return (InfomationFrament) main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
    }

    private static List<String> tabs(InfomationFrament info) {
        // getView is non-null only after the fragment has a view, so this relies on infoTab having
        // shown it. String.valueOf turns a tab with null text into "null" instead of throwing.
        TabLayout tb = info.getView().findViewById(R.id.tb_item);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < tb.getTabCount(); i++) {
            tabs.add(String.valueOf(tb.getTabAt(i).getText()));
        }
        return tabs;
    }

    private static void awaitTabs(final InfomationFrament info, final String... expected) throws Exception {
        // The lists are compared element by element, so the same titles in a different order keep
        // the wait going.
        await("tabs " + Arrays.toString(expected), () -> tabs(info).equals(Arrays.asList(expected)));
    }

    /** The titles a list shows, rendered through its adapter. */
    private static List<String> titles(ListView lv) {
        List<String> titles = new ArrayList<>();
        // The adapter's count includes footer rows, so they are taken off the upper bound, and
        // header rows are skipped by starting at getHeaderViewsCount. Example: one header, ten
        // articles and one footer give a count of 12 and rows of 11, so i runs from 1 to 10 and
        // yields ten titles.
        int rows = lv.getAdapter().getCount() - lv.getFooterViewsCount();
        for (int i = lv.getHeaderViewsCount(); i < rows; i++) {
            // A null convertView makes the adapter inflate a fresh row, so the title is what that
            // position renders right now.
            titles.add(text(lv.getAdapter().getView(i, null, lv), R.id.tv_info_title));
        }
        return titles;
    }

    private static CateInfoDetailFragment category(InfomationFrament info, int tab) {
        ViewPager vp = info.getView().findViewById(R.id.vp_page);
        // tab counts from 0; index 0 is the first tab.
        return (CateInfoDetailFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
    }

    private static MainAty main() {
        // Stores a use count of 1 before MainAty starts, so the start sees a non-zero count rather
        // than a first run.
        SPUtils.saveUseAppCount(RuntimeEnvironment.getApplication(), 1);
        return start(MainAty.class, null);
    }

    /** Types a keyword into the search screen's box and taps search. */
    private static void search(SearchActiveResultAty search, String keyword) {
        type(search, R.id.et_search_content, keyword);
        search.findViewById(R.id.tv_search).performClick();
    }

    /** Waits for the search screen's empty tip to say tip. */
    private static void awaitTip(final SearchActiveResultAty search, final String tip) throws Exception {
        // The null check comes first because tv_ready_first exists in the hierarchy only once the
        // screen shows its empty state.
        await("tip " + tip, () -> search.findViewById(R.id.tv_ready_first) != null
                && tip.equals(text(search.getWindow().getDecorView(), R.id.tv_ready_first)));
    }

    @Test
    public void readACategoryPageByPage() throws Exception {
        MainAty main = main();
        InfomationFrament info = infoTab(main);
        // A user who has chosen no categories gets these three tabs; index 1 below is the second
        // of them.
        awaitTabs(info, "推荐", "行业动态", "众筹指南");
        CateInfoDetailFragment industry = category(info, 1);
        final ListView lv = industry.getView().findViewById(R.id.lv_data);
        // Page one holds ten titles. onLoadMore is then called directly with the tab's refresh
        // layout, and the category behind this tab has one more article, which lands at index 10.
        await("page 1", () -> titles(lv).size() == 10);
        assertEquals("今年最受欢迎的众筹品类", titles(lv).get(0));
        industry.onLoadMore((PullToRefreshLayout) industry.getView().findViewById(R.id.pull_refresh_view));
        await("page 2", () -> titles(lv).size() == 11);
        assertEquals("年度众筹数据回顾", titles(lv).get(10));
        // A null view is enough for performItemClick to reach the item listener. The started
        // intent is only recorded on MainAty's shadow, so its extras can be checked without
        // launching the screen.
        lv.performItemClick(null, 10, 0);
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("pobj_id"));
        assertEquals("2", detail.getStringExtra("pobj_type"));
    }

    @Test
    public void chooseCategoriesAndTheTabsChange() throws Exception {
        // The picker needs a signed-in user; the last test shows that a guest is sent to LoginAty
        // instead.
        String phone = newUser("pw1234");
        login(phone, "pw1234");
        MainAty main = main();
        InfomationFrament info = infoTab(main);
        awaitTabs(info, "推荐", "行业动态", "众筹指南");
        info.getView().findViewById(R.id.iv_add_cate).performClick();
        // idle() runs between the click and next(), which looks for the activity the click
        // started.
        idle();
        final InfoCategoryAty cates = next(main, InfoCategoryAty.class);
        final GridView grid = cates.findViewById(R.id.gv_cate);
        await("categories", () -> grid.getAdapter().getCount() == 3);
        // Each row is built fresh through the adapter and its checkbox clicked, toggling the first
        // and third of the three categories offered, so the saved choice differs from the one the
        // picker opened with.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.cb_single_cate).performClick();
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.cb_single_cate).performClick();
        click(cates, R.id.iv_back);
        await("saved", cates::isFinishing);
        // A finished activity's result is not delivered to its caller automatically here, so the
        // test passes the picker's result code back to MainAty before waiting for the tabs to
        // change.
        Shadows.shadowOf(main).receiveResult(cates.getIntent(), Shadows.shadowOf(cates).getResultCode(), null);
        awaitTabs(info, "推荐", "众筹指南", "项目故事");
        // The pages behind the tabs are the new categories' pages.
        ViewPager vp = info.getView().findViewById(R.id.vp_page);
        // The ids line up, tab index by tab index, with the three titles awaited above.
        String[] cateIds = {"0", "2", "3"};
        for (int tab = 0; tab < cateIds.length; tab++) {
            // FragmentPagerAdapter tags each page it attaches "android:switcher:<pager
            // id>:<position>", so this lookup finds the pages actually added, unlike category(),
            // which goes through getItem.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + tab);
            assertTrue(page.isAdded());
            assertEquals(cateIds[tab], page.getArguments().getString("cate_id"));
        }
    }

    @Test
    public void searchFindsTwoArticlesAndOpensOne() throws Exception {
        MainAty main = main();
        infoTab(main).getView().findViewById(R.id.ll_search_view).performClick();
        SearchActiveResultAty search = next(main, SearchActiveResultAty.class);
        final ListView lv = search.findViewById(R.id.lv_data);
        search(search, "图书角");
        // Results come from the server, so the test waits for any title before comparing the whole
        // list.
        await("results", () -> !titles(lv).isEmpty());
        assertEquals(Arrays.asList("第二批图书角落成", "图书角背后的故事"), titles(lv));
        // Position 2 is clicked to open the second result, which is the title checked on the
        // detail screen.
        lv.performItemClick(null, 2, 0);
        final InformationDetailAty detail = next(search, InformationDetailAty.class);
        assertEquals("图书角背后的故事", text(detail.getWindow().getDecorView(), R.id.tv_title));
        final ViewGroup page = detail.findViewById(R.id.fl_info_detail);
        await("the page", () -> page.getChildCount() > 0);
        // The WebView is reached as the first child of the first child of fl_info_detail; a
        // different nesting would throw a ClassCastException here.
        WebView web = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The prefix fixes the route and the article id (3) but allows any token value after it.
        assertTrue(url, url.startsWith(server.host() + "index.php?g=Wap&m=Articlede&a=article_detail&id=3&token="));
        // The "\A" delimiter makes Scanner return the whole stream as one token, so the page is
        // fetched from the test server the same way the WebView would load it.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<p>一位老师和十个图书角。</p>"));

        // Shared, it is reported to the server as an article.
        click(detail, R.id.iv_share);
        // The share is counted only when the server stores a shares row for pid 3 with kind
        // "article", the same id the URL above carries.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        await("the share reported", () -> server.store().where("shares", "pid", "3").stream()
                .anyMatch(s -> "article".equals(s.get("kind"))));
    }

    /** A search that finds nothing shows the empty tip; an empty box shows the server's refusal. */
    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        SearchActiveResultAty search = start(SearchActiveResultAty.class, null);
        // A single space stands for the empty box here.
        search(search, " ");
        awaitTip(search, "请输入搜索内容");
        search(search, "火星");
        // The tip is read from the string resource rather than a literal, so the check follows
        // whatever none_tips holds.
        awaitTip(search, search.getString(R.string.none_tips));
        assertTrue(titles((ListView) search.findViewById(R.id.lv_data)).isEmpty());
    }

    /** The first tab lists every category's articles, newest first; a refresh after page 2 shows page 1 again. */
    @Test
    public void theFirstTabListsEveryArticleAndRefreshStartsOver() throws Exception {
        InfomationFrament info = infoTab(main());
        awaitTabs(info, "推荐", "行业动态", "众筹指南");
        CateInfoDetailFragment all = category(info, 0);
        final ListView lv = all.getView().findViewById(R.id.lv_data);
        PullToRefreshLayout pull = all.getView().findViewById(R.id.pull_refresh_view);
        await("page 1", () -> titles(lv).size() == 10);
        assertEquals("第二批图书角落成", titles(lv).get(0));
        all.onLoadMore(pull);
        // The first tab's total depends on every category's articles, so page two is only required
        // to exceed ten rather than to hit an exact count.
        await("page 2", () -> titles(lv).size() > 10);
        // After page two, a refresh must bring the list back to exactly ten, proving it restarts
        // from page one instead of appending.
        all.onRefresh(pull);
        await("page 1 again", () -> titles(lv).size() == 10);
    }

    /** Leaving the categories untouched saves nothing; a guest's "+" asks to log in, then shows the user's tabs. */
    @Test
    public void categoriesNeedALoginAndAnUntouchedChoiceIsNotSent() throws Exception {
        String phone = newUser("pw1234");
        MainAty main = main();
        InfomationFrament info = infoTab(main);
        awaitTabs(info, "推荐", "行业动态", "众筹指南");
        info.getView().findViewById(R.id.iv_add_cate).performClick();
        idle();
        final LoginAty login = next(main, LoginAty.class);
        type(login, R.id.et_tel_email, phone);
        type(login, R.id.et_pwd, "pw1234");
        click(login, R.id.tv_login);
        // The choice row is inserted only after the login has finished and before the result is
        // delivered, so the reload that follows reads categories 2 and 3 for this user.
        await("login", login::isFinishing);
        Map<String, Object> choice = new LinkedHashMap<>();
        choice.put("uid", me().get("id"));
        // The ids are stored as one comma-separated string.
        choice.put("article_type", "2,3");
        server.store().insert("article_choices", choice);
        Shadows.shadowOf(main).receiveResult(login.getIntent(), Shadows.shadowOf(login).getResultCode(), null);
        awaitTabs(info, "推荐", "众筹指南", "项目故事");
        // assertSame proves the tabs were rebuilt inside the same fragment instance rather than by
        // replacing the tab.
        assertSame(info, main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content));

        info.getView().findViewById(R.id.iv_add_cate).performClick();
        idle();
        final InfoCategoryAty cates = next(main, InfoCategoryAty.class);
        final GridView grid = cates.findViewById(R.id.gv_cate);
        await("categories", () -> grid.getAdapter().getCount() == 3);
        // No checkbox is touched, so back finishes the picker at once with RESULT_CANCELED, and it
        // is checked without waiting.
        click(cates, R.id.iv_back);
        assertTrue(cates.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(cates).getResultCode());
    }
}
