/*
 * Edits one text property of a group chat, chosen by the REQUEST_TYPE extra: name, intro,
 * announcement or update. initViews fills the title and text box from the extras, sizes the box
 * and picks param_key. Tapping finish sends the trimmed text through the presenter under one of
 * two request types, and the presenter's callbacks either close the screen with RESULT_OK or show
 * a toast. The intent extras are read again at each step, so they must be present for the whole
 * life of the screen.
 */
package com.talrevik.app.chat.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.chat.interfaces.EditGroupInfoInterface;
import com.talrevik.app.chat.presenter.MasterEditPresenter;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.model.UploadImgModel;
import com.talrevik.app.utils.Constants;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.RequestType;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

/**
 * 更新群聊信息页面
 */
public class MasterEditAty
        extends MVPBaseAty<EditGroupInfoInterface<ResultModel<?>>, MasterEditPresenter> implements EditGroupInfoInterface<ResultModel<?>>
{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Field name or marker sent with the edit; it stays empty if REQUEST_TYPE matches none of the
     * four codes.
     */
    private String param_key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_edit);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initViews();
    }

    private Bundle getExtras()
    {
        return getIntent().getExtras();
    }

    private void initViews()
    {
        tv_title.setText(getExtras().getString("title") != null ? getExtras().getString("title") : "");
        et_content.setText(getExtras().getString("content") != null ? getExtras().getString("content") : "");

        ViewGroup.LayoutParams params = et_content.getLayoutParams();
        // A one-line name gets a 50dp box; every other type gets 350dp for longer text.
        if (getExtras().getInt(Constants.REQUEST_TYPE) == Constants.REQUEST_NAME_CODE)
        {
            params.height = DisplayUtil.dip2px(this, 50);
        } else
        {
            params.height = DisplayUtil.dip2px(this, 350);
        }

        et_content.setLayoutParams(params);

        // Name and intro send field names, while announcement and update share one request and
        // differ only by the values "1" and "2".
        switch (getExtras().getInt(Constants.REQUEST_TYPE))
        {
            case Constants.REQUEST_NAME_CODE:
                param_key = "nickname";
                break;
            case Constants.REQUEST_ANNOUNCE_CODE:
                param_key = "1";
                break;
            case Constants.REQUEST_UPDATE_CODE:
                param_key = "2";
                break;
            case Constants.REQUEST_INTRO_CODE:
                param_key = "intro";
                break;
        }
    }

    @Override
    public MasterEditPresenter createPresenter()
    {
        return new MasterEditPresenter(this, this);
    }

    @Override
    public void setApplyKitKatTranslucency()
    {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch()
    {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_finish})
    public void onClick(View v)
    {
        String _str = "";
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_finish:
                // If the text is empty after TextUtils.noneTrimStr, a toast is shown and nothing
                // is sent.
                _str = TextUtils.noneTrimStr(et_content.getText());
                if (!TextUtils.isEmpty(_str))
                {
                    // When the user is not logged in, the tap does nothing and shows no message.
                    if (apps.isLogin())
                    {
                        // Name and intro go to the group-info request, and announcement and update
                        // go to the announcement request; any other type sends nothing.
                        switch (getExtras().getInt(Constants.REQUEST_TYPE))
                        {
                            case Constants.REQUEST_NAME_CODE:
                            case Constants.REQUEST_INTRO_CODE:
                                if (mPst != null)
                                {
                                    mPst.addParams2EditGroup(apps.user.id, getExtras().getString("group_id"), param_key, _str);
                                    mPst.fetchServerForToken(RequestType.REQUEST_MASTER_EDIT_GROUP_INFO);
                                }
                                break;
                            case Constants.REQUEST_ANNOUNCE_CODE:
                            case Constants.REQUEST_UPDATE_CODE:
                                if (mPst != null)
                                {

                                    mPst.addParams2UpdateAnno(apps.user.id, getExtras().getString("group_id"), param_key, _str);
                                    mPst.fetchServerForToken(RequestType.REQUEST_ADD_ANNOUNCE_UPDATE);
                                }
                                break;
                        }
                    }
                } else
                {
                    new ToastUtils(this, "请完善内容");
                }
                break;
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgModel uploadImgModel, int uploadType)
    {

    }

    @Override
    public void uploadImgFail(String msg, int uploadType)
    {

    }

    @Override
    public void editSuccess()
    {
        // editSuccess reuses the success path with no result model.
        showInfo2UI(null);
    }

    @Override
    public void showInfo2UI(ResultModel resultModel)
    {
        // Only announcement or update changes ask ChatAty to refresh, by sending an empty message
        // with what 0 to refreshAnnoHandler when that handler is set.
        if (getExtras().getInt(Constants.REQUEST_TYPE) == Constants.REQUEST_ANNOUNCE_CODE ||
                getExtras().getInt(Constants.REQUEST_TYPE) == Constants.REQUEST_UPDATE_CODE)
        {
            if (ChatAty.refreshAnnoHandler != null)
                ChatAty.refreshAnnoHandler.sendEmptyMessage(0);
        }

        loadingUtils.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading()
    {
        loadingUtils.show();
    }

    @Override
    public void showInfoNull()
    {
        loadingUtils.dismiss();
        new ToastUtils(this, "请完善内容");
    }

    @Override
    public void paramIsNull()
    {
        // A missing parameter is reported the same way as an empty result.
        showInfoNull();
    }

    @Override
    public void hideLoading(String str)
    {
        loadingUtils.dismiss();
        new ToastUtils(this, str);
    }

    @Override
    public void editFail(String msg)
    {
        // A failure dismisses the loading indicator and shows msg as a toast, the same as
        // hideLoading.
        hideLoading(msg);
    }
}
