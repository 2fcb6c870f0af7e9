/*
 * Shows a bottom popup with a single wheel of entries from bk_list and keeps the chosen name and
 * id in strElement and strElementId. Subclasses fill the list in initBankInfo and receive results
 * through setBankText and setBankText2Null. The first call builds the popup, its views and the
 * wheel listeners. Every call rebuilds the adapter, moves the wheel to the current name, shows the
 * popup and rewires the cancel and confirm buttons.
 */
package com.talrevik.app.activities.pickerSelectorActivities;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevik.app.R;
import com.talrevik.app.model.BankListModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.listeners.OnWheelChangedListener;
import com.zalreza.selector.widget.listeners.OnWheelScrollListener;
import com.zalreza.selector.widget.views.WheelView;

import java.util.LinkedList;

/**
 * 描述：普通抽象类
 */

public abstract class AbstractUserInfoWheelActivity<V, T extends ParentPresenter<V>>
        extends AbstractAddressWheelAty<V, T> {
    /**
     * Only the wheel change listener sets this, so it stays empty until the user scrolls the wheel
     * at least once.
     */
    protected String strElementId = "";
    /**
     * Current chosen name. It starts at a fixed default entry, and getBankIndex puts it back to
     * that default whenever the name is not found in bk_list.
     */
    protected String strElement = "中国农业银行";
    protected PopupWindow popWin;
    protected View popViewElement;
    protected WheelView wvElement;
    protected TextView btn_cancel, btn_confirm;
    /**
     * Wheel entries, read by index in the adapter overrides below for both the shown text and the
     * id.
     */
    protected LinkedList<BankListModel> bk_list = new LinkedList<BankListModel>();

    public void init2Popup(View v) {
        // Captured before popWin is assigned, so the wheel listeners below are added only on the
        // first call; adding them on every call would stack duplicate listeners on the same wheel.
        final boolean firstOpen = popWin == null;
        if (popWin == null) {
            popViewElement = LayoutInflater.from(this).inflate(
                    R.layout.popup_single_picker_selector, null);
            popWin = new PopupWindow(popViewElement,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);

            // Together with focusable and outside-touchable, the background lets a tap outside the
            // popup dismiss it.
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setFocusable(true);
            popWin.setOutsideTouchable(true);
            wvElement = (WheelView) popViewElement.findViewById(R.id.wv_slt_single);
            btn_cancel = (TextView) popViewElement.findViewById(R.id.btn_cancel);
            btn_confirm = (TextView) popViewElement.findViewById(R.id.btn_confirm);
            // Runs before the adapter is built, so entries the subclass adds synchronously here
            // are present on the first show.
            initBankInfo();
        }
        // Rebuilt on each call so the adapter's starting index follows the current strElement
        // rather than the value from an earlier opening.
        eTypeWheelAdapter = new ElementTypeWheelTextAdapter(popViewElement.getContext(),
                bk_list, getBankIndex(strElement), maxsize, minsize) {

            @Override
            protected CharSequence getElementItemText(int index) {
                return bk_list.get(index).bank_name;
            }

            @Override
            protected String getElementItemId(int index) {
                return bk_list.get(index).bank_id;
            }
        };
        wvElement.setVisibleItems(5);
        wvElement.setViewAdapter(eTypeWheelAdapter);
        wvElement.setCurrentItem(getBankIndex(strElement));  //设置首显示

        if (firstOpen) {
            wvElement.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Each wheel step updates both the name and the id and passes the name to the
                    // subclass at once, so confirm only re-sends the last value.
                    String currentText = (String) eTypeWheelAdapter.getItemText(wheel.getCurrentItem());
                    strElementId = eTypeWheelAdapter.getItemId(wheel.getCurrentItem());
                    strElement = currentText;
                    setTextviewSize(currentText, eTypeWheelAdapter);
                    setBankText(strElement);
                }
            });

            wvElement.addScrollingListener(new OnWheelScrollListener() {

                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    String currentText = (String) eTypeWheelAdapter.getItemText(wheel.getCurrentItem());
                    setTextviewSize(currentText, eTypeWheelAdapter);
                }
            });
        }

        // Prevents a repeated call from showing a popup that is already visible.
        if (popWin != null && !popWin.isShowing()) {
            popWin.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        // Pushes the current name, possibly just reset to the default, so the subclass shows a
        // value even before any scrolling.
        setBankText(strElement);

        // Button listeners are replaced on every call, so each button keeps exactly one active
        // handler.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shown value is cleared; strElement keeps the last scrolled entry, so
                // reopening places the wheel there again.
                setBankText2Null();

                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBankText(strElement);

                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                }
            }
        });
    }

    /**
     * Linear search in which index advances with i, so on a match index equals i. With entries A,
     * B, C and name B the loop breaks at 1 and returns 1. With a missing name the loop ends at 3,
     * the flag stays set, and the result is 0 with strElement reset. An empty list also gives 0
     * and the default name.
     */
    public int getBankIndex(String bankName) {
        final int bk_size = bk_list.size();
        int index = 0;
        boolean flag = true;
        for (int i = 0; i < bk_size; i++, index++) {
            if (bankName.equals(bk_list.get(i).bank_name)) {
                flag = false;
                break;
            }
        }
        if (flag) {
            index = 0;
            strElement = "中国农业银行";
        }
        return index;
    }

    protected abstract void initBankInfo();

    protected abstract void setBankText2Null();

    protected abstract void setBankText(String bank_text);
}
