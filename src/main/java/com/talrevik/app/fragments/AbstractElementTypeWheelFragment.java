/*
 * Shows a bottom popup with one wheel picker that picks either an element or a sub-category,
 * chosen by spi_tag: "0" means element mode, any other value means cate_list mode. init2Popup
 * builds the popup, wheel and buttons only once, then on every call rebuilds the wheel adapter for
 * the current mode, moves the wheel to the current selection through getQstTypeIndex and shows the
 * popup. Wheel changes write the chosen id and text into the fields of the current mode and pass
 * the text to the subclass setters. Cancel calls the 2Null setters and confirm applies the text
 * again. Subclasses supply item texts and ids.
 */
package com.talrevik.app.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevik.app.R;
import com.talrevik.app.model.ElementTypeModel;
import com.talrevik.app.model.SearchTypeModel;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.listeners.OnWheelChangedListener;
import com.zalreza.selector.widget.listeners.OnWheelScrollListener;
import com.zalreza.selector.widget.views.WheelView;

import java.io.Serializable;
import java.util.LinkedList;

public abstract class  AbstractElementTypeWheelFragment<V,T extends ParentPresenter<V>>
        extends AbstractWheelFragment<V,T> {

    protected LinkedList<ElementTypeModel> eType_list;                         //栏目列表
    protected String strElementId;                   //栏目id
    protected String strElement;                     //栏目
    public String strCateId;                         //子栏目id
    public String strCate;                           //子栏目
    protected PopupWindow popWin;                                        //选择器容器
    protected WheelView wvElement;
    protected TextView btn_confirm;
    protected TextView btn_cancel;
    protected View popViewElement;
    /**
     * Picker mode: "0" selects from the element list, any other value from cate_list; the
     * constructor sets "0".
     */
    protected String spi_tag;

    protected LinkedList<SearchTypeModel> cate_list;                            //子栏目列表

    /**
     * Starts in element mode with empty lists and empty selection strings, so getQstTypeIndex
     * never calls equals on a null name.
     */
    public AbstractElementTypeWheelFragment(){
        spi_tag = "0";
        eType_list = new LinkedList<ElementTypeModel>();
        cate_list = new LinkedList<SearchTypeModel>();
        strElementId = "";
        strElement = "";
        strCateId = "";
        strCate = "";
    }

    public void init2Popup(View rootView) {
        // popWin doubles as the first-open flag: views and listeners are made only while it is
        // null, and later calls reuse them.
        boolean firstOpen = popWin == null;
        if (firstOpen) {
            popViewElement = LayoutInflater.from(getActivity()).inflate(R.layout.popup_single_picker_selector, null);
            popWin = new PopupWindow(popViewElement, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setFocusable(true);
            popWin.setOutsideTouchable(true);
            wvElement = (WheelView) popViewElement.findViewById(R.id.wv_slt_single);
            btn_cancel = (TextView) popViewElement.findViewById(R.id.btn_cancel);
            btn_confirm = (TextView) popViewElement.findViewById(R.id.btn_confirm);
        }

        // Rebuilt on each call so it matches the current spi_tag and lists; its text and id
        // lookups read spi_tag again for each item.
        eTypeWheelAdapter = new ElementTypeWheelTextAdapter(popViewElement.getContext(),
                getSpi_tag().equals("0") ? getElementList(): cate_list,
                getQstTypeIndex(getSpi_tag().equals("0") ? strElement : strCate), maxsize, minsize) {
            @Override
            protected CharSequence getElementItemText(int index) {
                return getSpi_tag().equals("0") ? getItemsText(index) : getCateText(index);
            }

            @Override
            protected String getElementItemId(int index) {
                return getSpi_tag().equals("0") ? getItemsId(index) : getCateId(index);
            }
        };

        wvElement.setVisibleItems(5);
        wvElement.setViewAdapter(eTypeWheelAdapter);

        // Works out the index again; getQstTypeIndex also clears the selected text of the current
        // mode when the name is not in its list.
        if (getSpi_tag().equals("0")) {
            wvElement.setCurrentItem(getQstTypeIndex(strElement));
        } else {
            wvElement.setCurrentItem(getQstTypeIndex(strCate));
        }

        // Listeners are added only once because the wheel is reused; they read the
        // eTypeWheelAdapter field, so they always see the adapter built on the latest call.
        if (firstOpen) {
        // 添加change事件
        wvElement.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Text and id are read from the same current item, so the stored id and text stay
                // paired.
                String currentText = (String) eTypeWheelAdapter.getItemText(wheel.getCurrentItem());

                if (getSpi_tag().equals("0")) {
                    strElementId = eTypeWheelAdapter.getItemId(wheel.getCurrentItem());
                    strElement = currentText;
                    setElementText(strElement);
                } else {
                    strCateId = eTypeWheelAdapter.getItemId(wheel.getCurrentItem());
                    strCate = currentText;
                    setCateText(strCate);
                }
                setTextviewSize(currentText, eTypeWheelAdapter);
            }
        });

        // 添加滚动事件
        wvElement.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) eTypeWheelAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, eTypeWheelAdapter);
            }
        });
        }

        // Shown at the bottom of rootView's window, and only when not already showing.
        if (popWin != null && !popWin.isShowing()) {
            popWin.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }


        // Passes the current selection, which may have just been cleared, to the subclass before
        // the user scrolls.
        if (getSpi_tag().equals("0")) {
            setElementText(strElement);
        } else {
            setCateText(strCate);
        }

        // Setting a click listener replaces the previous one, so repeat calls leave one handler
        // per button.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSpi_tag().equals("0")) {
                    // Cancel leaves the clearing to the subclass; strElement and strCate are not
                    // reset here.
                    setElementText2Null();
                } else {
                    setCateText2Null();
                }
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSpi_tag().equals("0")) {
                    setElementText(strElement);
                } else {
                    setCateText(strCate);
                }
                if (popWin != null && popWin.isShowing()) {
                    popWin.dismiss();
                }
            }
        });
    }

    /**
     * 获取当前显示类型的位置，未找到时清空并返回0
     */
    public int getQstTypeIndex(String qtName) {
        int qstTypeIndex = 0;

        // isMatch stays true only when the loop finds no equal name.
        boolean isMatch = true;
        int eTypeListSize = getSpi_tag().equals("0") ? eType_list.size() : cate_list.size();

        // Counts entries before the first match. Example: names [A, B, C] with qtName "B"
        // increments once for A and breaks at B, giving 1; "D" runs to 3 without a match.
        for (int j = 0; j < eTypeListSize; j++) {
            if (getSpi_tag().equals("0")) {
                // Calls equals on qtName, so a null name throws a NullPointerException.
                if (qtName.equals(eType_list.get(j).type_name)) {
                    isMatch = false;
                    break;
                }
            } else {
                if (qtName.equals(cate_list.get(j).st_name)) {
                    isMatch = false;
                    break;
                }
            }
            qstTypeIndex++;
        }

        // No match, including an empty list: the index is reset to 0 and the selected text of this
        // mode is cleared.
        if (isMatch) {
            qstTypeIndex = 0;
            if (getSpi_tag().equals("0")) {
                strElement = "";
            } else {
                strCate = "";
            }
        }
        return qstTypeIndex;
    }


    public String getSpi_tag() {
        return spi_tag;
    }

    public void setSpi_tag(String spi_tag) {
        this.spi_tag = spi_tag;
    }

    /**
     * Supplies the wheel items in element mode.
     */
    protected abstract LinkedList<?> getElementList();
    protected abstract String getCateId(int index);
    protected abstract CharSequence getCateText(int index);
    protected abstract String getItemsId(int index);
    protected abstract CharSequence getItemsText(int index);
    /**
     * Receive the chosen text on wheel change, confirm and each init2Popup; the 2Null forms run on
     * cancel.
     */
    protected abstract void setCateText(String tt);
    protected abstract void setCateText2Null();
    protected abstract void setElementText(String tt);
    protected abstract void setElementText2Null();

    /**
     * Serializable pair of a days value and an id; id starts empty and days starts null.
     */
    class DaysInfo implements Serializable {
        public String days;
        public String id;

        public DaysInfo() {
            id = "";
        }
    }
}
