package net.velrotia.supplier.application;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Event IDs sent to Umeng analytics; the string values are what appear in reports, so renaming one
 * starts a new event.
 */
public final class Umeng {

    /**
     * 订单
     **/
    public static final String main_order = "main_order";//首页-订单
    public static final String main_today_order = "main_today_order";//首页-今日订单
    public static final String main_today_out = "main_today_out";//首页-今日发货订单
    public static final String main_today_in = "main_today_in";//首页-今日签收订单
    public static final String main_other_trans_order = "main_other_trans_order";//首页-他行转单

    /**
     * 询价
     **/
    public static final String main_buttom_enquiry_btn = "main_buttom_enquiry_btn";//底部-询价按钮
    public static final String main_enquiry = "main_enquiry";//首页-询价
    public static final String enquiry_list_end = "enquiry_list_end";//报价列表-已结束
    public static final String enquiry_list_ongoing = "enquiry_list_ongoing";//报价列表-进行中
    public static final String enquiry_details_existingproducts_bid = "enquiry_details_existingproducts_bid";//询价详情(有水洗件)-已有配件，立即报价
    public static final String enquiry_details_addproduct_bid = "enquiry_details_addproduct_bid";//询价详情-追加配件，立即报价
    public static final String enquiry_details_bid = "enquiry_details_bid";//询价详情(无水洗件)-立即报价
    public static final String enquiry_details_chat = "enquiry_details_chat";//询价详情-聊一聊
    public static final String enquiry_details_picture = "enquiry_details_picture";//询价详情-图片
    public static final String enquiry_details_voice = "enquiry_details_voice";//询价详情-语音
    public static final String enquiry_details_markoutofstock = "enquiry_details_markoutofstock";//询价详情-标记无货


    /**
     * 产品
     **/
    public static final String main_product = "main_product";//首页-产品

    /**
     * 客户
     **/
    public static final String main_customer = "main_customer";//首页-客户

    /**
     * 消息
     **/
    public static final String message_list_session = "message_list_session";//消息-会话
    public static final String message_list_notice = "message_list_notice";//消息-通知

    /**
     * 财务
     **/
    public static final String main_account_balance = "main_account_balance";//首页-账户余额
    public static final String financial_account_balance = "financial_account_balance";//财务-账户余额
    public static final String financial_draw_apply = "financial_draw_apply";//财务-提现申请
    public static final String financial_draw_results = "financial_draw_results";//财务-提现记录

    /**
     * 我的
     **/
    public static final String my_noticeset = "my_noticeset";//我的-消息推送设置
    public static final String my_feedback = "my_feedback";//我的-意见反馈
    public static final String my_about = "my_about";//我的-关于修车大全
    public static final String my_service = "my_service";//我的-客服中心

    /**
     * 问答平台
     **/
    public static final String wenda_question_answer = "wenda_question_answer";//问题详情-回答
    public static final String wenda_question_reward = "wenda_question_reward";//问题详情-悬赏
    public static final String wenda_question_create = "wenda_question_create";//问题创建
    public static final String wenda_question_topic = "wenda_question_topic";//综合问题区
    public static final String wenda_question_hot = "wenda_question_hot";//热门问题区
    public static final String wenda_question_vehicle = "wenda_question_vehicle";//车型问题区
    public static final String wenda_question_my = "wenda_question_my";//我的问题


    /**
     * Call from each screen's onResume and onPause as a pair so page time is counted.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 点击事件统计
     */
    public static void onEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }
}
