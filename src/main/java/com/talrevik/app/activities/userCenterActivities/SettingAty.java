/*
 * Settings screen that shows the cache size and syncs the delete-conversation checkbox with the
 * chat options. It also opens sub-screens, clears the cache and logs out. Logout runs in steps: a
 * confirm dialog, then a loading view, then EaseHelper.logout. Its callback sends messages to
 * easeLoginOutHandler. On success the handler clears the stored user, calls apps.loginOut, posts
 * REFRESH_PROJECT_LIST on EventBus, sets RESULT_OK and finishes. On error it only shows a toast.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.activities.detailActivities.ProjectWebDataAty;
import com.talrevik.app.chat.easesdk.EaseHelper;
import com.talrevik.app.chat.easesdk.Model.EaseModel;
import com.talrevik.app.db.SearchFootprintDB;
import com.talrevik.app.event.EventCode;
import com.talrevik.app.event.MsgEvent;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.sharePreferences.SPUtils;
import com.talrevik.app.utils.DataCleanManager;
import com.talrevik.app.utils.DialogCenterUtils;
import com.talrevik.app.utils.SystemBarUtils;
import com.prinevo.refresh.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 系统设置
 */
public class SettingAty extends MVPBaseAty {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_cachesize)
    TextView tv_cachesize;

    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    @BindView(R.id.cb_del_dialogue)     // 是否删除会话
            CheckBox cbDelDialogue;
    /**消息模块*/
    private EMOptions chatOptions;
    /**
     * Read in initView and used both to show and to change the delete-on-exit setting.
     */
    private EaseModel easeModel;
    /**
     * Kept as a field because the logout handler dismisses it again after the callback returns.
     */
    private DialogCenterUtils dialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        addSwipeFinishLayout();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setApplyKitKatTranslucency() {
        SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
    }

    @Override
    public boolean isDispatchTouch() {
        return true;
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Both must be fetched before easeSet, which reads easeModel at once.
        easeModel = EaseHelper.getInstance().getEaseModel();
        chatOptions = EMClient.getInstance().getOptions();
        // If the size cannot be computed, the label falls back to "0KB" instead of failing the
        // screen.
        try {
            tv_cachesize.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
            tv_cachesize.setText("0KB");
        }
        easeSet();
    }

    /**消息设置更改态*/

    private void easeSet(){
        // Makes the checkbox show the stored setting when the screen opens.
        if(easeModel.isDeleteMessagesAsExitGroup()){
            cbDelDialogue.setChecked(true);
        }else{
            cbDelDialogue.setChecked(false);
        }
    }

    /**
     * create activity presenter
     */
    @Override
    public ParentPresenter createPresenter() {
        return null;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.iv_back,
            R.id.rl_address,
            R.id.tv_login_out,
            R.id.rl_pwd,
            R.id.rl_clear_cache,
            R.id.rl_chat_setting,
            R.id.cb_del_dialogue,       // 是否删除会话
            R.id.rl_about_us,
            R.id.rl_feedback
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:      // 返回
                finish();
                break;
            case R.id.rl_address:       // 收货地址
                gotoActivity(ManageReceiptAddressAty.class,null);
                break;
            case R.id.tv_login_out:     // 退出
                // A new dialog is built on each logout click, replacing the one in the field.
                dialogUtils = new DialogCenterUtils(this,R.layout.ease_alert_dialog_tips);
                dialogUtils.show();
                TextView title = (TextView)dialogUtils.findViewById(R.id.tv_content);
                title.setText("退出登录?");
                dialogUtils.findViewById(R.id.tv_dl_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                        // The loading view stays up until easeLoginOutHandler gets message 1 or
                        // -1.
                        loadingUtils.show();
                        easeLoginOut();
                    }
                });
                dialogUtils.findViewById(R.id.tv_dl_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                    }
                });
                break;
            case R.id.rl_pwd:   //密码
                gotoActivity(ManagePwdAty.class, null);
                break;
            case R.id.rl_clear_cache:       // 清空缓存
                loadingUtils.show();
                // Clears the search footprint table and the app caches, then shows the loading
                // view while waiting.
                SearchFootprintDB.delete2DB(this);
                DataCleanManager.clearAllCache(this);
                // The Handler is made on the UI thread, so the label update 1500 ms later runs
                // there. The loading view hides only then, even if clearing finished sooner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tv_cachesize.setText(DataCleanManager.getTotalCacheSize(SettingAty.this));
                        }catch (Exception e){
                            e.printStackTrace();
                            tv_cachesize.setText("0KB");
                        }
                        new ToastUtils(SettingAty.this,"缓存已清理");
                        loadingUtils.dismiss();
                    }
                },1500);

                break;
            case R.id.rl_chat_setting:      // 聊天
                gotoActivity(ChatSettingAty.class,null);
                break;
            case R.id.cb_del_dialogue:      // 是否删除会话
                // CheckBox toggles itself before the click listener runs, so isChecked is already
                // the new value. The same value goes to both easeModel and the chat options.
                easeModel.setDeleteMessagesAsExitGroup(cbDelDialogue.isChecked());
                chatOptions.setDeleteMessagesAsExitGroup(cbDelDialogue.isChecked());
                break;
            case R.id.rl_about_us:      // 关于我们
                Bundle bundle = new Bundle();
                // ProjectWebDataAty receives the page to load as the "m" and "a" keys.
                bundle.putString("m", "Articlede");
                bundle.putString("a", "about_sz");
                gotoActivity(ProjectWebDataAty.class,bundle);
                break;
            case R.id.rl_feedback:  // 意见反馈
                gotoActivity(FeedBackAty.class,null);
                break;
        }
    }

    /**登出环信
     * */

    private void easeLoginOut(){
        // The callback never touches views directly; each outcome becomes a message: 1 on success,
        // 0 on progress, and -1 on error with the code in arg1 and the text in obj.
        EaseHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                easeLoginOutHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int i, String s) {
                easeLoginOutHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int i, String s) {
                Message msg = new Message();
                msg.what = -1;
                msg.arg1 = i;
                msg.obj = s;
                easeLoginOutHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Made during construction on the main thread, so handleMessage runs on the UI thread where
     * the views and dialogs can be touched.
     */
    public Handler easeLoginOutHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 from onProgress has no case and is ignored. For -1 the error code and text
            // are dropped and a fixed string is shown.
            switch (msg.what){
                case -1:
                    loadingUtils.dismiss();
                    new ToastUtils(SettingAty.this,getString(R.string.login_out_fail));
                    break;
                case 1:
                    loadingUtils.dismiss();
                    // Stored user data and account are cleared before apps.loginOut and before the
                    // event is posted, so listeners see a logged-out state.
                    SPUtils.clearUser2Sp(SettingAty.this);      // 清空用户信息
                    SPUtils.clearUserAccount(SettingAty.this);  // 清空用户
                    apps.loginOut();
                    EventBus.getDefault().post(new MsgEvent(EventCode.REFRESH_PROJECT_LIST));                     // 应用内通知登出成功
                    dialogUtils.dismiss();
                    // RESULT_OK lets the screen that opened this one know that logout succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    };
}
