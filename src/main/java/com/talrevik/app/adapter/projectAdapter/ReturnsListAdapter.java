/*
 * Lists the reward tiers a backer can pick, each row showing price, title, description, send
 * delay, backer count and postage, with a checkbox and a quantity field. Tapping the row or the
 * checkbox goes through selectReturns, which stores the flag in the model, animates the quantity
 * panel, rebinds and reports the checked count to the optional SupportListener. The minus and plus
 * buttons and the field's focus listener write input_support_num into the model, and onBindingData
 * puts it back into the field, so the model list is where typed quantities last.
 */
package com.talrevik.app.adapter.projectAdapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.talrevik.app.R;
import com.talrevik.app.adapter.LBaseAdapter;
import com.talrevik.app.holder.projectViewHolder.ReturnsListViewHolder;
import com.talrevik.app.model.ReturnsListModel;
import com.talrevik.app.utils.DisplayUtil;
import com.talrevik.app.utils.TextUtils;

import java.util.LinkedList;

/**
 * 选择回报项目adapter
 */
public class ReturnsListAdapter extends LBaseAdapter<ReturnsListModel,ReturnsListViewHolder>{
	public Context context;
	/**
	 * The list given to the constructor; positions from binding and from the quantity field's tag
	 * index straight into it, so it must hold the rows in display order.
	 */
	private LinkedList<ReturnsListModel> returnsListModels;
	/**
	 * Optional; while null, selection changes are still stored and redrawn but reported to no one.
	 */
	public SupportListener supportListener;

	public ReturnsListAdapter(Context context,LinkedList<ReturnsListModel> returnsListModels) {
		super(context,returnsListModels);
		this.context=context;
		this.returnsListModels=returnsListModels;
	}

	/**
	 * Shared by the minus and plus buttons of one row, told apart by view id; it keeps the holder
	 * and model from the bind that created it.
	 */
	public class clickListener implements View.OnClickListener {
		private ReturnsListViewHolder holder;
		private ReturnsListModel  returnsListModel;
		public clickListener(ReturnsListViewHolder holder,ReturnsListModel returnsListModel) {
			this.holder=holder;
			this.returnsListModel=returnsListModel;
		}
		@Override
		public void onClick(View v) {
			// An empty or blank field counts as 1, so minus leaves it at 1 and plus makes it 2;
			// from 3, minus gives 2 and plus gives 4.
			int initNum=Integer.parseInt(TextUtils.isEmpty(TextUtils.noneTrimStr(holder.et_num_support.getText()))?"1":TextUtils.noneTrimStr(holder.et_num_support.getText()));
			switch (v.getId()) {
				case R.id.tv_num_decrese:
					if(initNum>1)
						--initNum;
					break;
				case R.id.tv_num_plus:
					++initNum;
					break;
			}
			// Kept as a string because onBindingData puts it straight back into the field. The
			// field shows it at once, so a focused field that loses focus keeps the new number.
			returnsListModel.input_support_num=initNum+"";
			holder.et_num_support.setText(returnsListModel.input_support_num);
			notifyDataSetChanged();
		}
	}
	@Override
	public void onBindingDataBefore(View convertView,
								 final ReturnsListViewHolder viewHolder,int position,ReturnsListModel returnsListModel) {

	}

