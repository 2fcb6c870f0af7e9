package com.talrevik.app.fragments;

import android.content.Context;

import com.talrevik.app.activities.pickerSelectorActivities.AbstractWheelActivity;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * Base of the wheel picker fragments: the wheel's adapter and text sizes.
 */
public abstract class AbstractWheelFragment<V, T extends ParentPresenter<V>> extends MVPFragment<V, T> {
    // 选中项与其他项的字号（sp）
    protected int maxsize = 20;
    protected int minsize = 14;

    protected ElementTypeWheelTextAdapter eTypeWheelAdapter;

    /**
     * 选中项用大字号显示
     */
    protected void setTextviewSize(String currentText, AbstractWheelTextAdapter adapter) {
        adapter.setTextviewSize(currentText);
    }

    /**
     * The activities' element adapter, under the name the fragments use.
     */
    public abstract static class ElementTypeWheelTextAdapter extends AbstractWheelActivity.ElementTypeWheelTextAdapter {
        public ElementTypeWheelTextAdapter(Context context, List<?> list, int currentItem, int maxsize, int minsize) {
            super(context, list, currentItem, maxsize, minsize);
        }
    }
}
