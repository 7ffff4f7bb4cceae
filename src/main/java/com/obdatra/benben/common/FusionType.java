/*
 * Shared constants only, with no logic and no state: SPKey holds string keys, EBKey holds event
 * tag strings, the String arrays hold Android permission names, and the nested int interfaces hold
 * small numeric codes. Because the nested types are interfaces, every field in them is implicitly
 * public static final, with or without the modifiers written out. Anything that matches on these
 * values compares the string or int, not the constant name. So two constants with equal values
 * cannot be told apart, and changing a value breaks any code that still holds the old one.
 */
package com.obdatra.benben.common;

import android.Manifest;

public class FusionType {


    /**
     * String keys grouped under SPKey. Each value must stay distinct, because two constants with
     * the same string would address the same entry.
     */
    public interface SPKey {
        String USER_INFO="user_info";
        String USER_ACCOUNT="user_account";
        String Vip_login_First="vip_login_first";

        String Video_Play_First="video_first";//视频首次点击时间
        String COMMON_INFO = "common_info";

    }

    /**
     * Event tags compared by value. A receiver checking one of these strings cannot tell which
     * constant the sender used if two constants share a value. The modifiers written on some
     * fields change nothing inside an interface.
     */
    public interface EBKey {

        String EB_REFRESH_USER="EB_REFRESH_USER";
        String EB_MODIFY_PWD="EB_MODIFY_PWD";
        String EB_MODIDY_PAYPWD = "EB_MODIDY_PAYPWD";
        String EB_MODIFY_PHONE = "EB_MODIFY_PHONE";
        /**
         * The value is "LOGOUT_SUCCESS", without the EB_ prefix the constant name suggests.
         * Anything that matches on the literal must use that exact string.
         */
        String EB_LOGOUT_SUCCESS = "LOGOUT_SUCCESS";
        String EB_LOGIN_SUCCESS = "EB_LOGIN_SUCCESS";
        String EB_CHARGE_SUCCESS = "EB_CHARGE_SUCCESS";
        String EB_CANCEL_ACCOUNT_SUCCESS = "EB_CANCEL_ACCOUNT_SUCCESS";
        String EB_WITHDRAW_SUCCESS = "EB_WITHDRAW_SUCCESS";
        String EB_SELECT_ADDRESS = "EB_SELECT_ADDRESS";
        String EB_BUY_SERVICE_SUCCESS = "EB_BUY_SERVICE_SUCCESS";
        String EB_MODIFY_MINEINFO = "EB_MODIFY_MINEINFO";
        String EB_MYORDER_GO_MAIN = "EB_MYORDER_GO_MAIN";
        String EB_UPDATE_AUTH = "EB_UPDATE_AUTH";

        //微信一键登录
        String EVENT_TYPE_WECHAT_LOGIN = "EVENT_TYPE_WECHAT_LOGIN";
///推送类型
        public static final String EVENT_NEW_ORDER_MESSAGE = "EVENT_NEW_ORDER_MESSAGE";//新订单
        public static final String EVENT_ACCEPT_ORDER_MESSAGE = "EVENT_ACCEPT_ORDER_MESSAGE";//订单被抢
        public static final String EVENT_PAYSTYLE_MESSAGE = "EVENT_PAYSTYLE_MESSAGE";//付款方式
        public static final String EVENT_STARTTRIP_MESSAGE = "EVENT_STARTTRIP_MESSAGE";//开始行程
        public static final String EVENT_ARRIVE_MESSAGE = "EVENT_ARRIVE_MESSAGE";//已到达
        public static final String EVENT_CONTITUED_TRIP_MESSAGE = "EVENT_CONTITUED_TRIP_MESSAGE";//继续行程

        //订单中心
        public static final String  EVENT_CONFIRMMONEY_MESSAGE = "EVENT_CONFIRMMONEY_MESSAGE";//确认费用
        public static final String  EVENT_CANCEL_ORDER_MESSAGE = "EVENT_CANCEL_ORDER_MESSAGE";//订单取消
        public static final String  EVENT_ORDERCENTER_MESSAGE = "EVENT_ORDERCENTER_MESSAGE";//订单中心消息
        public static final String  EVENT_WAIT_CUSTOMER_IN_MESSAGE = "EVENT_WAIT_CUSTOMER_IN_MESSAGE";//等待上车
        public static final String  EVENT_WAITTRIP_MESSAGE = "EVENT_WAITTRIP_MESSAGE";//已支付
        public static final String  EVENT_NOTIFY_MINE= "EVENT_NOTIFY_MINE";//通知我的界面状态

