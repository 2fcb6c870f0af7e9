/*
 * Edits one text field of the user profile, with a length cap and a live counter. initView reads
 * the cap from "max_words_num", applies it as an input length filter and keeps the counter text
 * "n/cap" current on every change. It then loads the starting text with the cursor at the end.
 * Save returns the text with the result code the opener supplied. Back finishes without setting a
 * result.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
 * 修改资料文字. ModifyUserInfoAty passes "content", "max_words_num" and "result_code"; the edited
 * text goes back as "content" under that result code, which tells it which field changed.
 */
public class ModifyContentAty extends MVPBaseAty {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_words_num)
    TextView tv_words_num;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Read once in initView and used by both the filter and the counter text.
     */
    private int maxWordsNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_content);
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initView();
    }

    private void initView() {
        // A missing extra gives 0. LengthFilter(0) then accepts no characters, and the counter
        // reads 0/0.
        maxWordsNum = getIntent().getIntExtra("max_words_num", 0);
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWordsNum)});
        // The watcher is added before setText, so loading the starting text also runs it.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the 12th character with a cap of 30 shows 12/30.
                tv_words_num.setText(s.length() + "/" + maxWordsNum);
            }
        });
        String content = getIntent().getStringExtra("content");
        // setText runs the input filters, so starting text longer than the cap is cut to
        // maxWordsNum characters.
        et_content.setText(content == null ? "" : content);
        et_content.setSelection(et_content.getText().length());
        // Sets the counter directly as well, so it shows the loaded length even if no change event
        // fired.
        tv_words_num.setText(et_content.getText().length() + "/" + maxWordsNum);
    }

    @Override
    public ParentPresenter createPresenter() {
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

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // noneTrimStr is applied to the edited text before it is sent back.
                intent.putExtra("content", TextUtils.noneTrimStr(et_content.getText()));
                // If "result_code" is missing, the result is RESULT_CANCELED, with the content
                // still attached.
                setResult(getIntent().getIntExtra("result_code", RESULT_CANCELED), intent);
                finish();
                break;
        }
    }
}
