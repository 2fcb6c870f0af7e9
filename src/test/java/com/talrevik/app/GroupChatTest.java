/*
 * Tests project fan groups end to end: joining from a project's detail screen, group settings,
 * notices, members, blacklisting, invitations, quitting, reports and the message screens. Fixtures
 * come from newUser and group(), which write a group both into the server's groups and
 * group_members tables and into the chat service through EMClient, using the phone as the chat id.
 * Each test logs in through the login screen, opens screens with chatIntent's extras or through
 * next(), polls with await until the server has answered, and then checks store rows, the chat
 * service's state and the views. Group ids built from nanoTime and fresh users keep tests apart on
 * the shared server; member() counts a blocked row as no membership.
 */
package com.talrevik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.talrevik.app.activities.MainAty;
import com.talrevik.app.activities.detailActivities.ProjectDetailAty;
import com.talrevik.app.activities.detailActivities.ReportAty;
import com.talrevik.app.activities.userCenterActivities.MyGroupAty;
import com.talrevik.app.activities.userCenterActivities.MyMsgAty;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.SystemNotificationAty;
import com.talrevik.app.chat.activities.AnnounceAndUpdateAty;
import com.talrevik.app.chat.activities.ChatAty;
import com.talrevik.app.chat.activities.GroupAnnoUpdIntroDetailAty;
import com.talrevik.app.chat.activities.GroupMembersAty;
import com.talrevik.app.chat.activities.GroupSettingAty;
import com.talrevik.app.chat.activities.InviteMemberAty;
import com.talrevik.app.chat.activities.MasterEditAty;
import com.talrevik.app.chat.fragment.AnnounceFragment;
import com.talrevik.app.fragments.MemberStartProjectRecyclerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project fan groups, their chat, settings, notices and members; messages. */
public class GroupChatTest extends AppTest {

    /**
     * One password serves every account these tests create.
     */
    private static final String PW = "pw1234";

    // ---- jobs ----