    public static final String  EVENT_WAITING_IN_TRIP= "EVENT_WAITING_IN_TRIP";//进入行程中
    /**
     * Holds the same string, "toggle_work_status", as KEY_REFRESH_WORK_STATUS below. A value check
     * therefore treats the two as one event.
     */
    public static final String KEY_TOGGLE_WORK_STATUS ="toggle_work_status";//切换上下班状态
    public static final String EVENT_STARTWORK_MESSAGE = "EVENT_STARTWORK_MESSAGE";//开始上班
    public static final String EVENT_STOPWORK_MESSAGE = "EVENT_STOPWORK_MESSAGE";//停止上班

        public static final String EVENT_CANCEL_ORDER = "EVENT_CANCEL_ORDER";
        public static final String EVENT_ORDER_PAY_SUCCESS = "EVENT_ORDER_PAY_SUCCESS";
        public static final String EVENT_CONFIRM_ORDER = "EVENT_CONFIRM_ORDER";
        public static final String  EVENT_CONFIRM_ORDER_MESSAGE = "EVENT_CONFIRM_ORDER_MESSAGE";//待改单
    public static final String  EVENT_CUSTOMER_PAY_SUCCESS = "EVENT_CUSTOMER_PAY_SUCCESS";//客户付款成功
    public static final String  EVENT_AUTO_CANCELORDER = "EVENT_AUTO_CANCELORDER";//自动取消已抢订单
    public static final String  EVENT_NO_WIN_ORDER = "EVENT_NO_WIN_ORDER";//未在接单成功的时间内完成接单

    /**
     * Same value as KEY_TOGGLE_WORK_STATUS above. The two constants are interchangeable wherever
     * they are compared by value.
     */
    public static final String KEY_REFRESH_WORK_STATUS = "toggle_work_status";//订单操作后，刷新上下班状态，进入到抢单页面,上班，订单结束调用
    public static final String KEY_REFRESH_ORDER = "key_refresh_order";//订单完成后，刷新上下班状态，进入到抢单页面

    public static final String  EVENT_ORDER_CHANGE_DESI = "EVENT_ORDER_CHANGE_DESI";//订单修改目的地
    public static final String  EVENT_WAIT_START = "EVENT_WAIT_START";//auto_waitting_start

    /**
     * Unlike most tags here, the value is lowercase and differs from the constant name. Compare
     * against the constant, not a retyped literal.
     */
    public static final String EVENT_CANCEL_ORDER_TO_CLEAR = "event_type_cancle_order_to_clear";

    }
    /**
     * Three location permission names, in this order, including background location. PERMISSION
     * below holds only the coarse and fine pair, so callers choose which set to request.
     */
    public static final String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };
    /* *权限申请用到的*/


    public static final String[] PERMISSION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Each array is passed as a whole set of permission names. WRITE_PERMISSION asks for write
     * only, while PERMISSION_SAVE adds read storage.
     */
    public static final String[] WRITE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHONE_PERMISSION = {Manifest.permission.CALL_PHONE};
    public static final String[] PERMISSION_SAVE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Distinct int codes from 1 to 5. Any two being equal would make those cases indistinguishable
     * wherever the int is compared.
     */
    public interface getCodeType {
        int PHONE_REGISTER = 1;
        int PHONE_FORGET = 2;
        int PHONE_LOGIN = 3;
        int PHONE_CHANGE = 4;
        int PHONE_BIND = 5;
    }

    /**
     * Int codes from 1 to 3 that mark where a screen was opened from. Code that compares them
     * relies on the values staying distinct.
     */
    public interface ComeWhere{
        public static final int CW_HOTFILM = 1;
        public static final int CW_VIDEO_CATE = 2;
        public static final int CW_MAIN_ACTIVITY = 3;
    }

    /**
     * A single string tag, compared by value like the EBKey constants.
     */
    public  interface ERROR_DETAIL{
        public static final String ERROR_TRACK = "from_track_error";
    }


}
