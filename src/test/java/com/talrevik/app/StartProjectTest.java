/*
 * Drives one crowdfunding launch end to end against the test server, with no picture or detail
 * screen running on its own. A new user logs in, opens the started tab of My projects and taps the
 * empty state to reach the launch form. The test fills the form's story, returns, promoter and
 * account fragments, and submits once without a title and once with one. It then checks what the
 * server stored and that the success screen leads back to a list holding the new project. The
 * steps must run in this order, because each screen is taken from the activity the step before
 * started.
 */
package com.talrevik.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.userCenterActivities.HistoryDetailAddAty;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.StartCrowdFundingAty;
import com.talrevik.app.activities.userCenterActivities.StartCrowdFundingSuccessAty;
import com.talrevik.app.fragments.CrowdFundingForAccountFragment;
import com.talrevik.app.fragments.CrowdFundingForHistoryFragment;
import com.talrevik.app.fragments.CrowdFundingForPromoterFragment;
import com.talrevik.app.fragments.CrowdFundingForReturnsFragment;
import com.talrevik.app.fragments.MyStartProjectFragment;
import com.talrevik.app.model.MyProjectsModel;
import com.talrevik.app.utils.ImgPickerUtils;
import com.zalreza.selector.widget.views.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start a crowdfunding project from My projects' started tab. */
public class StartProjectTest extends AppTest {

