/*
 * Builds a six-digit PIN keypad view. Construction inflates the key layout into this LinearLayout
 * and sends every key's clicks to onClick. onClick maps the pressed view's id to one of three
 * edits: appending a digit, clearing everything or removing the last digit. All three edits work
 * on one shared StringBuffer, and after a change each passes that same buffer and the inflated
 * child view to the NumKeyPadClickListener. A listener must be set before the first key press,
 * because each edit calls it without checking for null.
 */
package com.talrevik.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevik.app.R;

/**
 * 自定义数字键盘核心类，对外仅暴露一个接口--NumKeyPadClickListener。
 * 对外提供监听事件仅有三个:输入密码、清空密码、删除密码，以及清空已输入数字的formatNumber方法
 */
@SuppressWarnings("unused")
public class NumKeyPad extends LinearLayout implements View.OnClickListener {


    /**
     * Row containers for digits one to nine. Taps on these containers, not on the inner TextViews,
     * trigger input, since only the containers get the click listener.
     */
    private LinearLayout ll_keypad_one;
    private LinearLayout ll_keypad_two;
    private LinearLayout ll_keypad_three;
    private LinearLayout ll_keypad_four;
    private LinearLayout ll_keypad_five;
    private LinearLayout ll_keypad_six;
    private LinearLayout ll_keypad_seven;
    private LinearLayout ll_keypad_eight;
    private LinearLayout ll_keypad_nine;
    private LinearLayout ll_keypad_del;

    /**
     * Digit labels looked up from the layout; among them only btn_num_zero and btn_del receive
     * clicks.
     */
    private TextView btn_num_one;
    private TextView btn_num_two;
    private TextView btn_num_three;
    private TextView btn_num_fore;
    private TextView btn_num_five;
    private TextView btn_num_six;
    private TextView btn_num_seven;
    private TextView btn_num_eight;
    private TextView btn_num_nine;
    private TextView btn_num_zero;
    private TextView btn_del;
    /**
     * Digits typed so far, at most maxLength characters. The listener receives this same instance,
     * so it sees later edits too and must call toString to keep a snapshot.
     */
    private StringBuffer sb_PwdNum;

    private NumKeyPadClickListener numKeyPadClickListener = null;
    private Context mContext;
    /**
     * Cap checked by InputNumber; with 6, a seventh press is dropped without any callback.
     */
    private int maxLength = 6;
    private View mView;

