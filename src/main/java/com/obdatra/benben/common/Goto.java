/*
 * Static navigation helpers, each building an explicit Intent for one activity class, attaching
 * extras under fixed string keys, and starting it from the given context. The keys are the only
 * contract with the receiving screens: a receiver must read the same key with the matching type,
 * or it gets its default. Most methods set no Intent flags and start without waiting for a result.
 * goSelectCity is the only one that uses startActivityForResult. The helpers keep no state between
 * calls, so they can be called in any order. Screen sequences such as the two password steps only
 * pass values forward through the keys.
 */
package com.obdatra.benben.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.ui.MineActivity;
import com.obdatra.benben.ui.OrderCenterActivity;
import com.obdatra.benben.ui.home.activity.CancelOrderActivity;
import com.obdatra.benben.ui.home.activity.CancelSuccessActivity;
import com.obdatra.benben.ui.home.activity.ConfirmCarActivity;
import com.obdatra.benben.ui.home.activity.ConfirmOrderActivity;
import com.obdatra.benben.ui.home.activity.FinishOrderPayActivity;
import com.obdatra.benben.ui.home.activity.GPSNaviActivity;
import com.obdatra.benben.ui.home.activity.GrabOrderSuccessActivity;
import com.obdatra.benben.ui.home.activity.PayQRCodeActivity;
import com.obdatra.benben.ui.home.activity.SecurityActivity;
import com.obdatra.benben.ui.home.activity.SelectAdressActivity;
import com.obdatra.benben.ui.home.activity.SelectCityActivity;
import com.obdatra.benben.ui.home.activity.SystemMessageActivity;
import com.obdatra.benben.ui.login.AuthActivity;
import com.obdatra.benben.ui.login.ForgetPwdActivity;
import com.obdatra.benben.ui.login.LoginNewActivity;
import com.obdatra.benben.ui.login.RegisterActivity;
import com.obdatra.benben.ui.login.WXLoginBindPhoneActivity;
import com.obdatra.benben.ui.mine.activity.AboutUsActivity;
import com.obdatra.benben.ui.mine.activity.AccountActivity;
import com.obdatra.benben.ui.mine.activity.AuthDetailActivity;
import com.obdatra.benben.ui.mine.activity.BindActivity;
import com.obdatra.benben.ui.mine.activity.BindBankActivity;
import com.obdatra.benben.ui.mine.activity.BindSelectActivity;
import com.obdatra.benben.ui.mine.activity.BonusActivity;
import com.obdatra.benben.ui.mine.activity.CancellationActivity;
import com.obdatra.benben.ui.mine.activity.CancellationFirstActivity;
import com.obdatra.benben.ui.mine.activity.CancellationSecondActivity;
import com.obdatra.benben.ui.mine.activity.CancellationSuccessActivity;
import com.obdatra.benben.ui.mine.activity.ChargeActivity;
import com.obdatra.benben.ui.mine.activity.CommitionSumActivity;
import com.obdatra.benben.ui.mine.activity.ContributionDriverActivity;
import com.obdatra.benben.ui.mine.activity.ContributionNewActivity;
import com.obdatra.benben.ui.mine.activity.FeedbackActivity;
import com.obdatra.benben.ui.mine.activity.FeedbackRecordActivity;
import com.obdatra.benben.ui.mine.activity.IndividualCenterActivity;
import com.obdatra.benben.ui.mine.activity.InputPayPwdActivity;
import com.obdatra.benben.ui.mine.activity.InsuranceActivity;
import com.obdatra.benben.ui.mine.activity.MineInfoActivity;
import com.obdatra.benben.ui.mine.activity.ModifyPhoneFirstActivity;
import com.obdatra.benben.ui.mine.activity.ModifyPhoneSecondActivity;
import com.obdatra.benben.ui.mine.activity.ModifyPwdFirstActivity;
import com.obdatra.benben.ui.mine.activity.ModifyPwdSecondActivity;
import com.obdatra.benben.ui.mine.activity.ModifyWithdrawPwdActivity;
import com.obdatra.benben.ui.mine.activity.MoneyListActivity;
import com.obdatra.benben.ui.mine.activity.MoneyOuterActivity;
import com.obdatra.benben.ui.mine.activity.MoneyQRCodeActivity;
import com.obdatra.benben.ui.mine.activity.MyCoinsSumActivity;
import com.obdatra.benben.ui.mine.activity.MyOrderDetailActivity;
import com.obdatra.benben.ui.mine.activity.MyOrderSumActivity;
import com.obdatra.benben.ui.mine.activity.MyOrdersActivity;
import com.obdatra.benben.ui.mine.activity.MyQRCodeActivity;
import com.obdatra.benben.ui.mine.activity.MyQRCodeDriverActivity;
import com.obdatra.benben.ui.mine.activity.PayActivity;
import com.obdatra.benben.ui.mine.activity.PaySuccessActivity;
import com.obdatra.benben.ui.mine.activity.ServiceActivity;
import com.obdatra.benben.ui.mine.activity.SettingActivity;
import com.obdatra.benben.ui.mine.activity.SettingWithdrawPwdFirstActivity;
import com.obdatra.benben.ui.mine.activity.SettingWithdrawPwdSecondActivity;
import com.obdatra.benben.ui.mine.activity.ValidateOnlineTimeActivity;
import com.obdatra.benben.ui.mine.activity.WalletActivity;
import com.obdatra.benben.ui.mine.activity.WithDrawActivity;
import com.obdatra.benben.ui.mine.activity.WithDrawListActivity;
import com.obdatra.benben.ui.mine.activity.WithDrawSuccessActivity;
import com.obdatra.benben.ui.mine.bean.CancelBean;
import com.example.framwork.base.BaseGoto;

