/*
 * Edits a list of crowdfunding rewards, each row a small form for price, name, description, count,
 * time and whether an address is needed. Save checks the row's inputs, writes them into the row's
 * model and locks the row. Delete hands the row's position to a DeleteListener set by the owner.
 * onBindingDataBefore and setEnable put each reused view back into the saved or editable state its
 * model calls for, so the model, not the view, holds what was entered.
 */
package com.talrevik.app.adapter.personalAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talrevik.app.R;
import com.talrevik.app.adapter.AbstractBaseAdapter;
import com.talrevik.app.holder.personalViewholder.CrowdFundingReturnsViewHolder;
import com.talrevik.app.listener.TextChangeListener;
import com.talrevik.app.model.CrowdFundingReturnsModel;
import com.talrevik.app.utils.TextUtils;

import java.util.List;

public class CrowdFundingReturnsAdapter extends AbstractBaseAdapter<CrowdFundingReturnsModel, CrowdFundingReturnsViewHolder> {

    /**
     * Null until setDeleteListener is called; while it is null, a delete tap does nothing.
     */
    public DeleteListener deleteListener;
    private Context context;

    public CrowdFundingReturnsAdapter(Context context, List<CrowdFundingReturnsModel> crowdFundingReturnsModels) {
        super(context, crowdFundingReturnsModels);
        this.context = context;
    }

    @Override
    public CrowdFundingReturnsViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        CrowdFundingReturnsViewHolder viewHolder = new CrowdFundingReturnsViewHolder(inflatView(R.layout.item_crowdfunding_returns));
        // The text watchers are added here, once per inflated view, rather than on bind, so
        // recycled views never gather extra ones. Each gets its counter label and a number: 40 for
        // the name and 1000 for the description.
        viewHolder.et_returns_name.addTextChangedListener(new TextChangeListener(context, viewHolder.tv_namewords_num, 40));
        viewHolder.et_desc.addTextChangedListener(new TextChangeListener(context, viewHolder.tv_descwords_num, 1000));
        return viewHolder;
    }

    @Override
    public void onBindingData(View convertView, final CrowdFundingReturnsViewHolder viewHolder,
                              final int position, final CrowdFundingReturnsModel crowdFundingReturnsModel) {
        // Replaced on each bind, so the captured holder and model belong to the reward the row
        // shows now.
        viewHolder.rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in field order and stop at the first input that is blank after
                // noneTrimStr, playing getAnim() on only that field's container. For example, with
                // the price filled but the name blank, rl_returns_name animates and nothing is
                // saved.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(viewHolder.et_returns_price.getText()))) {
                    viewHolder.rl_returns_price.startAnimation(getAnim());
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(viewHolder.et_returns_name.getText()))) {
                    viewHolder.rl_returns_name.startAnimation(getAnim());
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(viewHolder.et_desc.getText()))) {
                    viewHolder.rl_desc.startAnimation(getAnim());
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(viewHolder.et_umpires.getText()))) {
                    viewHolder.rl_umpires.startAnimation(getAnim());
                } else if (TextUtils.isEmpty(TextUtils.noneTrimStr(viewHolder.et_returns_time.getText()))) {
                    viewHolder.rl_returns_time.startAnimation(getAnim());
                } else {
                    // All five checks passed, so every string written here is non-empty. In
                    // particular return_name is non-empty, and onBindingDataBefore uses it to
                    // treat the model as saved.
                    crowdFundingReturnsModel.return_price = TextUtils.noneTrimStr(viewHolder.et_returns_price.getText());
                    crowdFundingReturnsModel.return_name = TextUtils.noneTrimStr(viewHolder.et_returns_name.getText());
                    crowdFundingReturnsModel.return_intro = TextUtils.noneTrimStr(viewHolder.et_desc.getText());
                    crowdFundingReturnsModel.return_num = TextUtils.noneTrimStr(viewHolder.et_umpires.getText());
                    crowdFundingReturnsModel.return_time = TextUtils.noneTrimStr(viewHolder.et_returns_time.getText());
                    // need_addr becomes "1" when the yes button is checked and "0" otherwise, the
                    // same values onBindingDataBefore reads back into rb_yes and rb_no.
                    crowdFundingReturnsModel.need_addr = TextUtils.noneTrimStr(viewHolder.rb_yes.isChecked() ? "1" : "0");

                    // Locking the inputs also marks the view for later binds: a disabled name
                    // field tells onBindingDataBefore that this view last showed a saved reward.
                    setEnable(viewHolder, false);

                    viewHolder.rl_save.setVisibility(View.INVISIBLE);
                    viewHolder.iv_save_success.setVisibility(View.VISIBLE);
                }
            }
        });

        viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at the last bind of this view.
                if (deleteListener != null)
                    deleteListener.delete(position);
            }
        });
    }

    @Override
    public void onBindingDataBefore(View convertView, CrowdFundingReturnsViewHolder viewHolder,
                                    int position, CrowdFundingReturnsModel crowdFundingReturnsModel) {
        // A row's view is reused for other rewards (after a delete, say), so each bind sets it from
        // its own reward: a saved one (it has a return_name) shows its values locked behind the
        // success icon; an unsaved one gets its inputs and save button back, emptied if the view
        // last showed a saved reward.
        boolean saved = !TextUtils.isEmpty(crowdFundingReturnsModel.return_name);
        // For example, a view that showed a saved reward and is now bound to an unsaved one has a
        // disabled name field, so its inputs are overwritten from the unsaved model. A view still
        // enabled and bound to an unsaved reward keeps whatever text it holds.
        if (saved || !viewHolder.et_returns_name.isEnabled()) {
            viewHolder.et_returns_price.setText(crowdFundingReturnsModel.return_price);
            viewHolder.et_returns_name.setText(crowdFundingReturnsModel.return_name);
            viewHolder.et_desc.setText(crowdFundingReturnsModel.return_intro);
            viewHolder.et_umpires.setText(crowdFundingReturnsModel.return_num);
            viewHolder.et_returns_time.setText(crowdFundingReturnsModel.return_time);
            // Each radio button is set by its own string test, so a need_addr other than "1" or
            // "0" leaves both unchecked.
            viewHolder.rb_yes.setChecked("1".equals(crowdFundingReturnsModel.need_addr));
            viewHolder.rb_no.setChecked("0".equals(crowdFundingReturnsModel.need_addr));
        }
        setEnable(viewHolder, !saved);
        viewHolder.rl_save.setVisibility(saved ? View.INVISIBLE : View.VISIBLE);
        viewHolder.iv_save_success.setVisibility(saved ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Receives the position of the row whose delete control was tapped.
     */
    public interface DeleteListener {
        void delete(int position);
    }

    /**
     * Enables or disables every input and both radio buttons in the row: disabled on save, enabled
     * again when the view is bound to an unsaved reward.
     */
    public void setEnable(CrowdFundingReturnsViewHolder viewHolder, boolean enabled) {
        viewHolder.et_returns_price.setEnabled(enabled);
        viewHolder.et_returns_name.setEnabled(enabled);
        viewHolder.et_desc.setEnabled(enabled);
        viewHolder.et_umpires.setEnabled(enabled);
        viewHolder.et_returns_time.setEnabled(enabled);
        viewHolder.rb_yes.setEnabled(enabled);
        viewHolder.rb_no.setEnabled(enabled);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
