/*
 * Runs the app's launch path and prints the simple class name of each screen it reaches. The first
 * test starts from a fresh state. The welcome screen finishes itself and opens a five-page guide,
 * and entering from the guide records one use before main opens. The second test saves a use count
 * of 1, so the welcome screen goes to main once five seconds of the main looper pass. It also
 * checks that back must be pressed twice to quit. Both tests end in showTabs, which checks the tab
 * order, the home feed, the categories grid and the guest redirect to login.
 */
package com.talrevik.app;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.talrevik.app.activities.GuideActivity;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.WelcomeAty;
import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.model.ProjectModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.sharePreferences.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the README's start command runs this, printing each screen the app reaches. */
public class StartTest extends AppTest {

    /**
     * Prints the screen and returns it unchanged, so it can wrap any start or next call.
     */
    private static <T> T shown(T screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        return screen;
    }

    @Test
    public void firstLaunchShowsTheGuideThenMain() throws Exception {
        WelcomeAty welcome = shown(start(WelcomeAty.class, null));
        assertTrue(welcome.isFinishing());
        GuideActivity guide = shown(next(welcome, GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // The enter button starts hidden, and the test moves to the last page, index 4, before
        // tapping it.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_come_app).getVisibility());
        pager.setCurrentItem(4);
        click(guide, R.id.tv_come_app);
        // Entering from the guide must leave the use count at 1.
        assertEquals(1, SPUtils.getUseAppCount(guide));
        MainAty main = shown(next(guide, MainAty.class));
        showTabs(main);
    }

    @Test
    public void laterLaunchCountsDownToMain() throws Exception {
        SPUtils.saveUseAppCount(RuntimeEnvironment.getApplication(), 1);
        WelcomeAty welcome = shown(start(WelcomeAty.class, null));
        // Runs the main-looper tasks posted within the next five seconds, so the delayed move to
        // main happens.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        MainAty main = shown(next(welcome, MainAty.class));
        showTabs(main);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows this toast and leaves main running; the second finishes
        // it.
        assertEquals("Press back again to quit Talrevik", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * The four tabs: home (shown first; tapping it again only scrolls its list to the top) shows the
     * seeded projects from the server, projects its categories, information its fragment; "me" asks
     * a guest to log in.
     */
    private void showTabs(MainAty main) throws Exception {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.rb_index).getParent();
        int[] order = {R.id.rb_index, R.id.rb_projects, R.id.rb_friends, R.id.rb_personal};
        for (int i = 0; i < order.length; i++) {
            // The four tab buttons share one parent, and their child order must be home, projects,
            // information, me.
            assertEquals(order[i], bar.getChildAt(i).getId());
        }
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
        System.out.println("  tab: " + home.getClass().getSimpleName());
        assertTrue(home.isVisible());
        AdapterView<?> feed = home.getView().findViewById(R.id.lv_data);
        Set<Object> seeded = new HashSet<>();
        // Only the first three seeded projects are required. The wait removes each name it finds
        // and succeeds once none remain, skipping items that are not ProjectModel.
        for (Map<String, Object> p : server.store().table("projects").subList(0, 3)) {
            seeded.add(p.get("name"));
        }
        await("the seeded projects on the home feed", () -> {
            for (int i = 0; i < feed.getCount(); i++) {
                if (feed.getItemAtPosition(i) instanceof ProjectModel) {
                    seeded.remove(((ProjectModel) feed.getItemAtPosition(i)).pobj_name);
                }
            }
            return seeded.isEmpty();
        });
        int[] tabs = {R.id.rb_projects, R.id.rb_friends};
        for (int tab : tabs) {
            click(main, tab);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
            System.out.println("  tab: " + shown.getClass().getSimpleName());
            assertTrue(shown.isVisible());
            // Only the projects tab is checked in depth: its grid must hold every category row,
            // with the first name matching.
            if (tab == R.id.rb_projects) {
                AdapterView<?> grid = shown.getView().findViewById(R.id.gv_search_type);
                List<Map<String, Object>> categories = server.store().table("categories");
                await("the categories", () -> grid.getCount() == categories.size());
                assertEquals(categories.get(0).get("name"), ((SearchTypeModel) grid.getItemAtPosition(0)).st_name);
            }
        }
        click(main, R.id.rb_personal);
        // A guest tapping the me tab is sent to the login screen rather than shown a fragment.
        shown(next(main, LoginAty.class));
    }
}
