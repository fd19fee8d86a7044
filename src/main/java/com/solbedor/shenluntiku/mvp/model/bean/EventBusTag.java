/*
 * Integer codes, one per app event, kept as constants so senders and receivers share the same
 * numbers. Values fall in three bands: 1001 to 1095 for study, assessment, order, WebView and
 * answer events, 2000 to 2015 for interview events, and 8000 to 8200 for payment and share
 * callbacks. Every value here is distinct, so one code maps to one event.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

/**
 * Declaration order is not numeric order: 1002 comes before 1001 and 8200 before 8000. To add a
 * tag, check the whole list for a free value rather than adding one to the last line, or a code
 * will be reused.
 */
public class EventBusTag {
    //提示多选题可以滑动
    public static final int TIP_MULTIPLE_SCROLL = 1002;
    //去做下一题
    public static final int TO_NEXT_SUBJECT = 1001;
    //安排题目
    public static final int TO_ASSIGN_SUBJECT = 1005;
    //提交测评试题
    public static final int SUBMIT_ASSESSMENT = 1010;
    //刷新测评结果
    public static final int REFRESH_ASSESSMENT_RESULT = 1015;
    //查看测评结果
    public static final int CHECK_ASSESSMENT_RESULT = 1020;
    //通知Find刷新
    public static final int NOTIFY_FINDFRAGMENT_REFRESH = 1025;
    //继续测评
    public static final int GO_ON_ASSESSMENT = 1030;
    //通知Study刷新数据
    public static final int NOTIFY_STUDYFRAGMENT_REFRESH = 1035;
    //通知取消收藏
    public static final int NOTIFY_CANCLE_COLLECT = 1040;
    //通知刷新验证码
    public static final int NOTIFY_REFRESH_VERCODE = 1050;
    //通知Study显示提示
    public static final int NOTIFY_STUDY_SHOW_TIP_VIEW = 1055;
    //提示网络变化
    public static final int NOTIFY_MEDIA_NET_CHANGE = 1060;
    //支付成功
    public static final int ORDER_PAY_SUCCESS = 1070;
    //取消支付
    public static final int ORDER_PAY_CANCEL = 1071;
    //收货地址
    public static final int ORDER_ADDRESS_BACK = 1080;
    //刷新WebView链接
    public static final int REFRESH_WEBVIEW_URL = 1085;
    //提交答案
    public static final int SUBMIT_ANSWER_KEY_COMPLETE = 1090;
    //试题分析页面滚动
    public static final int SUBJECT_ANALYSIS_SCROLL_TOUCH = 1095;

    //面试提交试题完成
    public static final int SUBMIT_INTERVIEW_SUBJECT_COMPLETE = 2000;
    //面试全部支付完成
    public static final int INTERVIEW_ALL_PAY_COMPLETE = 2010;
    //评价完成
    public static final int INTERVIEW_EVALUATE_SUCCESS = 2015;

    //支付宝支付回调
    public static final int ALI_PAY_CALL_BACK = 8200;

    //微信支付成功
    public static final int WECHAT_PAY_SUCCESS = 8000;
    //微信支付失败
    public static final int WECHAT_PAY_FAIL = 8005;
    //微信支付取消
    public static final int WECHAT_PAY_CANCEL = 8010;
    //微信分享成功
    public static final int WECHAT_SHARE_SUCCESS = 8020;
    //微信分享失败
    public static final int WECHAT_SHARE_FAIL = 8030;
}
