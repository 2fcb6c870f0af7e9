package com.talrevik.app.utils;

import android.os.Build;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 低版本兼容问题处理
 */
public class LowVersionCompatible {

    public static LowVersionCompatible lowVersionCompatible;
    /**
     * 获取当前SDK
     */
    int currentApiVersion = Build.VERSION.SDK_INT;
    /**
     * 设置限定值
     */
    int limitApiVersion = Build.VERSION_CODES.JELLY_BEAN_MR2;

    /**
     * Both version fields are read when the single instance is built.
     */
    public static LowVersionCompatible getInstance() {
        if (lowVersionCompatible == null)
            lowVersionCompatible = new LowVersionCompatible();
        return lowVersionCompatible;
    }

    /**
     * addHeaderView 低版本处理
     * @param lv  listview
     * @param header addHeaderView
     * @param mAdapter  listview 适配器
     * @param <T>
     */
    public <T extends ListAdapter> void addHeaderViewOldVersionHandle(ListView lv, View header, T mAdapter) {
        // On these versions a header cannot be added while an adapter is set, so the adapter is
        // cleared first.
        if (currentApiVersion <= limitApiVersion) {
            // addHeaderView之前要先移除Adapter
            if (lv.getAdapter() != null) {
                lv.setAdapter(null);
            }
        }
        // Added with no data and not selectable, so taps on it are not reported as item clicks.
        lv.addHeaderView(header, null, false);
        // 然后再设置Adapter
        assert mAdapter != null;
        // The adapter is always reattached, even on newer versions where it was never removed.
        lv.setAdapter(mAdapter);
    }

    /**
     * addFooterView 底部低版本处理
     * @param lv  listview
     * @param header addFooterView
     * @param mAdapter listview 适配器
     * @param <T>
     */
    public <T extends ListAdapter> void addFooterViewOldVersionHandle(ListView lv, View header, T mAdapter) {
        if (currentApiVersion <= limitApiVersion) {
            // addFooterView之前要先移除Adapter
            if (lv.getAdapter() != null) {
                lv.setAdapter(null);
            }
        }
        // Same order rule as headers: clear the adapter, add the footer, then set the adapter
        // again.
        lv.addFooterView(header, null, false);
        // 然后再设置Adapter
        assert mAdapter != null;
        lv.setAdapter(mAdapter);
    }
}