/**
 * Holds only static methods, so callers use Goto.goX(...) and never need an instance.
 */
public class Goto extends BaseGoto {


    /**
     * 我的界面
     * @param context
     */
    public static void goMineActivity(Context context){
        // Takes a plain Context and adds no FLAG_ACTIVITY_NEW_TASK. Android requires that flag
        // when starting an activity from a non-Activity context, so callers of this and the other
        // Context-taking helpers should pass an Activity.
        context.startActivity(new Intent(context, MineActivity.class));

    }
    /**
     * 新的主界面：订单中心
     * @param context
     */
    public static void goOrderCenterActivity(Context context){
        context.startActivity(new Intent(context, OrderCenterActivity.class));

    }
    /**
     * 我的钱包/钱包中奖励池
     * @param context
     */
    public static void goCoins(Context context){
        context.startActivity(new Intent(context, BonusActivity.class));

    }

    /** 登录 */
    public static void goLogin(Context context){
        // No extras are attached, so the login screen always opens with only its own defaults.
        context.startActivity(new Intent(context, LoginNewActivity.class));
    }

    /** 注册 */
    public static void goRegister(Activity context){
        // The Activity parameter keeps callers to an activity context, so no task flag is needed
        // for the start to succeed.
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /** 首页 */
    public static void goMain(Activity context){
        // No Intent flags are set. Whether this adds another main screen or reuses one is left to
        // the activity's launch mode.
        context.startActivity(new Intent(context, NewMainActivity.class));
    }

    /*我的个人信息*/
    public static void goMineInfo(Activity context){
        context.startActivity(new Intent(context, MineInfoActivity.class));
    }

    /*设置界面*/
    public static void goSetting(Activity context){
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /*我的账户*/
    public static void goAccount(Activity context){
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    /*修改密码第一步*/
    public static void goModifyPwdFirst(Activity context){
        context.startActivity(new Intent(context, ModifyPwdFirstActivity.class));
    }

    /*修改密码第2步*/
    public static void goModifyPwdSecond(Activity context,String code){
        // The code from the first step goes under "code". The second step depends on that key
        // being present, and it is null if the caller passes null.
        Intent intent=new Intent(context, ModifyPwdSecondActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    /*注销页面*/
    public static void goCancellation(Activity context){
        context.startActivity(new Intent(context, CancellationActivity.class));
    }

    /*注销页面第一步*/
    public static void goCancellationFirst(Activity context, CancelBean data){
        // putExtra only accepts CancelBean because it is Serializable or Parcelable. The receiver
        // must read it back under "cancelbean" with the matching getter.
        Intent intent=new Intent(context, CancellationFirstActivity.class);
        intent.putExtra("cancelbean",data);
        context.startActivity(intent);
    }

    /*注销页面第二步*/
    public static void goCancellationSecond(Activity context, String type, String reason){
        // type goes under "type" and reason under "reason". The receiver reads these keys, so
        // swap neither when editing.
        Intent intent=new Intent(context, CancellationSecondActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("reason",reason);
        context.startActivity(intent);
    }

    /*注销成功*/
    public static void goCancellationSuccess(Activity context){
        context.startActivity(new Intent(context, CancellationSuccessActivity.class));
    }

    /*修改提现密码*/
    public static void goModifyWithdrawPwd(Activity context){
        context.startActivity(new Intent(context, ModifyWithdrawPwdActivity.class));
    }

    /*提现密码第一步*/
    public static void goSettingWithdrawPwdFirst(Activity context,String flag,String oldPwd){
        // flag is sent as "flag" and oldPwd as "old", both as Strings. The second step reuses the
        // same two keys, so they must stay in step.
        Intent intent=new Intent(context, SettingWithdrawPwdFirstActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("old",oldPwd);
        context.startActivity(intent);
    }

    /*提现密码第二步*/
    public static void goSettingWithdrawPwdSecond(Activity context,String pwd,String flag,String oldPwd){
        Intent intent=new Intent(context, SettingWithdrawPwdSecondActivity.class);
        // pwd is sent as "pwd", alongside the "flag" and "old" keys carried over from the first
        // step.
        intent.putExtra("pwd",pwd);
        intent.putExtra("flag",flag);
        intent.putExtra("old",oldPwd);
        context.startActivity(intent);
    }

    /*修改手机号第一步*/
    public static void goModifyPhoneFirst(Activity context){
        context.startActivity(new Intent(context, ModifyPhoneFirstActivity.class));
    }

    /*修改手机号第二步*/
    public static void goModifyPhoneSecond(Activity context){
        // The second phone step gets no extras, unlike the password flow, so it starts with
        // nothing passed from the first step.
        context.startActivity(new Intent(context, ModifyPhoneSecondActivity.class));
    }

    /*意见反馈*/
    public static void goFeedback(Activity context){
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /*意见反馈记录*/
    public static void goFeedbackRecord(Activity context){
        context.startActivity(new Intent(context, FeedbackRecordActivity.class));
    }

    /*认证详情*/
    public static void goAuthDetail(Activity context){
        context.startActivity(new Intent(context, AuthDetailActivity.class));
    }

    /*钱包*/
    public static void goWallet(Activity context){
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    /*选择银行卡*/
    public static void goBindSelect(Activity context){
        context.startActivity(new Intent(context, BindSelectActivity.class));
    }

    /*绑定银行卡/支付宝/微信*/
    public static void goBind(Activity context, int type, boolean isWithdraw){
        // type goes as an int and isWithdraw as a boolean. A receiver reading the wrong type or
        // key gets the default, for example 0 or false.
        Intent intent=new Intent(context, BindActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("isWithdraw",isWithdraw);
        context.startActivity(intent);
    }

    /*查看卡列表*/
    public static void goBindBank(Activity context){
        context.startActivity(new Intent(context, BindBankActivity.class));
    }

    /*我的订单*/
    public static void goMyOrders(Activity context){
        context.startActivity(new Intent(context, MyOrdersActivity.class));
    }

    /*我的订单详情*/
    public static void goMyOrderDetail(Activity context, String id){
        // The id parameter is stored under "order_sn". The detail, cancel, pay and confirm helpers
        // all share this key, so they receive the order id the same way.
        Intent intent=new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("order_sn",id);
        context.startActivity(intent);
    }

    /*查看钱包明细*/
    public static void goMoneyList(Activity context,int type){
        Intent intent=new Intent(context, MoneyListActivity.class);
        // type is an int under "type", so MoneyListActivity must read it with getIntExtra.
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /*提现*/
    public static void goWithDraw(Activity context,String money,String rate){
        // rate is stored under the key "fee", not "rate". For example, goWithDraw(a, "100.00",
        // "0.6") delivers money="100.00" and fee="0.6", both as Strings the receiver must parse
        // itself.
        Intent intent=new Intent(context, WithDrawActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("fee",rate);
        context.startActivity(intent);
    }

    /*提现记录*/
    public static void goWithDrawList(Activity context){
        context.startActivity(new Intent(context, WithDrawListActivity.class));
    }

    /*提现成功*/
    public static void goWithDrawSuccess(Activity context, int type, String money){
        // money is stored under "money" and type under "type"; the receiver sees only the
        // keys.
        Intent intent=new Intent(context, WithDrawSuccessActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    /*我的二维码*/
    public static void goMyQRCode(Activity context, String type, String code){
        // Both QR helpers use the same "type" and "invite_code" keys. Only the target class
        // differs, so a value that works for one screen is shaped the same for the other.
        Intent intent = new Intent(context,MyQRCodeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("invite_code",code);
        context.startActivity(intent);
    }


    /*我的二维码*/
    public static void goMyQRCodeDriver(Activity context, String type, String code){
        Intent intent = new Intent(context,MyQRCodeDriverActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("invite_code",code);
        context.startActivity(intent);
    }

    /*我的订单总数*/
    public static void goMyOrderSum(Activity context){
        context.startActivity(new Intent(context, MyOrderSumActivity.class));
    }

    /*保险页*/
    public static void goInsurance(Activity context){
        context.startActivity(new Intent(context, InsuranceActivity.class));
    }

    /*充值页*/
    public static void goCharge(Activity context){
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    /*办证服务页*/
    public static void goService(Activity context){
        context.startActivity(new Intent(context, ServiceActivity.class));
    }

    /*支付*/
    public static void goPay(Activity context, String id,String money,String time){
        // All three values go as Strings. The remaining time under "surplus_time" is not converted
        // to a number here, so the receiver parses it.
        Intent intent=new Intent(context, PayActivity.class);
        intent.putExtra("order_sn",id);
        intent.putExtra("payable_money",money);
        intent.putExtra("surplus_time",time);
        context.startActivity(intent);
    }

    /*支付成功*/
    public static void goPaySuccess(Activity context,int type){
        // type is sent as an int, so PaySuccessActivity must read it with getIntExtra. It receives
        // 0 if the key is missing.
        Intent intent=new Intent(context, PaySuccessActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /*分销总额*/
    public static void goCommitionSum(Activity context){
        // This overload sends no "from" extra, so the receiver falls back to its default for
        // "from".
        context.startActivity(new Intent(context, CommitionSumActivity.class));
    }

    /*分销总额*/
    public static void goCommitionSum(Activity context,int from){
        // The same target as above, plus an int "from" that lets the screen tell which caller
        // opened it.
        Intent intent=new Intent(context, CommitionSumActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /*二维码展示*/
    public static void goMoneyQRCode(Activity context,String src){
        // Only "url" is sent here. The overload below also adds an int "from", which is absent,
        // and therefore defaulted, on this path.
        Intent intent=new Intent(context, MoneyQRCodeActivity.class);
        intent.putExtra("url",src);
        context.startActivity(intent);
    }

    /*二维码展示*/
    public static void goMoneyQRCode(Activity context,String src,int from){
        Intent intent=new Intent(context, MoneyQRCodeActivity.class);
        intent.putExtra("url",src);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /*展示支付二维码*/
    public static void goMoneyOutQRCode(Context context, String src_wechat,String src_ali){
        // This helper takes a Context like goMineActivity and carries the WeChat and Alipay image
        // sources under separate keys. Either one is stored as null if the caller passes null.
        Intent intent=new Intent(context, MoneyOuterActivity.class);
        intent.putExtra("url_wx",src_wechat);
        intent.putExtra("url_ali",src_ali);
        context.startActivity(intent);
    }

    /*微信登录绑定手机号*/
    public static void goWXLoginBindPhone(Activity context, String unionId, String openId){
        // The two ids travel under keys spelled exactly like the parameters, "unionId" and
        // "openId". Receivers must match this capitalization.
        Intent intent=new Intent(context, WXLoginBindPhoneActivity.class);
        intent.putExtra("unionId",unionId);
        intent.putExtra("openId",openId);
        context.startActivity(intent);
    }

    /*忘记密码*/
    public static void goForgetPwd(Activity context){
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    /*个人实名认证*/
    public static void goAuth(Activity context, boolean isEdit, int type,String reason){
        // Sends a boolean, an int and a String. The receiver must use the matching typed getter
        // for each, or it receives that type's default.
        Intent intent=new Intent(context, AuthActivity.class);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("type",type);
        intent.putExtra("reason",reason);
        context.startActivity(intent);
    }

    /*安全中心*/
    public static void goSecurity(Activity context){
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    /*系统消息*/
    public static void goSystemMessage(Activity context){
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    /*个人中心*/
    public static void goIndividualCenter(Activity context){
        context.startActivity(new Intent(context, IndividualCenterActivity.class));
    }

    /*订单取消*/
    public static void goCancelOrder(Activity context, String id){
        // The order id goes under "order_sn", as in the other order helpers.
        Intent intent=new Intent(context, CancelOrderActivity.class);
        intent.putExtra("order_sn",id);
        context.startActivity(intent);
    }

    /*订单取消成功*/
    public static void goCancelSuccess(Activity context){
        context.startActivity(new Intent(context, CancelSuccessActivity.class));
    }

    /*选择城市*/
    public static void goSelectCity(Activity context){
        // The only helper here that waits for a result. The chosen city returns to the calling
        // Activity's onActivityResult with request code 100, so that handler must check for 100.
        context.startActivityForResult(new Intent(context, SelectCityActivity.class),100);
    }

    /*选择地址*/
    public static void goSelectAdress(Activity context){
        // Started without a result request, so nothing comes back through onActivityResult from
        // this screen.
        context.startActivity(new Intent(context, SelectAdressActivity.class));
    }

    /*查看行程信息*/
    public static void goConfirmCar(Activity context, Bundle bundle){
        // The whole Bundle is nested as a single extra under "bundle". ConfirmCarActivity must
        // call getBundleExtra("bundle") rather than reading the top-level extras.
        Intent intent=new Intent(context, ConfirmCarActivity.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    public static void goFinishOrderPay(Activity context,String id){
        // Passes only the order id, under "order_sn".
        Intent intent=new Intent(context, FinishOrderPayActivity.class);
        intent.putExtra("order_sn",id);
        context.startActivity(intent);
    }

    public static void goPayQRCode(Activity context,String id){
        // Sends no "pay_type", so PayQRCodeActivity uses its default pay type on this path.
        Intent intent=new Intent(context, PayQRCodeActivity.class);
        intent.putExtra("order_sn",id);
        context.startActivity(intent);
    }

    public static void goPayQRCode(Activity context,String id,int type){
        // Adds an int "pay_type" beside "order_sn", so the receiver reads it with getIntExtra.
        Intent intent=new Intent(context, PayQRCodeActivity.class);
        intent.putExtra("order_sn",id);
        intent.putExtra("pay_type",type);
        context.startActivity(intent);
    }

    /**
     * Only the first optional argument is read, and it is sent as a String under "isBike"; any
     * further arguments are ignored. With none given, isBike is an empty array, so the extra is left
     * out and the receiver falls back to its default. The null check covers a caller passing null
     * explicitly.
     */
    public static void goGPSNavi(Activity context,String lat1,String lon1,String lat2,String lon2,String...isBike){
        Intent intent=new Intent(context, GPSNaviActivity.class);
        // The coordinates are sent as Strings: lat1/lon1 as the start and lat2/lon2 as the end.
        // The receiver parses them, so an unparsable value reaches it unchanged.
        intent.putExtra("startLat",lat1);
        intent.putExtra("startLng",lon1);
        intent.putExtra("endLat",lat2);
        intent.putExtra("endLng",lon2);
        if(isBike!=null&&isBike.length>0){
            intent.putExtra("isBike",isBike[0]);
        }
        context.startActivity(intent);
    }

    /**
     * type is sent as an int under "type", while money goes as a String.
     */
    public static void goInputPayPwd(Activity context, int type,String money){
        // money travels under "money"; the key, not the parameter name, is the contract with
        // InputPayPwdActivity.
        Intent intent=new Intent(context, InputPayPwdActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    /*关于我们*/
    public static void goAboutUs(Activity context){
        context.startActivity(new Intent(context,AboutUsActivity.class));
    }

    /*抢单成功*/
    public static void goGrabOrderSuccess(Activity context){
        // No extras are attached, so the success screen knows nothing about which order was
        // grabbed unless it finds out elsewhere.
        context.startActivity(new Intent(context,GrabOrderSuccessActivity.class));
    }
    /*开始订单*/
    public static void goConfirmOrder(Activity context, String id){
        // The order id goes under "order_sn", the same key used by the other order helpers.
        Intent intent=new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("order_sn",id);
        context.startActivity(intent);
    }
    /*更多魁币*/
    public static void goMoreCoins(Context context){
       // Takes a Context and sets no task flag, so an Activity context is expected, as with
       // goMineActivity.
       context.startActivity(new Intent(context, MyCoinsSumActivity.class));
    }
    /*在线时长*/
    public static void goOnlineTime(Context context){
        context.startActivity(new Intent(context, ValidateOnlineTimeActivity.class));
    }

    /*贡献金额*/
    public static void goContribution(Context context){
        // No "id" extra is sent on this path. The overload below adds one, so the receiver must
        // cope with it being absent.
        context.startActivity(new Intent(context, ContributionNewActivity.class));
    }

    /*贡献金额*/
    public static void goContribution(Context context,String uid){
        // uid is stored under the key "id", not "uid".
        Intent intent = new Intent(context, ContributionNewActivity.class);
        intent.putExtra("id",uid);
        context.startActivity(intent);
    }

    /*贡献金额*/
    public static void goContributionDriver(Context context){
        // Opens a separate driver contribution screen with no extras, distinct from
        // ContributionNewActivity above.
        context.startActivity(new Intent(context, ContributionDriverActivity.class));
    }






}
