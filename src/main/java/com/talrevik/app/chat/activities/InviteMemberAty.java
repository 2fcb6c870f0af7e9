/*
 * Shows a searchable, paged list of members and invites a chosen member into a group. A search
 * header, a text watcher and a click handler turn the typed keyword into requests through the
 * presenter mPst. Pull-to-refresh and load-more reuse the last submitted keyword, either resetting
 * page to 1 or advancing it by one. The presenter's callbacks feed results back: showInfo2UI
 * appends to memberList, which MemberAdapter renders, while showInfoNull and hideLoading step page
 * back, and all three share complete to stop the indicators and handle the empty state. Tapping a
 * row opens a confirmation dialog that starts an invite request for the group id passed in the
 * intent extras.
 */
package com.talrevik.app.chat.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.chat.Model.SearchMemberModel;
import com.talrevik.app.chat.interfaces.InviteMemberInterface;
import com.talrevik.app.chat.presenter.InviteMemberPresenter;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.LowVersionCompatible;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.pulltorefresh.PullToRefreshLayout;
import com.prinevo.refresh.utils.ToastUtils;
import com.prinevo.refresh.view.PullableListView;

import java.util.LinkedList;

public class InviteMemberAty
        extends MVPBaseAty<InviteMemberInterface<ResultModel<LinkedList<SearchMemberModel>>>, InviteMemberPresenter>
        implements InviteMemberInterface<ResultModel<LinkedList<SearchMemberModel>>>, PullToRefreshLayout.OnRefreshListener, View.OnClickListener
{
    @BindView(R.id.lv_data)
    PullableListView lv_data;

    //head view
    private View headView;
    private TextView tv_search;
    private EditText et_search_content;
    private ImageView iv_delete;

    //foot view
    private View footView;
    private RelativeLayout rl_none_praise;
    private TextView tv_ready_first;

    @BindView(R.id.pull_refresh_view)
    PullToRefreshLayout pull_refresh_view;
    private MemberAdapter mAdapter;
    /**
     * Backing data for MemberAdapter; rows are appended page by page and cleared by complete when
     * page is 1.
     */
    private LinkedList<SearchMemberModel> memberList = new LinkedList<>();

    /**
     * Keyword of the last explicit search; refresh and load-more send this instead of the current
     * text, so editing the box without tapping search does not change later pages.
     */
    private String recordSearchStr = "";
    private DialogCenterUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_member);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initViews();
    }

    private Bundle getExtras()
    {
        return getIntent().getExtras();
    }

    @Override
    public InviteMemberPresenter createPresenter()
    {
        return new InviteMemberPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency()
    {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch()
    {
        return true;
    }

    private void initViews()
    {
        pull_refresh_view.setOnRefreshListener(this);

        headView = android.view.View.inflate(this, R.layout.headview_member_search, null);
        tv_search = (TextView) headView.findViewById(R.id.tv_search);
        et_search_content = (EditText) headView.findViewById(R.id.et_search_content);
        iv_delete = (ImageView) headView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // Tag "0" means the box is empty and the button cancels; "1" means it searches. onClick
        // switches on this tag, and afterTextChanged keeps it in step with the text.
        tv_search.setTag("0");
        // The header takes list position 0, which is why item clicks subtract one to index
        // memberList.
        lv_data.addHeaderView(headView);

        //ListView的空布局
        footView = android.view.View.inflate(this, R.layout.content_none_start_pobj, null);
        rl_none_praise = (RelativeLayout) footView.findViewById(R.id.rl_none_praise);
        tv_ready_first = (TextView) footView.findViewById(R.id.tv_ready_first);
        rl_none_praise.setBackgroundColor(getResources().getColor(R.color.transparent));

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs after every edit: any text shows the delete icon and turns the button into
                // search; an empty box hides the icon and turns the button back into cancel.
                if (s.toString().length() > 0)
                {
                    iv_delete.setVisibility(android.view.View.VISIBLE);
                    tv_search.setTag("1");
                    tv_search.setText(getString(R.string.search_btn));
                } else
                {
                    iv_delete.setVisibility(android.view.View.GONE);
                    tv_search.setTag("0");
                    tv_search.setText(getString(R.string.cancel_btn));
                }
            }
        });

        mAdapter = new MemberAdapter();
        lv_data.setAdapter(mAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, final int position, long id)
            {
                // Position 0 is the search header and opens no dialog; any other position maps to
                // memberList at position - 1, so tapping position 3 selects entry 2.
                if (position > 0)
                {
                    dialogUtils = new DialogCenterUtils(InviteMemberAty.this, R.layout.ease_alert_dialog_tips);
                    dialogUtils.show();
                    ((TextView) dialogUtils.findViewById(R.id.tv_content)).setText("邀请 " + memberList.get(position - 1).nickname + " 加入此群组?");
                    dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(android.view.View v)
                        {
                            dialogUtils.dismiss();

                            //邀请成员
                            if (mPst != null)
                            {
                                // The request pairs the chosen member's id with the group_id from
                                // the launching intent's extras; the result comes back through
                                // inviting, inviteSuccess or inviteFail.
                                mPst.addParams2Invite(memberList.get(position - 1).id, getExtras().getString("group_id"));
                                mPst.fetchServerForToken(RequestType.REQUEST_INVITE_MEMBER);
                            }
                        }
                    });
                    dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(android.view.View v)
                        {
                            dialogUtils.dismiss();
                        }
                    });
                }
            }
        });
    }

    //成员列表数据请求
    private void requestMembers(String keyword, int page)
    {
        // Parameters are set before the fetch, and the reply arrives through showInfo2UI,
        // showInfoNull or hideLoading; with a null presenter nothing is sent.
        if (mPst != null)
        {
            mPst.addParams2Info(keyword, page);
            mPst.fetchServerForToken(RequestType.REQUEST_SEARCH_MEMBER);
        }
    }

    @Override
    public void onClick(android.view.View v)
    {
        switch (v.getId())
        {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides the icon and resets the
                // button tag to "0".
                et_search_content.setText("");
                break;
            case R.id.tv_search:
                switch (tv_search.getTag().toString())
                {
                    case "0":
                        finish();
                        break;
                    case "1":
                        // Snapshots the keyword for later refreshes and load-more requests; page 1
                        // makes complete replace the list rather than append to it.
                        recordSearchStr = et_search_content.getText().toString();
                        page = 1;
                        requestMembers(recordSearchStr, page);
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
        // Restarts from page 1 with the stored keyword; complete clears memberList when the reply
        // arrives.
        page = 1;
        requestMembers(recordSearchStr, page);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
    {
        // page advances before the request. If the reply is empty or fails, showInfoNull or
        // hideLoading steps it back so the next pull retries the same page, for example 2 becomes
        // 1 again.
        page++;
        requestMembers(recordSearchStr, page);
    }

    @Override
    public void inviting()
    {
        loadingUtils.show();
    }

    @Override
    public void inviteSuccess()
    {
        loadingUtils.dismiss();
        new ToastUtils(this, "邀请成功");
        // RESULT_OK is set but the screen stays open, so more members can be invited before
        // leaving.
        setResult(RESULT_OK);
    }

    @Override
    public void inviteFail(String msg)
    {
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }

    @Override
    public void showInfo2UI(ResultModel<LinkedList<SearchMemberModel>> linkedListResultModel)
    {
        // Order matters here. On page 1, complete clears memberList and, finding it empty, shows
        // the empty footer; the new rows are then added and the footer removed. A page-1 reply of
        // 5 members ends with 5 rows and no footer, while a page-2 reply is appended to the
        // earlier rows.
        complete(getString(R.string.none_member_tips));
        memberList.addAll(linkedListResultModel.data);
        mAdapter.notifyDataSetChanged();
        if (lv_data.getFooterViewsCount() > 0)
        {
            lv_data.removeFooterView(footView);
        }
    }

    @Override
    public void showLoading()
    {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull()
    {
        complete(getString(R.string.none_member_tips));
        // Keeps page at the last page that returned data; page 1 is never lowered.
        if (page > 1)
        {
            page--;
        }
    }

    @Override
    public void hideLoading(String str)
    {
        // A failure on page 1 also empties memberList through complete and shows str in the
        // empty-state view.
        complete(str);
        if (page > 1)
        {
            page--;
        }
    }

    private void complete(String msg)
    {
        loadingUtils.dismiss();
        // Only a first-page reply replaces the list; later pages append to it.
        if (page == 1)
        {
            memberList.clear();
        }

        // Both finish calls are made because the same callback ends either a pull-to-refresh or a
        // load-more.
        if (pull_refresh_view != null)
        {
            pull_refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            pull_refresh_view.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }

        // The footer count check stops a second copy of the empty-state view from being added
        // while the list stays empty.
        if (memberList.size() <= 0 && lv_data.getFooterViewsCount() <= 0)
        {
            LowVersionCompatible.getInstance().addFooterViewOldVersionHandle(lv_data, footView, mAdapter);
            // tv_ready_first lives inside footView, so msg is the text the empty state shows.
            tv_ready_first.setText(msg);
        }
    }

    public class MemberAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return memberList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return memberList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Row ids are positions inside memberList, not member ids.
            return position;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            // Rows are inflated once and then reused; the ViewHolder stored in the tag avoids
            // repeating findViewById.
            if (convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = android.view.View.inflate(InviteMemberAty.this, R.layout.item_text_white_clickto_gray, null);
                viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.v_line = convertView.findViewById(R.id.v_line);
                convertView.setTag(viewHolder);
            }

            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_content.setText(memberList.get(position).nickname);

            // The divider shows under every row but the last: with 3 members, rows 0 and 1 show it
            // and row 2 hides it.
            if (position < memberList.size() - 1)
            {
                viewHolder.v_line.setVisibility(android.view.View.VISIBLE);
            } else
            {
                viewHolder.v_line.setVisibility(android.view.View.GONE);
            }
            return convertView;
        }

        public class ViewHolder
        {
            TextView tv_content;
            android.view.View v_line;
        }
    }
}
