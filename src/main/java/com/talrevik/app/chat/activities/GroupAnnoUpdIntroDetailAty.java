/*
 * Shows one group announcement's title and body from the launching intent's extras, and lets the
 * group master delete it after a confirmation dialog. The delete icon is visible only when the
 * "is_group_master" extra is true. Confirming passes the user id and the "anno_id" extra to the
 * presenter and starts the request. On success, showInfo2UI may ping the chat screen's handler,
 * returns the "position" extra as an OK result and closes the screen. The other presenter
 * callbacks only toggle the loading indicator or show a message.
 */
package com.talrevik.app.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.chat.presenter.DeleteAnnouncePresenter;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.utils.ToastUtils;

public class GroupAnnoUpdIntroDetailAty extends MVPBaseAty<BaseLoadDataInterface<ResultModel>, DeleteAnnouncePresenter>
        implements BaseLoadDataInterface<ResultModel> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private DialogCenterUtils dialogUtils;
    public static final int REQUEST_DELETE_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_update_intro_detail);
        // Binding must happen after setContentView and before showAnnounceDetail, which
        // dereferences the bound views.
        ButterKnife.bind(this);
        super.addSwipeFinishLayout();

        showAnnounceDetail();
    }

    private boolean isRefreshChatPage(){
        // Defaults to false when the caller did not pass the flag, and the chat page is then not
        // asked to refresh.
        boolean isRefresh = getIntent().getBooleanExtra("is_refresh_chatpage", false);
        return isRefresh;
    }

    /**
     * Read from the launching intent on every call, so each key used below must be supplied by the
     * caller.
     */
    private Bundle getExtras(){
        return getIntent().getExtras();
    }

    // 显示群公告的内容
    private void showAnnounceDetail() {

        // getBoolean yields false for a missing key, so the delete icon stays hidden unless the
        // caller marks the user as master.
        if (getExtras().getBoolean("is_group_master")){
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }

        tv_title.setText(getExtras().getString("group_title"));
        tv_content.setText(getExtras().getString("group_content"));
    }

    @Override
    public DeleteAnnouncePresenter createPresenter() {
        return new DeleteAnnouncePresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency() {
        //更改状态缴颜色
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.iv_delete, R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back: // 返回
                finish();
                break;

            case R.id.iv_delete: // 删除群公告

                // A new dialog is created on every tap; the field refers to the latest one, and
                // the button listeners below dismiss that one.
                dialogUtils = new DialogCenterUtils(this, R.layout.ease_alert_dialog_tips);
                dialogUtils.show();

                // This local shadows the activity's tv_content field, so the prompt goes into the
                // dialog's message view, not the announcement body.
                TextView tv_content = (TextView) dialogUtils.findViewById(R.id.tv_content);
                tv_content.setText("删除当前公告?");

                //确定按钮点击事件
                dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUtils.dismiss();
                        // The request is sent only when a user is logged in and the presenter
                        // exists; otherwise confirming just closes the dialog.
                        if (apps.isLogin() && mPst != null) {
                            // Parameters must be set by addParams2Delete before
                            // fetchServerForToken starts the request that reads them.
                            mPst.addParams2Delete(apps.user.id, getExtras().getString("anno_id"));

                            mPst.fetchServerForToken(0);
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

                break;
        }
    }

    @Override
    public void showInfo2UI(ResultModel resultModel) {
        // The chat screen's static handler gets empty message 0 only when the caller asked for a
        // refresh and that handler is currently set.
        if (isRefreshChatPage() && null != ChatAty.refreshAnnoHandler)
        ChatAty.refreshAnnoHandler.sendEmptyMessage(0);
        new ToastUtils(this, "当前公告已成功删除");
        loadingUtils.dismiss();

        Intent intent = new Intent();
        // Returns the list position the caller passed in (0 if absent), so the caller can tell
        // which announcement was removed.
        intent.putExtra("position", getExtras().getInt("position", 0));
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void showLoading() {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull() {
        loadingUtils.dismiss();
    }

    @Override
    public void hideLoading(String msg) {
        // Error path: hides the indicator and shows the message from the presenter as a toast.
        loadingUtils.dismiss();
        new ToastUtils(this, msg);
    }
}
