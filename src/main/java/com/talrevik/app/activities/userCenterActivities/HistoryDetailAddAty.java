/*
 * Lets the user pick up to nine pictures and returns their paths to the screen that opened it.
 * Tapping the add row starts ImgPickerUtils. The picked paths come back in onActivityResult, are
 * kept in selectPathList and listed in tv_content, and finish returns that list as the result
 * before closing. No presenter is created.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.DialogBottomUtils;
import com.talrevik.app.utils.ImgPickerUtils;
import com.talrevik.app.utils.SystemBarUtils;

import java.util.ArrayList;

/**
 * 添加历史详情
 */
public class HistoryDetailAddAty extends MVPBaseAty implements View.OnClickListener{

	//图片
	@BindView(R.id.ll_add_pic)LinearLayout ll_add_pic;
	//完成
	@BindView(R.id.tv_finish)TextView tv_finish;
	//返回按钮
	@BindView(R.id.iv_back)ImageView iv_back;

	//本地
    private TextView tv_local;
    @SuppressWarnings("unused")
	private TextView tv_take_photo;
    private TextView tv_cancel;
    private DialogBottomUtils dialogUtils;

    //选择照片的最大数量
    private int maxNums = 9;

    @BindView(R.id.tv_content)TextView tv_content;
    
    private ImgPickerUtils imgPickerUtils;
    private ArrayList<String> selectPathList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_detail);
		ButterKnife.bind(this);
		addSwipeFinishLayout();
	}

	@Override
	public ParentPresenter createPresenter() {
		return null;
	} 

	//设置状态栏颜色与背景色一致
	@Override
	public void setApplyKitKatTranslucency() {
		SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);
	}

	@Override
	public boolean isDispatchTouch() {
		return true;
	}

	@OnClick({R.id.ll_add_pic,R.id.tv_finish,R.id.iv_back})
	public void onClick(View v){
		switch(v.getId()){
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_finish:
			// Hands the picked pictures back to the story form.
			setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selectPathList));
			finish();
			break;
		case R.id.ll_add_pic:
			// A new picker is built on each tap and given the current list, so the earlier
			// selection is passed into it.
			imgPickerUtils = new ImgPickerUtils(this, selectPathList);
			imgPickerUtils.pickImage(true,maxNums);
			break;
		// Reached only from the bottom dialog, whose views popupChoise wires to this listener;
		// dialogUtils is set only once popupChoise has run.
		case R.id.tv_cancel:
			dialogUtils.dismiss();
			break;
		}
	}
	
	//弹出底部对话框
	private void popupChoise(){
		dialogUtils = new DialogBottomUtils(this, R.layout.popup_notice_bottom);
		dialogUtils.show();
		tv_local = (TextView) dialogUtils.findViewById(R.id.tv_local);
		tv_take_photo = (TextView) dialogUtils.findViewById(R.id.tv_take_photo);
		tv_cancel = (TextView) dialogUtils.findViewById(R.id.tv_cancel);
		tv_local.setOnClickListener(this);
		tv_take_photo.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			//选择图片返回
			case 2:
				if (resultCode == RESULT_OK) {
					// Replaces the whole previous selection instead of adding to it, so
					// selectPathList always holds the latest full set.
					selectPathList = data.getStringArrayListExtra("select_result");
					// One path per line: picks a.jpg and b.jpg give "a.jpg\nb.jpg\n", with the
					// trailing newline included.
					StringBuilder sb = new StringBuilder();
					for (String p : selectPathList) {
						sb.append(p);
						sb.append("\n");
					}
					tv_content.setText(sb.toString());
				}
				break;
		}
	}
}
