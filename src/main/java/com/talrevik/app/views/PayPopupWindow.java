/*
 * Shows a bottom payment-password dialog whose keypad fills a grid password display and reports a
 * full six-digit entry. Construction creates and shows the dialog, then wires the keypad, the
 * close icon and the forgot-password link. Each keypad edit is mirrored into the grid, and
 * reaching six digits calls KeyBoardListener.inputFinish. Closing calls inputCancel, and the
 * forgot link opens FindPayPwdAty. The KeyBoardListener can be set after construction, because the
 * callbacks read the field only when they fire.
 */
package com.talrevik.app.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.talrevik.app.R;
import com.talrevik.app.activities.userCenterActivities.FindPayPwdAty;
import com.talrevik.app.utils.DialogBottomUtils;

public class PayPopupWindow {
    private DialogBottomUtils popupWindow_payPwd = null;
    private GridPasswordView popup_passWord = null;
    private NumKeyPad popup_numKeyPad = null;
    private ImageView popup_cancel = null;
    private TextView popup_forget;
    private Activity activity;

    public PayPopupWindow(Activity activity) {
        this.activity = activity;
        initPopupWindow4Progressbar(activity);
    }

    /**
     * Returns a fresh popup on every call, so each call also shows a new dialog; synchronized only
     * serializes callers.
     */
    public static synchronized PayPopupWindow initPayPopopWindow(Activity activity) {
        return new PayPopupWindow(activity);
    }

    public void show(View view) {
        popupWindow_payPwd.show();
    }

    public void dismiss() {
        // Dismisses only when the dialog exists and is showing; otherwise it does nothing.
        if (popupWindow_payPwd == null || !popupWindow_payPwd.isShowing()){
        }else {
            popupWindow_payPwd.dismiss();
        }
    }

    /**
     * 初始化PopupWindow
     *
     * @param mContext 显示视图上下文
     */
    private void initPopupWindow4Progressbar(final Context mContext) {
        // The null check leaves an existing dialog in place, and child views are looked up only
        // after show() has been called on it.
        if (popupWindow_payPwd == null) {
            popupWindow_payPwd = new DialogBottomUtils(mContext, R.layout.popup_pay_pwd);
            popupWindow_payPwd.setCanceledOnTouchOutside(false);
            popupWindow_payPwd.show();
        }
        popup_forget = (TextView) popupWindow_payPwd.findViewById(R.id.tv_fotget_pwd);
        popup_passWord = (GridPasswordView) popupWindow_payPwd.findViewById(R.id.gpv_pwd);
        popup_numKeyPad = (NumKeyPad) popupWindow_payPwd.findViewById(R.id.num_keyboard);
        popup_passWord.setClickable(false);
        setNumKeyPadListener();
        popup_cancel = (ImageView) popupWindow_payPwd.findViewById(R.id.iv_close);
        setPopupCancel();

        /**
         * 跳转到找回支付密码
         */
        popup_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the page from the context passed to the constructor, which is the owning
                // Activity.
                Intent intent = new Intent(mContext, FindPayPwdAty.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 密码输入回调
     */
    private void setNumKeyPadListener() {
        if (popup_numKeyPad != null) {
            popup_numKeyPad.setNumKeyPadClickListener(new NumKeyPad.NumKeyPadClickListener() {
                @Override
                public void DeletePwd(View v, StringBuffer number) {
                    if (popup_passWord != null) {
                        popup_passWord.setPassword(number.toString());
                    }
                }

                @Override
                public void ClearPwd(View v, StringBuffer number) {
                    if (popup_passWord != null) {
                        popup_passWord.setPassword(number.toString());
                    }
                }

                @Override
                public void InputPwd(View v, StringBuffer number) {
                    if (popup_passWord != null) {
                        popup_passWord.setPassword(number.toString());


                        // The 6 matches NumKeyPad's maxLength, so this fires once, when the last
                        // allowed digit is added. The keypad is passed so the caller can reset it
                        // with formatNumber.
                        if (number.length() == 6 && keyBoardListener != null) {
                            keyBoardListener.inputFinish(number.toString().trim(), popup_numKeyPad);
                        }
                    }
                }
            });
        }
    }

    /**
     * 取消按钮
     */
    private void setPopupCancel() {
        if (popup_cancel != null) {
            popup_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls inputCancel if a listener is set.
                    popupWindow_payPwd.dismiss();
                    if (keyBoardListener != null) {
                        keyBoardListener.inputCancel();
                    }
                }
            });
        }
    }

    /**
     * 设置添加屏幕阴影
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f makes it half transparent and 1f
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    public interface KeyBoardListener {
        void inputFinish(String editString, NumKeyPad keyPad);

        void inputCancel();
    }

    /**
     * Optional; every use checks for null, so with no listener, finished and cancelled entries go
     * unreported.
     */
    public KeyBoardListener keyBoardListener;

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }
}
