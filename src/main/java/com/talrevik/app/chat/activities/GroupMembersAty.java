/*
 * Lists a chat group's members in two expandable sections: a one-entry manager section and a
 * member section. A search header filters the members by nickname, and a swipe action blacklists a
 * member. Members come from the presenter when the network is up, or from cached JSON otherwise;
 * either path ends in fillToData, which resets the search and calls searchResult to rebuild
 * parentList for the adapter. When isExistMaster is set, searchResult treats the first member as
 * master and records master_id. searchMember and the blacklist request read master_id.
 * Blacklisting and an OK result from the invite screen both reload the members.
 */
package com.talrevik.app.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseConstant;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.userCenterActivities.MyProjectsAty;
import com.talrevik.app.activities.userCenterActivities.PersonInfoAty;
import com.talrevik.app.chat.Model.GroupMemberModel;
import com.talrevik.app.chat.Model.GroupMembersParentModel;
import com.talrevik.app.chat.adapter.GroupExpandableListViewAdapter;
import com.talrevik.app.chat.interfaces.GroupMemberInterface;
import com.talrevik.app.chat.presenter.GroupMembersPresenter;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.NetWorkUtils;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.StatusUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.utils.ToastUtils;
import com.priretra.listview.lib.SwipeExpandableListView;

import java.util.LinkedList;