    @Test
    public void startAProjectAndFindItInMyStartedProjects() throws Exception {
        String phone = newUser("pw1234");
        login(phone, "pw1234");
        // The user's id is read once after login and is later the key for querying the server's
        // projects table.
        final String uid = (String) me().get("id");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_personal);
        click(main, R.id.rl_my_start);
        MyProjectsAty projects = next(main, MyProjectsAty.class);
        final ListView started = fragment(projects, MyStartProjectFragment.class).getView().findViewById(R.id.lv_data);
        await("the empty state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty state is a list header, so a header count above zero means the list
                // loaded with no projects.
                return started.getHeaderViewsCount() > 0;
            }
        });
        // Position 0 of a list with headers is its first header, so this reaches the empty state's
        // button, which opens the launch form.
        started.getAdapter().getView(0, null, started).findViewById(R.id.tv_web_mob).performClick();
        final StartCrowdFundingAty form = next(projects, StartCrowdFundingAty.class);

        type(form, R.id.et_price, "5000");
        click(form, R.id.ll_province);
        // Province index 2 and city index 1 are the picks that the stored province and city must
        // later match.
        wheel(R.id.wv_address_province).setCurrentItem(2);
        click(form, R.id.ll_city);
        wheel(R.id.wv_address_city).setCurrentItem(1);
        // The confirm button sits in the latest popup, which is the one the city row just opened.
        popupClick(R.id.btn_confirm);

        final CrowdFundingForHistoryFragment story = fragment(form, CrowdFundingForHistoryFragment.class);
        View storyView = story.getView();
        type(storyView, R.id.et_desc, "Hand-bound notebooks");
        storyView.findViewById(R.id.ll_upload_img).performClick();
        // The upload tap started the picker, and pick answers it with one generated image.
        pick(form, image("cover"));
        // Wait for the cover's upload as a person would: the presenter keeps one upload type for every upload.
        await("the cover uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored project's pic is later compared with this same tag, so waiting on it
                // also fixes the value the server must hold.
                return String.valueOf(story.iv_intro_logo.getTag()).startsWith("http:");
            }
        });
        storyView.findViewById(R.id.rl_story_detail).performClick();
        // Robolectric records the started activity without running it. The detail screen is
        // therefore built from the recorded intent, and its result is handed back to the form by
        // hand.
        Intent storyRequest = shadowOf(form).getNextStartedActivity();
        HistoryDetailAddAty detail = start(HistoryDetailAddAty.class, storyRequest);
        click(detail, R.id.ll_add_pic);
        pick(detail, image("story1"), image("story2"));
        click(detail, R.id.tv_finish);
        shadowOf(form).receiveResult(storyRequest, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await("the story pictures uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The two picked story pictures are expected to leave exactly two
                // newline-separated lines in info. The stored info is checked the same way.
                return story.info.split("\n").length == 2;
            }
        });
        storyView.findViewById(R.id.rl_class).performClick();
        // Category index 1 must come back as cateid "2". Day index 29 on the next wheel must come
        // back as cycle "30天".
        wheel(R.id.wv_slt_single).setCurrentItem(1);
        popupClick(R.id.btn_confirm);
        storyView.findViewById(R.id.rl_days).performClick();
        wheel(R.id.wv_slt_single).setCurrentItem(29);
        popupClick(R.id.btn_confirm);

        View returns = fragment(form, CrowdFundingForReturnsFragment.class).getView();
        ListView rows = returns.findViewById(R.id.clv_returns);
        // A saved return deleted hands its row view to the next, unsaved one: open and empty.
        addReturn(rows.getChildAt(0), "Postcard", "5");
        returns.findViewById(R.id.ll_add_returns).performClick();
        idle();
        rows.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        idle();
        // The footer is subtracted so that only return rows are counted.
        assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.et_returns_name).isEnabled());
        assertEquals("", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.et_returns_name)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rl_save).getVisibility());
        // The reopened row is saved as the first return, and the row added next becomes the
        // second. The server must keep that order, with "Notebook" at index 1.
        addReturn(rows.getChildAt(0), "Thanks", "10");
        returns.findViewById(R.id.ll_add_returns).performClick();
        idle();
        addReturn(rows.getChildAt(1), "Notebook", "99");
        View promoter = fragment(form, CrowdFundingForPromoterFragment.class).getView();
        type(promoter, R.id.et_name, "Lin Mu");
        type(promoter, R.id.et_phone, "13800001111");
        type(promoter, R.id.et_idcard, "110101199001011234");
        type(promoter, R.id.et_address, "1 Main St");
        View account = fragment(form, CrowdFundingForAccountFragment.class).getView();
        type(account, R.id.et_bank_name, "ICBC");
        type(account, R.id.et_bank_branch, "Baoding branch");
        type(account, R.id.et_name, "Lin Mu");
        type(account, R.id.et_card_no, "6222000011112222");

        // A missing title shakes its row and sends nothing.
        form.findViewById(R.id.tv_submit).performClick();
        // The shake is seen as an animation set on the title row right after the tap.
        assertNotNull(form.findViewById(R.id.rl_title).getAnimation());
        idle();
        // No started activity and no stored project together show that nothing was sent.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertTrue(server.store().where("projects", "uid", uid).isEmpty());

        type(form, R.id.et_title, "Notebook workshop");
        click(form, R.id.tv_submit);
        await("the success screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The success screen being started is the sign that the submission finished.
                return shadowOf(form).peekNextStartedActivity() != null;
            }
        });
        List<Map<String, Object>> mine = server.store().where("projects", "uid", uid);
        assertEquals(1, mine.size());
        Map<String, Object> project = mine.get(0);
        assertEquals("Notebook workshop", project.get("name"));
        // A freshly launched project is expected with state "0".
        assertEquals("0", project.get("state"));
        assertEquals("河北", project.get("province"));
        assertEquals("保定", project.get("city"));
        assertEquals("5000", project.get("total_price"));
        assertEquals("2", project.get("cateid"));
        assertEquals("30天", project.get("cycle"));
        assertEquals(story.iv_intro_logo.getTag(), project.get("pic"));
        assertEquals(2, ((String) project.get("info")).split("\n").length);
        List<Map<String, Object>> stored = server.store().where("returns", "pid", (String) project.get("id"));
        assertEquals(2, stored.size());
        assertEquals("Notebook", stored.get(1).get("name"));
        // Only the account's card number is checked; the other typed fields are not compared with
        // the store.
        assertEquals("6222000011112222", server.store().find("project_accounts", "pid", (String) project.get("id")).get("bank_card"));

        StartCrowdFundingSuccessAty success = next(form, StartCrowdFundingSuccessAty.class);
        click(success, R.id.tv_scan);
        // Tapping scan must finish the form, so going back does not return to it.
        assertTrue(form.isFinishing());
        MyProjectsAty listed = next(success, MyProjectsAty.class);
        final ListView list = fragment(listed, MyStartProjectFragment.class).getView().findViewById(R.id.lv_data);
        await("the new project listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A header count of 0 means the empty state was removed, and the single row must
                // be the new project.
                return list.getHeaderViewsCount() == 0 && list.getAdapter().getCount() == 1
                        && "Notebook workshop".equals(((MyProjectsModel) list.getAdapter().getItem(0)).pobj_name);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }

    /**
     * The app shadow keeps the popup window shown most recently. wheel and popupClick therefore
     * act on whichever popup the last click opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static WheelView wheel(int id) {
        return (WheelView) popup().getContentView().findViewById(id);
    }

    private static void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Fills and saves one return row. */
    private static void addReturn(View row, String name, String price) {
        // Every field of a return row is set before its save button is tapped, and the description
        // is derived from the name.
        type(row, R.id.et_returns_price, price);
        type(row, R.id.et_returns_name, name);
        type(row, R.id.et_desc, name + " for you");
        type(row, R.id.et_umpires, "100");
        type(row, R.id.et_returns_time, "30 days after success");
        row.findViewById(R.id.rl_save).performClick();
    }

    /** A small picture file, as a gallery would give one. */
    private static File image(String name) throws Exception {
        // The image is a blank 40×40 RGB PNG written to a temp file, so it has a real path the app
        // can upload.
        File file = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the picture picker the screen opened with the given files, as the picker returns them. */
    private static void pick(Activity from, File... files) {
        // Takes the activity the screen started last, checks that it is the picker, and returns
        // RESULT_OK. The result carries the files' absolute paths under "select_result".
        Intent request = shadowOf(from).getNextStartedActivity();
        assertEquals(ImgPickerUtils.PickerAty.class.getName(), request.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }
}
