/*
 * Holds what the wheel picker screens share: the two text sizes, adapters for a type wheel and for
 * province, city and district wheels, and the string lists behind the location wheels.
 * ListWheelTextAdapter reads strings straight from its list. ElementTypeWheelTextAdapter leaves
 * each item's text and id to a subclass. Both give null for an index outside the list. The adapter
 * fields start null.
 */
package com.talrevik.app.activities.pickerSelectorActivities;

import android.content.Context;

import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.zalreza.selector.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel picker screens: the wheels' adapters, their lists and text sizes.
 */
public abstract class AbstractWheelActivity<V, T extends ParentPresenter<V>> extends MVPBaseAty<V, T> {
    // 选中项与其他项的字号（sp）
    protected int maxsize = 20;
    /**
     * Both sizes go into the adapters' constructors as maxsize and minsize.
     */
    protected int minsize = 14;

    protected ElementTypeWheelTextAdapter eTypeWheelAdapter;
    protected ListWheelTextAdapter provinceAdapter;
    protected ListWheelTextAdapter cityAdapter;
    protected ListWheelTextAdapter districtAdapter;
    /**
     * The lists start empty. An adapter keeps the same list object, not a copy, so later changes
     * show up in its count and item text the next time they are read.
     */
    protected ArrayList<String> arrProvinces = new ArrayList<String>();
    protected ArrayList<String> arrCitys = new ArrayList<String>();
    protected ArrayList<String> arrDistricts = new ArrayList<String>();

    /**
     * 选中项用大字号显示
     */
    protected void setTextviewSize(String currentText, AbstractWheelTextAdapter adapter) {
        // Only forwards the text to the adapter. The caller passes the text of the wheel's current
        // item.
        adapter.setTextviewSize(currentText);
    }

    /**
     * Wheel adapter over a list of strings.
     */
    public static class ListWheelTextAdapter extends AbstractWheelTextAdapter {
        private final ArrayList<String> list;

        public ListWheelTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            // The count is read live from the shared list.
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // An out-of-range index gives null instead of throwing. For example, index 3 of a
            // 3-item list returns null, and so does -1.
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }
    }

    /**
     * Wheel adapter over a list of models; the subclass gives each item's text and id.
     */
    public abstract static class ElementTypeWheelTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Only the size is read here. The subclass reads the items itself.
         */
        private final List<?> list;

        public ElementTypeWheelTextAdapter(Context context, List<?> list, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.list = list;
        }

        protected abstract CharSequence getElementItemText(int index);

        protected abstract String getElementItemId(int index);

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // The range check runs before the hook, so getElementItemText only sees indexes from 0
            // to size-1.
            return index >= 0 && index < list.size() ? getElementItemText(index) : null;
        }

        public String getItemId(int index) {
            // Guarded the same way, so getElementItemId also only sees valid indexes.
            return index >= 0 && index < list.size() ? getElementItemId(index) : null;
        }
    }
}