public class GroupMembersAty extends MVPBaseAty<GroupMemberInterface<ResultModel<LinkedList<GroupMemberModel>>>, GroupMembersPresenter>
        implements GroupMemberInterface<ResultModel<LinkedList<GroupMemberModel>>>,
        GroupExpandableListViewAdapter.DeleteListener, SwipeExpandableListView.OnToucherListener{


    @BindView(R.id.lv_data)
    SwipeExpandableListView lv_data;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * allMemberList holds the full loaded list and searchMemberList the latest filter result;
     * searchResult copies from either into parentList, which is the list the adapter actually
     * displays.
     */
    LinkedList<GroupMemberModel> allMemberList = new LinkedList<GroupMemberModel>();
    LinkedList<GroupMemberModel> searchMemberList = new LinkedList<GroupMemberModel>();

    LinkedList<GroupMembersParentModel> parentList = new LinkedList<>();

    private GroupExpandableListViewAdapter groupAdapter;
    private View headView;
    private EditText et_search_content;
    private DialogCenterUtils dialogUtils;

    private View nullView;
    private LinearLayout layout;

    /**
     * Number of sections searchResult builds; its switch fills indices 0 (manager) and 1
     * (members).
     */
    private int parentCount = 2;
    /**
     * Decides whether the first element of the list given to searchResult goes to the manager
     * section and is skipped in the member section.
     */
    private boolean isExistMaster = false;
    private String master_id;
    public static final int REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);

        ButterKnife.bind(this);
        super.addSwipeFinishLayout();

        initListView();

        loadingUtils.show();
        loadMembers();
    }

    private Bundle getExtras(){
        return getIntent().getExtras();
    }

    private void initListView() {

        ButterKnife.bind(this);
        lv_data.setOnToucherListener(this);
        lv_data.setGroupIndicator(null);
        // Returning true consumes header taps, so sections cannot be collapsed by tapping; they
        // stay expanded after searchResult.
        lv_data.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        headView = View.inflate(this, R.layout.item_expand_header, null);
        et_search_content = (EditText) headView.findViewById(R.id.et_search_content);

        // On older Android versions, header and footer views must be added before setAdapter,
        // which is why they are attached first here.
        lv_data.addHeaderView(headView);

        et_search_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: typing "  an " searches for "an". An empty or whitespace-only box
                // restores the full list with its first member shown as manager again.
                if (s.toString().trim().length() > 0){
                    searchMember(s.toString().trim());
                } else {
                    // Must be reset to true because a previous search may have cleared it, while
                    // the full list's first entry is the master.
                    isExistMaster = true;
                    searchResult(allMemberList);
                }
            }
        });

        nullView = View.inflate(this, R.layout.footview_null, null);
        layout = (LinearLayout) nullView.findViewById(R.id.layout);
        layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        lv_data.addFooterView(nullView);

        groupAdapter = new GroupExpandableListViewAdapter(this, parentList);
        groupAdapter.setDeleteListener(this);
        lv_data.setAdapter(groupAdapter);

        lv_data.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The model's isCurrentAccount check decides the target. The logged-in user opens
                // their own profile screen; anyone else opens the project screen with that
                // member's avatar, name and id.
                if(parentList.get(groupPosition).member_List.get(childPosition).isCurrentAccount(
                        parentList.get(groupPosition).member_List.get(childPosition).current_account)) {
                    gotoActivity(PersonInfoAty.class, null);
                }else{
                    GroupMemberModel groupMember = parentList.get(groupPosition).member_List.get(childPosition);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_exist_refresh", false);
                    bundle.putSerializable("avatar", groupMember.portrait);
                    bundle.putSerializable("username", groupMember.nickname);
                    bundle.putSerializable("server_uid", groupMember.id);
                    gotoActivity(MyProjectsAty.class, bundle);
                }
                return false;
            }
        });

    }

    private void loadMembers() {
        if (NetWorkUtils.isNetConn(this)) {
            if (mPst != null) {
                // With no logged-in user an empty id is sent; the group id comes from the
                // "group_id" extra.
                mPst.addParams2Info(apps.isLogin() ? apps.user.id : "", getExtras().getString("group_id"));
                mPst.fetchServerForToken(RequestType.REQUEST_GROUP_MEMBER_INFO);
            }
        }else{
            try {
                Gson gson=new Gson();
                // Offline path: parses the cached JSON into the same result type the presenter
                // delivers, and shows it only when code is "0001". Any exception while reading or
                // filling only shows a toast.
                ResultModel<LinkedList<GroupMemberModel>> rst2=gson.fromJson(SPUtils.getGroupMember(this), new TypeToken<ResultModel<LinkedList<GroupMemberModel>>>(){}.getType());
                if (StatusUtils.isEquels("0001", rst2.code) ){
                    fillToData(rst2);
                }

            }catch (Exception e) {
                new ToastUtils(this, "服务器发生异常，稍后重试");
            }
            // No presenter callback runs offline, so the indicator shown in onCreate is dismissed
            // here directly.
            loadingUtils.dismiss();
        }
    }

    @Override
    public GroupMembersPresenter createPresenter() {
        return new GroupMembersPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        //更改状态缴颜色
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    private void fillToData(ResultModel<LinkedList<GroupMemberModel>> model) {
        // Replaces the full list. The search box is cleared so the display matches the new data,
        // and isExistMaster is set because the first loaded member is treated as the master.
        allMemberList.clear();
        LinkedList<GroupMemberModel> list = model.data;
        allMemberList.addAll(list);
        et_search_content.setText("");
        parentCount = 2;
        isExistMaster = true;

        searchResult(allMemberList);
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<GroupMemberModel>> data) {
        // Presenter success: the indicator is hidden before the new data is filled in.
        complete();
        fillToData(data);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoNull() {
        complete();
    }

    @Override
    public void hideLoading(String msg) {
        complete();
    }

    @OnClick({R.id.iv_back, R.id.iv_invite})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            // "+" 去添加群聊现有的成员
            case R.id.iv_invite:

                // Forwards the current extras, including group_id, to the invite screen; an OK
                // result for REQUEST_CODE triggers a reload in onActivityResult.
                gotoActivityForResult(InviteMemberAty.class, getExtras(), REQUEST_CODE);
                break;
        }
    }

    private void complete() {
        loadingUtils.dismiss();
    }

    // 在群成员中模糊查询与searchStr想匹配的成员
    private void searchMember(String searchStr) {
        // Matching is a case-sensitive substring test on nickname, kept in allMemberList order.
        // Because the master is first in that list, a matching master is also first here, and
        // searchResult then puts it in the manager section. Example: members [Ann (master), Bob,
        // Annie] with search "Ann" give [Ann, Annie] and isExistMaster true. A search for "Bo"
        // gives [Bob] with isExistMaster false, so Bob is listed as a plain member.
        searchMemberList.clear();
        isExistMaster = false;

        for(int i=0; i<allMemberList.size(); i++){
            GroupMemberModel member = allMemberList.get(i);
            if (member.nickname.contains(searchStr)){
                searchMemberList.add(member);

                if (member.id.equals(master_id)){
                    isExistMaster = true;
                }
            }
        }
        searchResult(searchMemberList);
    }


    /**
     * @param memberList : 群成员
     * 分组展示群成员
     * */
    public void searchResult(LinkedList<GroupMemberModel> memberList){
        // Rebuilds parentList from scratch on each call. Example: with isExistMaster true and [M,
        // A, B], section 0 holds a copy of M and section 1 copies of A and B; with it false, all
        // three go to section 1 and section 0 stays empty.
        parentList.clear();
        for(int i=0; i<parentCount; i++) {
            GroupMembersParentModel memberParent = new GroupMembersParentModel();
            memberParent.member_List = new LinkedList<GroupMemberModel>();
            memberParent.parent_id = i;

            int memberIndex = 0;
            switch (i) {
                case 0:

                    memberParent.parent_name = "管理者";

                    if (isExistMaster && !memberList.isEmpty()){
                        // master_id is only refreshed when a master entry is shown, so it keeps
                        // its previous value during searches that exclude the master.
                        master_id = memberList.get(0).id;
                        // Only id, nickname, portrait and current_account are copied into fresh
                        // models; the adapter never sees the original objects.
                        GroupMemberModel member_master = new GroupMemberModel();
                        member_master.id = memberList.get(0).id;
                        member_master.nickname = memberList.get(0).nickname;
                        member_master.portrait = memberList.get(0).portrait;
                        member_master.current_account = memberList.get(0).current_account;

                        memberParent.member_List.add(member_master);
                    }
                    break;

                case 1:

                    memberParent.parent_name = "群成员";
                    if (isExistMaster) {
                        memberIndex = 1;
                    }
                    for (int k = memberIndex; k < memberList.size(); k++) {
                        GroupMemberModel member = new GroupMemberModel();
                        member.id = memberList.get(k).id;
                        member.nickname = memberList.get(k).nickname;
                        member.portrait = memberList.get(k).portrait;
                        member.current_account = memberList.get(k).current_account;

                        memberParent.member_List.add(member);
                    }
                    break;
            }
            parentList.add(memberParent);
        }
        groupAdapter.notifyDataSetChanged();

        // After the data change every section is expanded; since header taps are consumed, they
        // remain open.
        for (int i=0; i< groupAdapter.getGroupCount(); i++){
            lv_data.expandGroup(i);
        }
    }

    @Override
    public void exittingGroup() {
        // Blacklist request callbacks: show the indicator while it runs. On success, toast and
        // reload the members; on failure, toast the presenter's message.
        loadingUtils.show();
    }

    @Override
    public void exitGroupSuccess() {
        loadingUtils.dismiss();
        new ToastUtils(this, "已成功列入黑名单");
        loadMembers();

    }

    @Override
    public void exitGroupFail(String msg) {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    /*
    * 将群成员列入黑名单
    * */
    @Override
    public void deleteItem(final int parentPosition, final int childParent) {

        // The adapter passes section and row indices into parentList. The nickname in the prompt
        // and the member id in the request are both read at those indices, together with the group
        // id and master_id.
        dialogUtils = new DialogCenterUtils(this, R.layout.ease_alert_dialog_tips);
        dialogUtils.show();

        TextView tv_content = (TextView) dialogUtils.findViewById(R.id.tv_content);
        tv_content.setText("将 " + parentList.get(parentPosition).member_List.get(childParent).nickname + " 列入黑名单?");

        //确定按钮点击事件
        dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtils.dismiss();
                if (mPst != null) {
                    mPst.addParams2Exit(
                            parentList.get(parentPosition).member_List.get(childParent).id,
                            getExtras().getString("group_id"),
                            master_id
                    );

                    mPst.fetchServerForToken(RequestType.REQUEST_GROUP_MASTER_TO_EXIT);
                }
            }
        });

        //取消按钮点击事件
        dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtils.dismiss();
            }
        });
    }

    // 判断当前登录用户，是否群主
    @Override
    public boolean isTouchEnable() {
        // Swipe is enabled only when the chat SDK's current user is the owner of the group named
        // by the EXTRA_USER_ID extra.
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(getExtras().getString(EaseConstant.EXTRA_USER_ID));
        return EMClient.getInstance().getCurrentUser().equals(emGroup.getOwner());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the invite screen reloads the member list; other results leave it
        // unchanged.
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode){
            loadMembers();
        }
    }
}
