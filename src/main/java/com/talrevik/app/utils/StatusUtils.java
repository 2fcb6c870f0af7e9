/*
 * String status codes meant for comparison with a status string, plus isEquels, which calls equals
 * on its first argument. Being strings, leading zeros count, so "0001" does not equal "1". Some
 * names share a value, so a status that matches one of them also matches the other.
 */
package com.talrevik.app.utils;

public class StatusUtils {
	public static final String REQUEST_NULL = "0002";
	public static final String REQUEST_SUCCESS = "0001";
	public static final String LOGIN_SUCCESS = "10012"; // 登录成功
	public static final String REQUEST_RIGISTER_SUCCESS = "10029"; // 注册成功
	public static final String REQUEST_MOTIFYPWD_SUCCESS = "10030"; // 修改密码成功
	public static final String REQUEST_SETPWD_SUCCESS = "10035"; // 设置支付密码 or
																	// 找回支付密码
	public static final String REQUEST_BINDING = "10032"; // 银行卡绑定
	public static final String REQUEST_UPLOADIMG_SUCCESS = "20057"; // 图片上传成功
	public static final String REQUEST_NONE_BIND_CARD = "10033"; // 未绑定银行卡
	public static final String REQUEST_LOGINOUT = "10043";//当前用户在别处登陆，直接登出
	public static final String REQUEST_PAY_PWD_ERROR= "10045"; // 支付密码有误
	public static final String REQUEST_PAY_SUCCESS= "10049"; //支付成功
	/**
	 * Same value as REQUEST_PAY_SUCCESS, so a reply carrying 10049 passes a check for either
	 * constant.
	 */
	public static final String REQUEST_PLACEORDER_SUCCESS= "10049"; //下单成功
	public static final String REQUEST_REALNAME = "10051"; //没有实名验证
	public static final String REQUEST_PROJECT_QUOTA = "10046"; //项目定额不足
	public static final String REQUEST_CREDIT_LOW = "10048"; //可用额度不足
	public static final String REQUEST_FEEDBACK_SUCCESS = "30001"; // 反馈意见提交成功
	public static final String REQUEST_UPDATE_BANK_SUCCESS = "30005"; // 更新银行卡信息成功
	public static final String REQUEST_NONE_CERTIFY_CARD= "40010"; // 未验证身份证信息
	/**
	 * Same value as REQUEST_NONE_CERTIFY_CARD; likewise 40011 is shared by
	 * REQUEST_VERTIFY_PWD_FAIL and REQUEST_NONE_BINDING_CARD.
	 */
	public static final String REQUEST_VERTIFY_PWD_SUCCESS = "40010"; //提现操作——密码认证_
	public static final String REQUEST_VERTIFY_PWD_FAIL = "40011"; //提现操作——密码认证_
	public static final String REQUEST_NONE_BINDING_CARD= "40011";
	public static final String REQUEST_NOVICE_JOIN = "30003";
	/**
	 * Six digits, unlike the five-digit codes around it, so it only matches "100151" exactly.
	 */
	public static final String REQUEST_JOIN_LIST_SUCCESS = "100151";
	public static final String REQUEST_CERTIFING_CARD= "40003";
	public static final String REQUEST_CERTIFY_CARD_FAIL = "40004";
	public static final String REQUEST_NONE_PAY_PWD = "20070";//没有设置支付密码
	public static final String REQUEST_DISCUSS_SUCCESS = "10018"; //讨论成功
	public static final String REQUEST_LIKE_SUCCESS= "20062"; //喜欢
	public static final String REQUEST_CANCEL_LIKE_SUCCESS = "20063"; //取消喜欢
	public static final String REQUEST_NONE_SETTINGPWD = "10069";
	public static final String REQUEST_ALREADY_LUCK_DRAW= "10065"; //已经抽奖
	public static final String REQUEST_NONE_LUCK_DRAW = "10066"; //未曾抽奖
	public static final String REQUEST_EDIT_NULL = "40044"; // 提交项目编辑者无改变
	public static final String REQUEST_SEND_SUCCESS= "20060"; // 发送众筹咨询：验证码
	public static final String REQUEST_TOGETHER_GIFT_QUOTA= "10056";//RS激励不足
	public static final String REQUEST_CONFIRM_RECHANGE = "10054";
	public static final String REQUEST_GO_PAY = "20066";
	public static final String REQUEST_NONE_PAYPWD = "20093";
	public static final String REQUEST_NONE_REAL = "20094";
	public static final String REQUEST_EXIST_IN_GROUP = "20082";
	public static boolean isEquels(String localStatus, String status) {
		// localStatus must be non-null or equals throws a NullPointerException; a null status
		// simply gives false.
		return localStatus.equals(status);
	}

}
