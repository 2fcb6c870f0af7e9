/*
 * Fragment that edits a list of crowdfunding return entries and holds a remark field. onCreateView
 * inflates and binds the layout, then initView attaches an "add" footer row, connects the adapter
 * to returnsList and seeds one blank entry. Tapping the footer appends an entry only when the last
 * one has a return_name. The adapter's delete callback removes entries but keeps at least one.
 * Callers check isExistNullView before submitting to find entries whose return_name is empty.
 */
package com.talrevik.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevik.app.R;
import com.talrevik.app.adapter.personalAdapter.CrowdFundingReturnsAdapter;
import com.talrevik.app.model.CrowdFundingReturnsModel;
import com.talrevik.app.utils.TextUtils;
import com.talrevik.app.views.CustomListView;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

/**
 * 回报内容页
 */
public class CrowdFundingForReturnsFragment extends TFragment implements View.OnClickListener, CrowdFundingReturnsAdapter.DeleteListener {
    @BindView(R.id.clv_returns)
    public CustomListView clv_returns;
    @BindView(R.id.et_remark)
    public EditText et_remark;

    View returnsView;
    private LinearLayout ll_add_returns;
    private View footViewAddReturns;
    //回报列表数据源
    public LinkedList<CrowdFundingReturnsModel> returnsList = new LinkedList<>();
    private CrowdFundingReturnsAdapter returnsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        returnsView = inflater.inflate(R.layout.fragment_crowdfunding_returns, null);
        // Binding has to come before initView, which uses clv_returns right away.
        ButterKnife.bind(this, returnsView);

        initView();
        return returnsView;
    }

    private void initView() {
        footViewAddReturns = View.inflate(getActivity(), R.layout.footview_crowd_funding_add_returns, null);
        ll_add_returns = (LinearLayout) footViewAddReturns.findViewById(R.id.ll_add_returns);
        ll_add_returns.setOnClickListener(this);
        //添加脚View
        clv_returns.addFooterView(footViewAddReturns);
        //回报列表适配器
        returnsAdapter = new CrowdFundingReturnsAdapter(getActivity(), returnsList);
        clv_returns.setAdapter(returnsAdapter);
        //设置删除项监听
        returnsAdapter.setDeleteListener(this);

        // Seeding runs after setAdapter so that notifyDataSetChanged reaches the attached adapter.
        initReturnsData();
    }

    /**
     * 初始化回报数据
     */
    private void initReturnsData() {
        //先默认给目前一个回报填写项
        for (int i = 0; i < 1; i++) {
            CrowdFundingReturnsModel returnsModel = new CrowdFundingReturnsModel();
            returnsList.add(returnsModel);
        }
        returnsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_returns:
                if (returnsList.size() > 0) {
                    // Only the last entry is checked; e.g. with [filled, blank] the toast is shown
                    // and nothing is added, while [blank, filled] gets a third entry.
                    if (!TextUtils.isEmpty(returnsList.get(returnsList.size() - 1).return_name)) {
                        CrowdFundingReturnsModel returnsModel = new CrowdFundingReturnsModel();
                        returnsList.add(returnsModel);
                        returnsAdapter.notifyDataSetChanged();
                    } else {
                        new ToastUtils(getActivity(), "请完善并保存前一次回报内容");
                    }
                } else {
                    // An empty list gets a blank entry without any check.
                    CrowdFundingReturnsModel returnsModel = new CrowdFundingReturnsModel();
                    returnsList.add(returnsModel);
                    returnsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 监测有无未填写数据的项，避免提交出错
     *
     * @return 如果存在丢失字段的项，返回true，否则返回false
     */
    public boolean isExistNullView() {
        // The result is true at the first entry with an empty return_name; an empty list yields
        // false.
        boolean isExist = false;

        if (returnsList.size() > 0) {
            for (int i = 0; i < returnsList.size(); i++) {
                if (TextUtils.isEmpty(returnsList.get(i).return_name)) {
                    isExist = true;
                    break;
                }
            }
        }

        return isExist;
    }

    /**
     * 移除选项监听回调函数
     *
     * @param position 回调的位置
     */
    @Override
    public void delete(int position) {
        // An entry is removed only while more than one remains, so this callback cannot empty the
        // list; with one entry the toast is shown instead.
        if (returnsList.size() > 1) {
            returnsList.remove(position);
            returnsAdapter.notifyDataSetChanged();
        } else {
            new ToastUtils(getActivity(), "至少填写一个众筹回报");
        }
    }
}