    /**
     * Each constructor ends in getView, so the key layout is built whether the view comes from XML
     * or from code.
     */
    public NumKeyPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getView(context);

    }

    public NumKeyPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView(context);
    }

    public NumKeyPad(Context context) {
        super(context);
        getView(context);
    }

    @Override
    public void onClick(View v) {
        // Zero and clear are matched by TextView ids, while one to nine and backspace are matched
        // by container ids. These ids must match the views given listeners in getView, and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.ll_keypad_one:
                InputNumber(1);
                break;
            case R.id.ll_keypad_two:
                InputNumber(2);
                break;
            case R.id.ll_keypad_three:
                InputNumber(3);
                break;
            case R.id.ll_keypad_four:
                InputNumber(4);
                break;
            case R.id.ll_keypad_five:
                InputNumber(5);
                break;
            case R.id.ll_keypad_six:
                InputNumber(6);
                break;
            case R.id.ll_keypad_seven:
                InputNumber(7);
                break;
            case R.id.ll_keypad_eight:
                InputNumber(8);
                break;
            case R.id.ll_keypad_nine:
                InputNumber(9);
                break;
            case R.id.keypad_btn_del:
                ClearNumber();
                break;
            case R.id.keypad_btn_zero:
                InputNumber(0);
                break;
            case R.id.ll_keypad_del:
                DelNumber();
                break;

            default:
                break;
        }
    }


    /**
     * Appends only while below the cap. With "12345", a press of 6 gives "123456" and calls
     * InputPwd; a further press leaves both the buffer and the listener untouched.
     */
    private void InputNumber(int num) {
        if (sb_PwdNum.length() < maxLength) {
            sb_PwdNum.append(num);
            numKeyPadClickListener.InputPwd(mView, sb_PwdNum);
        }
    }

    /**
     * Empties the buffer and fires ClearPwd only if something was typed, so clearing an empty
     * keypad sends no event.
     */
    private void ClearNumber() {
        if (sb_PwdNum.length() > 0) {
            sb_PwdNum.delete(0, sb_PwdNum.length());
            numKeyPadClickListener.ClearPwd(mView, sb_PwdNum);
        }
    }

    /**
     * Removes the last digit, so "1234" becomes "123", then fires DeletePwd; on an empty buffer
     * nothing happens.
     */
    private void DelNumber() {
        if (sb_PwdNum.length() > 0) {
            sb_PwdNum.deleteCharAt(sb_PwdNum.length() - 1);
            numKeyPadClickListener.DeletePwd(mView, sb_PwdNum);
        }
    }

    /**
     * 清理已经输入了的数字
     */
    public void formatNumber() {
        // Goes through ClearNumber, so a caller resetting the keypad also triggers a ClearPwd
        // callback when digits were present.
        ClearNumber();
    }

    private void getView(Context mContext) {
        this.mContext = mContext;
        sb_PwdNum = new StringBuffer();
        // Inflating with a null parent drops the root's XML layout attributes, so MATCH_PARENT
        // params are set explicitly before the view is added.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_kaypad, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(params);
        addView(mView);
        ll_keypad_one = (LinearLayout) mView.findViewById(R.id.ll_keypad_one);
        ll_keypad_two = (LinearLayout) mView.findViewById(R.id.ll_keypad_two);
        ll_keypad_three = (LinearLayout) mView.findViewById(R.id.ll_keypad_three);
        ll_keypad_four = (LinearLayout) mView.findViewById(R.id.ll_keypad_four);
        ll_keypad_five = (LinearLayout) mView.findViewById(R.id.ll_keypad_five);
        ll_keypad_six = (LinearLayout) mView.findViewById(R.id.ll_keypad_six);
        ll_keypad_seven = (LinearLayout) mView.findViewById(R.id.ll_keypad_seven);
        ll_keypad_eight = (LinearLayout) mView.findViewById(R.id.ll_keypad_eight);
        ll_keypad_nine = (LinearLayout) mView.findViewById(R.id.ll_keypad_nine);
        btn_num_one = (TextView) mView.findViewById(R.id.keypad_btn_one);
        btn_num_two = (TextView) mView.findViewById(R.id.keypad_btn_two);
        btn_num_three = (TextView) mView.findViewById(R.id.keypad_btn_three);
        btn_num_fore = (TextView) mView.findViewById(R.id.keypad_btn_fore);
        btn_num_five = (TextView) mView.findViewById(R.id.keypad_btn_five);
        btn_num_six = (TextView) mView.findViewById(R.id.keypad_btn_six);
        btn_num_seven = (TextView) mView.findViewById(R.id.keypad_btn_seven);
        btn_num_eight = (TextView) mView.findViewById(R.id.keypad_btn_eight);
        btn_num_nine = (TextView) mView.findViewById(R.id.keypad_btn_nine);
        btn_num_zero = (TextView) mView.findViewById(R.id.keypad_btn_zero);
        btn_del = (TextView) mView.findViewById(R.id.keypad_btn_del);
        ll_keypad_del = (LinearLayout) mView.findViewById(R.id.ll_keypad_del);


        // All twelve keys report back to onClick through this one listener.
        ll_keypad_one.setOnClickListener(this);
        ll_keypad_two.setOnClickListener(this);
        ll_keypad_three.setOnClickListener(this);
        ll_keypad_four.setOnClickListener(this);
        ll_keypad_five.setOnClickListener(this);
        ll_keypad_six.setOnClickListener(this);
        ll_keypad_seven.setOnClickListener(this);
        ll_keypad_eight.setOnClickListener(this);
        ll_keypad_nine.setOnClickListener(this);
        btn_num_zero.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        ll_keypad_del.setOnClickListener(this);
    }

    /**
     * 设置键盘事件
     *
     * @param numKeyPadClickListener 键盘事件
     */
    public void setNumKeyPadClickListener(NumKeyPadClickListener numKeyPadClickListener) {
        this.numKeyPadClickListener = numKeyPadClickListener;
    }

    /**
     * Callbacks receive the inflated key layout and the live digit buffer after each edit that
     * changed it.
     */
    public interface NumKeyPadClickListener{
        /**
         * 密码输入事件
         */
        void InputPwd(View v, StringBuffer number);

        /**
         * 密码清空事件
         */
        void ClearPwd(View v, StringBuffer number);

        /**
         * 密码删除事件
         */
        void DeletePwd(View v, StringBuffer number);
    }
}
