/*
 * Shows the chat notification settings and writes each change straight back into the EaseModel
 * returned by EaseHelper. onCreate must set the layout and bind views before initEaseModel,
 * because easeSet fills the bound check boxes from four stored flags. Each click in onClick copies
 * the box's new checked state into the matching setter. The notification flag also governs whether
 * the sound and vibration rows are active, so emMsgNotice runs at start and after every change to
 * that flag.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.chat.easesdk.Model.EaseModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

public class ChatSettingAty extends MVPBaseAty {

    @BindView(R.id.cb_receive_msg)
    CheckBox cb_receive_msg;
    @BindView(R.id.cb_voice)
    CheckBox cb_voice;
    @BindView(R.id.cb_shock)
    CheckBox cb_shock;
    @BindView(R.id.cb_speaker_play)
    CheckBox cb_speaker_play;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_voice)
    RelativeLayout rl_voice;
    @BindView(R.id.rl_shock)
    RelativeLayout rl_shock;

    /**
     * Both the source of the initial check states and the place every change is written; null
     * until initEaseModel runs.
     */
    private EaseModel easeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        // Binding has to come before initEaseModel, otherwise easeSet would call setChecked on
        // null fields.
        ButterKnife.bind(this);
        addSwipeFinishLayout();
        initEaseModel();
    }

    private void initEaseModel() {
        easeModel = EaseHelper.getInstance().getEaseModel();
        easeSet();
    }

    private void easeSet() {
        cb_receive_msg.setChecked(easeModel.getSettingMsgNotification());
        // emMsgNotice reads the model rather than the check box, so it can run before the other
        // boxes are filled.
        emMsgNotice();
        cb_voice.setChecked(easeModel.getSettingMsgSound());
        cb_shock.setChecked(easeModel.getSettingMsgVibrate());
        cb_speaker_play.setChecked(easeModel.getSettingMsgSpeaker());
    }

    // Sound and vibration options are dimmed and disabled while notifications are off
    private void emMsgNotice() {
        // Only alpha and enabled state change here; the stored sound and vibrate flags are kept,
        // so turning notifications back on restores their earlier values.
        rl_voice.setAlpha(easeModel.getSettingMsgNotification() ? 1 : 0.3f);
        rl_shock.setAlpha(easeModel.getSettingMsgNotification() ? 1 : 0.3f);
        cb_voice.setEnabled(easeModel.getSettingMsgNotification());
        cb_shock.setEnabled(easeModel.getSettingMsgNotification());
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * No presenter is used; the settings go directly to the model.
     */
    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked() below already
     * returns the new state.
     */
    @OnClick({R.id.cb_receive_msg, R.id.cb_voice, R.id.cb_shock, R.id.cb_speaker_play, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_receive_msg:
                // The model is updated first because emMsgNotice reads the flag from the model.
                easeModel.setSettingMsgNotification(cb_receive_msg.isChecked());
                emMsgNotice();
                break;
            case R.id.cb_voice:
                easeModel.setSettingMsgSound(cb_voice.isChecked());
                break;
            case R.id.cb_shock:
                easeModel.setSettingMsgVibrate(cb_shock.isChecked());
                break;
            case R.id.cb_speaker_play:
                easeModel.setSettingMsgSpeaker(cb_speaker_play.isChecked());
                break;
        }
    }
}
