/*
 * Lets the user edit a report explanation and hands it back to the screen that opened it. onCreate
 * binds the views, fills the box from the "init_explain" extra and puts the cursor at the end. A
 * submit tap returns the text, passed through TextUtils.noneTrimStr, with RESULT_OK. A back tap
 * finishes without setting a result, so the opener gets the default canceled result.
 */
package com.talrevik.app.activities.detailActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;

/**
 * des:举报说明. Opened by ReportAty with "init_explain"; returns RESULT_OK with "explain_content".
 */
public class ExplanationAty extends MVPBaseAty {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_explain_content)
    EditText et_explain_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and the text box is used just below.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        // Editing goes on from the text ReportAty already shows.
        String init = getIntent().getStringExtra("init_explain");
        // A missing extra gives an empty box, not null text.
        et_explain_content.setText(init == null ? "" : init);
        // Puts the cursor after the last character, so typing continues the existing text.
        et_explain_content.setSelection(et_explain_content.getText().length());
    }

    @Override
    public ParentPresenter createPresenter() {
        // No presenter is created. The screen only edits text locally.
        return null;
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent();
                intent.putExtra("explain_content", TextUtils.noneTrimStr(et_explain_content.getText()));
                // The result must be set before finish so that it reaches the opener.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