	@Override
	public ReturnsListViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return new ReturnsListViewHolder(inflatView(R.layout.item_choise_returns));
	}

	@Override
	public void onBindingData(View convertView,final ReturnsListViewHolder viewHolder,final int position,ReturnsListModel returnsListModel) {
		viewHolder.tv_return_price.setText(returnsListModel.returns_price);
		viewHolder.tv_title.setText(returnsListModel.returns_title);
		viewHolder.tv_desc.setText(returnsListModel.returns_desc);
		viewHolder.tv_send_time.setText("\t\t|\t\t项目结束后"+returnsListModel.send_time+"天发送");
		viewHolder.tv_support_num.setText("认筹"+returnsListModel. support_num+"人/"+returnsListModel.getLimitNum(returnsListModel.limit_num));
		StringBuffer pstBf=new StringBuffer();
		// Rows needing an address show postage: -1 and 0 get fixed labels and any other value is
		// shown with a currency suffix; rows without an address show a styled string resource
		// instead.
		if(returnsListModel.isNeedAddr(returnsListModel.need_addr)){
			pstBf.append("邮费: ");
			pstBf.append(returnsListModel.postage.equals("-1")?"到付":returnsListModel.postage.equals("0")?"包邮":returnsListModel.postage+"元");
			viewHolder.tv_postage.setText(pstBf.toString());
		}else{
			pstBf.append(context.getString(R.string.experience_returns));
			SpannableString span=new SpannableString(pstBf);
			// Both spans run over the resource's length, which is the whole buffer here since only
			// that text was appended.
			span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.u_purple)), 0, context.getString(R.string.experience_returns).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(context, 12)), 0, context.getString(R.string.experience_returns).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.tv_postage.setText(span);
		}
		viewHolder.cb_support.setChecked(returnsListModel.isCheck);
		// INVISIBLE rather than GONE keeps the row height the same whether the quantity panel
		// shows or not.
		viewHolder.ll_suport_num.setVisibility(returnsListModel.isCheck?View.VISIBLE:View.INVISIBLE);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the row should flip the box, so the opposite of its current state is
				// passed.
				selectReturns(viewHolder, position, !viewHolder.cb_support.isChecked());
			}
		});
		viewHolder.cb_support.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// By the time this runs the checkbox has already toggled itself, so its current
				// state is the new one.
				selectReturns(viewHolder, position, viewHolder.cb_support.isChecked());
			}
		});
		viewHolder.tv_num_decrese.setOnClickListener(new clickListener(viewHolder,returnsListModel));
		viewHolder.tv_num_plus.setOnClickListener(new clickListener(viewHolder,returnsListModel));
		viewHolder.et_num_support.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if(!hasFocus){
					// When the field loses focus (support tapped, list rebound), what was typed
					// goes into the row this field is bound to.
					returnsListModels.get((Integer) v.getTag()).input_support_num= TextUtils.isEmpty(TextUtils.noneTrimStr(et.getText()))?"1":TextUtils.noneTrimStr(et.getText());
				}
			}
		});
		// Focus is cleared before the text is set: a recycled field hands what was typed to its
		// previously bound row, then takes this row's value.
		viewHolder.et_num_support.clearFocus();
		// The tag changes only after clearFocus, so the blur handler above still resolves the
		// previous row's index.
		viewHolder.et_num_support.setTag(position);
		viewHolder.et_num_support.setText(returnsListModel.input_support_num);
	}

	/**
	 * 切换回报项的选中状态，并把选中数量通知监听器
	 */
	public void selectReturns(ReturnsListViewHolder viewHolder, int position, boolean isCheck) {
		// After the flag is stored the count is rebuilt over every row, e.g. three rows with the
		// first and third checked report 2 along with the full list.
		int returnsChecks=0;//选中的返回数量
		returnsListModels.get(position).isCheck=isCheck;
		supportToAnim(viewHolder.ll_suport_num,isCheck);
		notifyDataSetChanged();
		for(ReturnsListModel returnsModel:returnsListModels){
			if(returnsModel.isCheck)
				returnsChecks++;
		}
		if(supportListener!=null){
			supportListener.displaySupport(returnsChecks,returnsListModels);
		}
	}

	/**
	 * 认筹模块出现时动画
	 */
	private  void supportToAnim(View v,boolean isSelector) {
		// Fades in only when a hidden panel is being shown; a deselect plays the fade-out; a
		// repeat select on a visible panel gets no animation.
		if(isSelector&&v.getVisibility()!=View.VISIBLE){
			Animation supportAnim= AnimationUtils.loadAnimation(context, R.anim.gradient_display_anim);
			v.startAnimation(supportAnim);
		}else if(!isSelector){
			Animation supportAnim= AnimationUtils.loadAnimation(context, R.anim.gradient_disappear_anim);
			v.startAnimation(supportAnim);
		}
		v.setVisibility(isSelector?View.VISIBLE:View.INVISIBLE);
	}

	public interface  SupportListener{
		void displaySupport(int supportNum,LinkedList<ReturnsListModel> returnsListModels);
	}
	public void setSupportListener(SupportListener supportListener) {
		this.supportListener = supportListener;
	}

}