    @Test
    public void joinAProjectsGroupFromItsDetailChatAndAnotherMemberSeesItUnread() throws Exception {
        // The other user joins first and closes his chat, so he is already a member when this user
        // posts.
        String other = newUser(PW), me = newUser(PW);
        chatFromDetail(other, "1").finish();
        ChatAty chat = chatFromDetail(me, "1");
        // Opening the chat from the detail screen is what made this user a member of group "1".
        assertTrue(member("1", me));
        await("the latest notice", () -> text(chat, R.id.tv_announce).contains("样品已完成户外测试。"));
        type(chat, R.id.et_sendmessage, "Hello fans");
        click(chat, R.id.btn_send);
        // No wait is needed: the sent message is expected in the chat's message list right after
        // the click's idle.
        assertEquals("Hello fans", text(lastRow(chat), R.id.tv_chatcontent));
        // Logging in as the other member, the main screen must show the unread indicator for the
        // message just posted.
        login(other, PW);
        MainAty main = start(MainAty.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_read_msg).getVisibility());
    }

    @Test
    public void groupSettingsShowTheGroupMuteItAndClearTheHistory() throws Exception {
        String owner = newUser(PW), me = newUser(PW);
        Map<String, Object> g = group(owner, me);
        login(me, PW);
        ChatAty chat = start(ChatAty.class, chatIntent(g));
        type(chat, R.id.et_sendmessage, "hi");
        click(chat, R.id.btn_send);
        click(chat, R.id.tv_chat_setting);
        GroupSettingAty settings = next(chat, GroupSettingAty.class);
        // The count label waits for this owner and one member, two in all.
        await("the group", () -> text(settings, R.id.tv_group_num).equals("2人"));
        assertEquals(g.get("name"), text(settings, R.id.tv_group_name));
        // me is a plain member, not the owner, and the owner's editing block stays hidden for him.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_master_layout).getVisibility());
        click(settings, R.id.cb_msg_dont_disturb);
        // The do-not-disturb box must make the chat service block the group's messages.
        await("muted", () -> chatGroup(g).isMsgBlocked());
        click(settings, R.id.rl_clear_record);
        // Clearing the record asks for confirmation first, and the messages are gone only after
        // OK.
        ok();
        assertTrue(conversation(g).getAllMessages().isEmpty());
    }

    @Test
    public void ownerRenamesTheGroupAndChangesItsAvatar() throws Exception {
        String owner = newUser(PW);
        Map<String, Object> g = group(owner);
        login(owner, PW);
        GroupSettingAty settings = settings(g);
        click(settings, R.id.rl_edit_group_name);
        MasterEditAty edit = next(settings, MasterEditAty.class);
        type(edit, R.id.et_content, "Night riders");
        click(edit, R.id.iv_finish);
        await("saved", edit::isFinishing);
        // Robolectric does not pass a result from one built activity to another, so edit's result
        // code is handed to the settings screen here.
        shadowOf(settings).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        await("the new name", () -> text(settings, R.id.tv_group_name).equals("Night riders"));
        click(settings, R.id.civ_head);
        // Tapping the avatar opened a picture picker; pick answers it with a freshly written PNG.
        pick(settings, image());
        await("the avatar", () -> toast().equals("群组头像更新成功"));
        // g is the map given to the store's insert, so the test reads the uploaded path from it.
        assertTrue(((String) g.get("portrait")).contains("/files/upload_"));
    }

    @Test
    public void ownerPostsAnAnnouncementReadsItAndDeletesIt() throws Exception {
        String owner = newUser(PW);
        Map<String, Object> g = group(owner);
        login(owner, PW);
        GroupSettingAty settings = settings(g);
        click(settings, R.id.rl_edit_group_anno);
        MasterEditAty edit = next(settings, MasterEditAty.class);
        // With no content typed, the finish tap is refused with a toast, and no notice reaches the
        // store.
        click(edit, R.id.iv_finish);
        assertEquals("请完善内容", toast());
        assertTrue(notices(g).isEmpty());
        type(edit, R.id.et_content, "Meet on Friday");
        click(edit, R.id.iv_finish);
        await("posted", edit::isFinishing);
        assertEquals(1, notices(g).size());
        click(settings, R.id.rl_announce);
        AnnounceAndUpdateAty tabs = next(settings, AnnounceAndUpdateAty.class);
        ListView list = (ListView) fragment(tabs, AnnounceFragment.class).getView().findViewById(R.id.lv_data);
        // The item must be non-null as well as counted before the test taps it.
        await("the announcement", () -> list.getAdapter().getCount() == 1 && list.getAdapter().getItem(0) != null);
        // A null view is enough here; the list's item-click handling opens the notice at position
        // 0.
        list.performItemClick(null, 0, 0);
        GroupAnnoUpdIntroDetailAty detail = next(tabs, GroupAnnoUpdIntroDetailAty.class);
        assertEquals("Meet on Friday", text(detail, R.id.tv_content));
        click(detail, R.id.iv_delete);
        // Deletion is confirmed in a dialog, and the detail screen closes once the server has
        // removed the row.
        ok();
        await("deleted", detail::isFinishing);
        assertTrue(notices(g).isEmpty());
    }

    @Test
    public void ownerFindsAMemberAndBlacklistsHim() throws Exception {
        String owner = newUser(PW), a = newUser(PW), b = newUser(PW);
        Map<String, Object> g = group(owner, a, b);
        login(owner, PW);
        GroupSettingAty settings = settings(g);
        click(settings, R.id.rl_member);
        GroupMembersAty members = next(settings, GroupMembersAty.class);
        ExpandableListView list = members.findViewById(R.id.lv_data);
        // Two sections are expected: section 0 holds the owner, section 1 holds the members a and
        // b.
        await("the members", () -> list.getExpandableListAdapter().getGroupCount() == 2
                && list.getExpandableListAdapter().getChildrenCount(1) == 2);
        assertEquals(nick(owner), ((TextView) child(list, 0, 0).findViewById(R.id.tv_child_name)).getText().toString());
        // The search filters both sections: the owner section empties and only b stays among the
        // members.
        type(members, R.id.et_search_content, nick(b));
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));
        // Tapping b's row asks for confirmation, and OK blacklists him.
        child(list, 1, 0).findViewById(R.id.holder).performClick();
        ok();
        await("blacklisted", () -> toast().equals("已成功列入黑名单"));
        // b counts as out both in the store and in the chat service, while a stays in.
        assertFalse(member((String) g.get("id"), b));
        assertTrue(member((String) g.get("id"), a));
        assertFalse(chatGroup(g).getMembers().contains(b));
    }

    @Test
    public void ownerInvitesAUserHeFinds() throws Exception {
        String owner = newUser(PW), guest = newUser(PW);
        Map<String, Object> g = group(owner);
        login(owner, PW);
        // The members screen is opened directly with the chat's extras instead of through the
        // settings.
        GroupMembersAty members = start(GroupMembersAty.class, chatIntent(g));
        click(members, R.id.iv_invite);
        InviteMemberAty invite = next(members, InviteMemberAty.class);
        // The search term is the guest's phone.
        type(invite, R.id.et_search_content, guest);
        click(invite, R.id.tv_search);
        ListView list = invite.findViewById(R.id.lv_data);
        await("found", () -> list.getAdapter().getCount() > 1);
        // Position 1 exists only once the count is above 1, which the wait ensured.
        list.performItemClick(null, 1, 0);
        ok();
        await("invited", () -> toast().equals("邀请成功"));
        assertTrue(member((String) g.get("id"), guest));
        assertTrue(chatGroup(g).getMembers().contains(guest));
    }

    @Test
    public void aMemberQuitsTheGroup() throws Exception {
        String owner = newUser(PW), me = newUser(PW);
        Map<String, Object> g = group(owner, me);
        login(me, PW);
        GroupSettingAty settings = settings(g);
        // The quit button is shown to a member.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_out_group).getVisibility());
        click(settings, R.id.tv_out_group);
        ok();
        await("quit", settings::isFinishing);
        assertFalse(member((String) g.get("id"), me));
        // After quitting, the chat service no longer knows the group on this device.
        assertNull(EMClient.getInstance().groupManager().getGroup((String) g.get("groupid")));
    }

    @Test
    public void aMemberReportsTheGroup() throws Exception {
        String owner = newUser(PW), me = newUser(PW);
        Map<String, Object> g = group(owner, me);
        login(me, PW);
        GroupSettingAty settings = settings(g);
        click(settings, R.id.rl_report);
        ReportAty report = next(settings, ReportAty.class);
        click(report, R.id.ll_fraud);
        click(report, R.id.iv_submit);
        await("reported", report::isFinishing);
        // The newest row of the reports table must name this group and carry type "2" for the
        // fraud choice.
        Map<String, Object> row = last("reports");
        assertEquals(g.get("id"), row.get("gid"));
        assertEquals("2", row.get("type"));
    }

    @Test
    public void aMembersRowOpensHisProjects() throws Exception {
        String me = newUser(PW);
        // This owner is an account already in the store, whose uid is "1" (asserted below).
        Map<String, Object> g = group("13800000001", me);
        login(me, PW);
        GroupMembersAty members = start(GroupMembersAty.class, chatIntent(g));
        ExpandableListView list = members.findViewById(R.id.lv_data);
        await("the members", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        // The packed position of section 0, child 0 (the owner's row) is turned into the flat
        // position that performItemClick expects.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        MyProjectsAty projects = next(members, MyProjectsAty.class);
        assertEquals("1", projects.getIntent().getStringExtra("server_uid"));
        assertEquals("发起人小林", text(projects, R.id.tv_name));
        android.support.v7.widget.RecyclerView started = (android.support.v7.widget.RecyclerView)
                fragment(projects, MemberStartProjectRecyclerFragment.class).getView().findViewById(R.id.rv_data);
        await("his started projects", () -> started.getAdapter().getItemCount() > 0);
        // The three tabs' lists all answer before the screen is left.
        for (Fragment tab : projects.getSupportFragmentManager().getFragments()) {
            // Each tab fragment's private tv_ready_first field is read by reflection on its own
            // class. A tab class that does not declare it throws NoSuchFieldException.
            java.lang.reflect.Field state = tab.getClass().getDeclaredField("tv_ready_first");
            state.setAccessible(true);
            // A tab's list has answered once its label no longer shows the loading string.
            await("his lists", () -> !((TextView) state.get(tab)).getText().toString().equals(projects.getString(R.string.loading)));
        }
    }

    @Test
    public void messagesShowTheUnreadGroupAndTheSystemNotifications() throws Exception {
        String other = newUser(PW), me = newUser(PW);
        Map<String, Object> g = group(other, me);
        // The system notification row is addressed to me's uid and linked to project 1.
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("uid", uid(me));
        note.put("title", "系统通知");
        note.put("content", "Your project was approved");
        note.put("type", "1");
        note.put("pid", "1");
        note.put("addtime", "2025-04-01 10:00");
        server.store().insert("messages", note);
        // A text message from other to the group leaves me with one unread message in the chat
        // service.
        EMMessage m = EMMessage.createTxtSendMessage("Welcome", (String) g.get("groupid"));
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setFrom(other);
        EMClient.getInstance().chatManager().sendMessage(m);
        login(me, PW);
        MainAty main = start(MainAty.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_read_msg).getVisibility());
        click(main, R.id.rb_personal);
        click(main, R.id.rl_my_msg);
        MyMsgAty msgs = next(main, MyMsgAty.class);
        // conversationRow can be null while the conversation list is still loading, so it is
        // checked before its text.
        await("the conversation", () -> conversationRow(msgs) != null
                && text(conversationRow(msgs), R.id.tv_conversation_name).equals(g.get("name")));
        // One message was sent, so the unread count shows 1.
        assertEquals("1", text(conversationRow(msgs), R.id.tv_unread_msg_number));
        assertEquals("Welcome", text(conversationRow(msgs), R.id.tv_conversation_message));
        // No idle is needed: next() only takes the intent the click started.
        msgs.findViewById(R.id.rl_system_notification).performClick();
        SystemNotificationAty notes = next(msgs, SystemNotificationAty.class);
        ListView list = notes.findViewById(R.id.lv_data);
        await("the notifications", () -> list.getAdapter().getCount() > 0);
        assertEquals("Your project was approved", text(list.getAdapter().getView(0, null, list), R.id.tv_desc));
    }

    @Test
    public void myGroupsListTheGroupsAndOpenTheirChat() throws Exception {
        String owner = newUser(PW), me = newUser(PW);
        Map<String, Object> g = group(owner, me);
        login(me, PW);
        MainAty main = start(MainAty.class, null);
        click(main, R.id.rb_personal);
        click(main, R.id.rl_my_group);
        MyGroupAty groups = next(main, MyGroupAty.class);
        ListView list = groups.findViewById(R.id.lv_data);
        // Position 1 is tapped once more than one row is listed.
        await("my groups", () -> list.getCount() > 1);
        list.performItemClick(null, 1, 0);
        ChatAty chat = next(groups, ChatAty.class);
        // The chat is opened with the chat service's group id as its userId extra.
        assertEquals(g.get("groupid"), chat.getIntent().getStringExtra("userId"));
        assertEquals(g.get("name"), text(chat, R.id.tv_chat_title));
    }

    // ---- rules ----

    @Test
    public void joiningAgainOpensTheChatButABlacklistedUserIsKeptOut() throws Exception {
        String me = newUser(PW), banned = newUser(PW);
        // The first visit makes me a member of group "3"; the second visit below must open the
        // chat again without adding a row.
        chatFromDetail(me, "3").finish();
        ProjectDetailAty detail = start(ProjectDetailAty.class, new Intent().putExtra("pobj_id", "3").putExtra("pobj_type", "1"));
        await("the project", () -> text(detail, R.id.tv_title).equals(project("3")));
        click(detail, R.id.iv_chat);
        await("the chat again", () -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, ChatAty.class);
        // Exactly one membership row for me shows that joining again added nothing.
        assertEquals(1, server.store().where("group_members", "uid", uid(me)).size());
        // A blocked membership row is inserted by hand for the banned user in the group with id
        // "3".
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gid", "3");
        row.put("uid", uid(banned));
        row.put("blocked", "1");
        server.store().insert("group_members", row);
        login(banned, PW);
        ProjectDetailAty again = start(ProjectDetailAty.class, new Intent().putExtra("pobj_id", "3").putExtra("pobj_type", "1"));
        await("the project", () -> text(again, R.id.tv_title).equals(project("3")));
        // Toasts are cleared so that the wait sees only the refusal.
        ShadowToast.reset();
        click(again, R.id.iv_chat);
        await("refusal", () -> !toast().isEmpty());
        assertEquals("已被群主列入黑名单，无法加入该群", toast());
        // No chat screen is started for a blacklisted user.
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    // ---- helpers ----

    /** Logs in and opens the chat of a project's group with the detail screen's chat icon. */
    private static ChatAty chatFromDetail(String phone, String pid) throws Exception {
        login(phone, PW);
        ProjectDetailAty detail = start(ProjectDetailAty.class, new Intent().putExtra("pobj_id", pid).putExtra("pobj_type", "1"));
        // The detail screen has loaded when its title equals the project's name in the store.
        await("the project", () -> text(detail, R.id.tv_title).equals(project(pid)));
        click(detail, R.id.iv_chat);
        // The chat is started only after the server has answered the join, hence the wait for any
        // started screen.
        await("the chat", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, ChatAty.class);
    }

    /** A group of the owner's (a fixture, as if opened for his project) with members, in the server and the chat service. */
    private static Map<String, Object> group(String owner, String... members) {
        Map<String, Object> g = new LinkedHashMap<>();
        // nanoTime makes each fixture's chat id distinct within a run.
        g.put("groupid", "t" + System.nanoTime());
        g.put("pid", "1");
        g.put("owner", uid(owner));
        // substring(7) keeps the last four digits of an eleven-digit phone: 13900012345 gives
        // "Riders 2345".
        g.put("name", "Riders " + owner.substring(7));
        g.put("intro", "Weekend rides");
        g.put("portrait", server.store().host + "files/avatar.png");
        // The group and its member rows are inserted under one lock on the store object.
        synchronized (server.store()) {
            server.store().insert("groups", g);
            for (String m : members) {
                Map<String, Object> row = new LinkedHashMap<>();
                // The id read here is the one the store's insert put into g.
                row.put("gid", g.get("id"));
                row.put("uid", uid(m));
                row.put("blocked", "0");
                server.store().insert("group_members", row);
            }
        }
        // The chat service gets the same group id, with the owner's and members' phones as chat
        // ids.
        EMClient.getInstance().groupManager().createGroup((String) g.get("groupid"), (String) g.get("name"), owner, members);
        return g;
    }

    /** The extras a chat is opened with (ChatAty hands the same to its settings and members screens). */
    private static Intent chatIntent(Map<String, Object> g) {
        // chatType 2 is the value these screens are opened with for a group chat.
        return new Intent().putExtra("group_id", (String) g.get("id")).putExtra("chatType", 2).putExtra("userId", (String) g.get("groupid"));
    }

    private static GroupSettingAty settings(Map<String, Object> g) throws Exception {
        GroupSettingAty settings = start(GroupSettingAty.class, chatIntent(g));
        // The settings screen is ready once the group's name from g is shown.
        await("the group", () -> text(settings, R.id.tv_group_name).equals(g.get("name")));
        return settings;
    }

    /**
     * Views are looked up from the window's decor view, as AppTest's text does.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static Object project(String pid) {
        return server.store().find("projects", "id", pid).get("name");
    }

    /**
     * Throws if no account has this phone, because userByAccount's result is used without a check.
     */
    private static String uid(String phone) {
        return (String) server.store().userByAccount(phone).get("id");
    }

    private static String nick(String phone) {
        return (String) server.store().userByAccount(phone).get("nickname");
    }

    /**
     * True only when a row of this group holds the phone's uid and its blocked field is not "1".
     * The uid is looked up again for each row.
     */
    private static boolean member(String gid, String phone) {
        for (Map<String, Object> row : server.store().where("group_members", "gid", gid)) {
            if (uid(phone).equals(row.get("uid")) && !"1".equals(row.get("blocked"))) return true;
        }
        return false;
    }

    private static List<Map<String, Object>> notices(Map<String, Object> g) {
        return server.store().where("group_notices", "gid", (String) g.get("id"));
    }

    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = server.store().table(table);
        // An empty table makes the index -1 and throws.
        return rows.get(rows.size() - 1);
    }

    private static EMGroup chatGroup(Map<String, Object> g) {
        return EMClient.getInstance().groupManager().getGroup((String) g.get("groupid"));
    }

    private static EMConversation conversation(Map<String, Object> g) {
        return EMClient.getInstance().chatManager().getConversation((String) g.get("groupid"), EMConversation.EMConversationType.GroupChat);
    }

    /** Taps OK in the confirmation dialog shown last. */
    private static void ok() {
        // Only the newest dialog is used, so the confirmation must be the last dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dl_ok).performClick();
        idle();
    }

    private static View lastRow(ChatAty chat) {
        // The cast reaches EaseChatFragment's messageList.
        ListView list = ((EaseChatFragment) fragment(chat, EaseChatFragment.class)).messageList;
        // A fresh row view is built for the last position, without reusing a view.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static View child(ExpandableListView list, int group, int child) {
        // A fresh child view is built with no view to reuse, for reading its text.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    /** The first conversation row of the newest conversation list MyMsgAty shows, or null. */
    private static View conversationRow(MyMsgAty msgs) {
        Fragment f = fragment(msgs, EaseConversationListFragment.class);
        // A missing fragment or a fragment without a view leaves list null, so the loop is skipped
        // and null is returned.
        ListView list = f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.conversation_list);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // Rows whose item is not an EMConversation are passed over.
            if (list.getItemAtPosition(i) instanceof EMConversation) return list.getAdapter().getView(i, null, list);
        }
        return null;
    }

    private static Fragment fragment(Activity a, Class<?> cls) {
        Fragment found = null;
        // Later matches overwrite earlier ones, so the last matching fragment in the manager's
        // list is returned, or null if none match.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) found = f;
        }
        return found;
    }

    private static File image() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        // A 40 by 40 RGB image with all pixels at their initial value is written as a real PNG
        // file for the upload.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the picture picker the screen opened, as the picker returns a choice. */
    private static void pick(Activity from, File file) {
        // The picker request is taken from the screen and answered with RESULT_OK and a
        // select_result list holding the one path.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }
}
