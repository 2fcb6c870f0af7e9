/*
 * Integer tags, one per kind of server request, running without gaps from 1 to 77, plus
 * REQUEST_NORMAL at -1. Every value is distinct, so any code can serve as a switch case label or
 * map key without collision. They are compile-time constants and are inlined into callers, so
 * renumbering one requires recompiling every user. A new code must differ from all of -1 and 1 to
 * 77 to stay unique.
 */
package com.talrevik.app.utils;

public class RequestType {
	/**
	 * The only negative code, sitting outside the 1 to 77 run.
	 */
	public static final int REQUEST_NORMAL = -1; // 常规
	public static final int REQUEST_LOGIN= 1; // 登录
	public static final int REQUEST_RIGISTER = 2; // 注册
	public static final int REQUEST_RIGISTER_CODE = 3; // 注册验证码
	public static final int REQUEST_RESETPWD_CODE = 4; // 重置密码验证码
	public static final int REQUEST_RESETPWD = 5; // 重置密码
	public static final int REQUEST_USERINFO_DETAIL = 6; // 个人基本信息
	public static final int REQUEST_UPDATE_USERINFO = 7; // 更新个人基本信息
	public static final int REQUEST_UPLOAD_IMG = 8; // 上传图像
	public static final int REQUEST_CENTIFY_AUTH = 9; // 认证身份
	public static final int REQUEST_BIND_BANK_CODE = 10; // 银行卡绑定验证码
	public static final int REQUEST_BIND_BANK = 11; // 绑定银行卡
	public static final int REQUEST_BANK_LIST = 12; // 银行卡列表
	/**
	 * Shares its label with REQUEST_WITHDRAWAL_RECORD (47), but it is a separate value, so the two
	 * never compare equal.
	 */
	public static final int REQUEST_DRAWALS_COUNT = 13; // 提现记录
	public static final int REQUEST_DRAWALS = 14; // 提现
	public static final int REQUEST_DRAWALS_CODE = 15; // 提现验证码
	public static final int REQUEST_LIKE_PROJECT = 16; // 个人相关项目喜欢
	public static final int REQUEST_SUPPORT_PROJECT = 17; // 参与的项目
	public static final int REQUEST_START_PROJECT = 18; // 发起的项目
	public static final int REQUEST_GUEST_LIKE_PROJECT= 19; // 加入项目喜欢
	public static final int REQUEST_BIND_EMAIL_CODE = 20; // 绑定邮箱验证码
	public static final int REQUEST_BIND_EMAIL = 21; // 绑定邮箱
	/**
	 * Codes 22, 23 and 25 carry no label; read them by their names as written.
	 */
	public static final int REQUEST_MODIFY_LOGIN_PWD = 22;
	public static final int REQUEST_MODIFY_PAY_PWD = 23;
	public static final int REQUEST_FIND_PAYPWD_CODE = 24; //找回密码验证码
	public static final int REQUEST_FIND_PAYPWD = 25;
	public static final int REQUEST_UPDATE_CATEGORY = 26; //更新关注类别
	public static final int REQUEST_LOAD_CATEGORY = 27; //获取关注类别
	public static final int REQUEST_LOAD_SELECTOR_CATEGORY = 28; //获取项目列表——类别
	public static final int REQUEST_PROJECT_SEARCH_TYPE= 29; //获取项目列表——搜索分类
	public static final int REQUEST_PROJECT_SEARCH_KEY = 30; //获取项目列表——搜索关键词搜索
	public static final int REQUEST_PROJECT_DISCUSS_INFO = 31; //获取项目讨论
	public static final int REQUEST_PROJECT_DISCUSS = 32; //进行讨论
	public static final int REQUEST_PROJECT_REPLY= 33; //回复讨论
	public static final int REQUEST_PROJECT_DETAIL = 34; //项目详情
	public static final int REQUEST_PROJECT_LIKE= 35; //喜欢 or 取消
	public static final int REQUEST_RETURNS_LIST= 36; //回报列表
	public static final int REQUEST_RETURNS_SUPPORT = 37; //支持回报
	public static final int REQUEST_SUPPORT_PAY= 38; //支付订单
	public static final int REQUEST_ADDRESS_INFO = 39; // 地址
	public static final int REQUEST_SET_DEFAULT= 40; //设置默认地址
	public static final int REQUEST_ADD_ADDRESS= 41; // 添加地址
	public static final int REQUEST_UPDATE_ADDRESS= 42; //编辑地址
	public static final int REQUEST_DELETE_ADDRESS = 43; //删除地址
	public static final int REQUEST_OFFLINE_INFO = 44; //线下支付
	public static final int REQUEST_OFFLINE_RECHARGE = 45; // 线下充值
	public static final int REQUEST_RECHARG_RECORD = 46; //充值记录
	/**
	 * Same label as REQUEST_DRAWALS_COUNT (13), with a different value; checks for one never match
	 * the other.
	 */
	public static final int REQUEST_WITHDRAWAL_RECORD = 47; // 提现记录
	public static final int REQUEST_GENERATE_ORDER = 48; // 生成订单
	public static final int REQUEST_ORDER_PAY = 49; //订单支付
	public static final int REQUEST_PAYWEB_TOKEN= 50; //获取h5支付token信息
	public static final int REQUEST_CROWDFUNDING_INFO = 51; //获取可修改项目信息
	public static final int REQUEST_CROWDFUNDING_UPDATE = 52; //更新项目
	public static final int REQUEST_INFORMATION_LIST = 53;//获取众筹咨询
	public static final int REQUEST_INFORMATION_LIKE = 54;//众筹咨询喜欢or取消
	public static final int REQUEST_DETAIL_ADD_GROUP = 55;//申请加入详情中的组
	public static final int REQUEST_GROUP_DETAIL = 56;//群详情接口
	public static final int REQUEST_EXIT_GROUP = 57;//退出群
	public static final int REQUEST_SEARCH_MEMBER = 58;//搜索成员
	/**
	 * Codes 59 to 63 carry no label; their values still continue the sequence without gaps.
	 */
	public static final int REQUEST_INVITE_MEMBER = 59;
	public static final int REQUEST_PROJECT_WANNA_START = 60;
	public static final int REQUEST_CHECK_BANK_INFO = 61;
	public static final int REQUEST_DELETE_BANK = 62;
	public static final int REQUEST_MASTER_EDIT_GROUP_INFO = 63;
	public static final int REQUEST_ADD_ANNOUNCE_UPDATE = 64; //添加/更新公告
	public static final int REQUEST_DISSCUSS_REPORT = 65; //讨论——举报
	public static final int REQUEST_GROUP_REPORT = 66; //项目 or 回报——举报
	public static final int REQUEST_ORDER_DETAIL = 67; //订单详情
	public static final int REQUEST_ORDER_DELETE = 68; //删除订单
	public static final int REQUEST_GROUP_MEMBER_INFO = 69; //群成员信息详情
	public static final int REQUEST_GROUP_MASTER_TO_EXIT = 70; //群主退出群
	public static final int REQUEST_GET_EXPRESS_COMPANY = 71; //获取快递公司
	/**
	 * The only code here without the REQUEST_ prefix; its value still follows 71 and precedes 73.
	 */
	public static final int CHECK_USER_INFO = 72; // 检测用户信息
	/**
	 * Counterpart of REQUEST_CROWDFUNDING_INFO (51) for the no-return project kind, with its own
	 * value so the two can be told apart; 74 pairs with 52 in the same way.
	 */
	public static final int REQUEST_CROWDFUNDING_INFO_VIRTUAL = 73; //可修改的项目信息:虚拟（无回报）项目的详情
	public static final int REQUEST_CROWDFUNDING_UPDATE_VIRTUAL = 74; //更新虚拟（无回报）项目
	public static final int REQUEST_ORDER_RETURNS_ONLINE = 75; //在线退款
	public static final int REQUEST_ORDER_RETURNS_OFFLINE = 76; //离线退款

	/**
	 * The highest code in use; the blank line before it does not break the sequence.
	 */
	public static final int REQUEST_PROJECT_INDEX_INFO= 77; //获取首页的info

}
