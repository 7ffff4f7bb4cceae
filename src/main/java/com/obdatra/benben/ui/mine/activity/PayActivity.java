/*
 * Lets the user pay an order whose number, amount and deadline come from intent extras. initData
 * shows the amount with its integer part enlarged, starts a countdown when the deadline is still
 * ahead, creates both presenters and registers a pay-result listener that onDestroy removes.
 * Tapping a payment row sets mType (1 WeChat Pay, 2 Alipay); tapping pay checks that the matching
 * app is installed and asks that presenter for payment parameters. WeChat Pay parameters are sent
 * to the WeChat SDK, and the outcome arrives through the registered listener. Alipay order info is
 * paid on a background thread, and its result is handled back on the UI thread.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.WxPayBean;
import com.obdatra.benben.ui.mine.presenter.AliPayPayPresenter;
import com.obdatra.benben.ui.mine.presenter.WeChatPayPresenter;
import com.obdatra.benben.utils.PayListenerUtils;
import com.obdatra.benben.utils.PayResultListener;
import com.obdatra.benben.utils.PlatformUtils;
import com.obdatra.benben.utils.TimerUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseTitleActivity implements WeChatPayPresenter.IWeChat, AliPayPayPresenter.IAliPay {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_wxpay_selector)
    ImageView ivWxpaySelector;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_alipay_selector)
    ImageView ivAlipaySelector;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private String mOrder_sn;
    private String mPayable_money;
    /**
     * Holds the deadline as epoch seconds; initData multiplies it by 1000 to get milliseconds.
     */
    private String mSurplus_time;
    private WeChatPayPresenter mWeChatPayPresenter;
    private AliPayPayPresenter mAliPayPayPresenter;
    /**
     * 1、微支付   2、支付宝
     */
    private int mType = 1;
    private TimerUtil mTimerUtil;

    @Override
    protected void getIntentData(Intent intent) {
        mOrder_sn = intent.getStringExtra("order_sn");
        mPayable_money = intent.getStringExtra("payable_money");
        mSurplus_time = intent.getStringExtra("surplus_time");
    }

    @Override
    protected String getActionBarTitle() {
        return "立即支付";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay;
    }


    @Override
    protected void initViewsAndEvents() {
        initData();
    }

    private void initData() {
        // Remaining time is deadline minus now; a deadline 600 s ahead gives 600000 ms, while a
        // past deadline starts no timer and leaves the countdown view as laid out.
        Date date = new Date(Long.parseLong(mSurplus_time) * 1000);
        long millisInFuture = date.getTime() - System.currentTimeMillis();
        if (millisInFuture > 0) {
            // Static field assigned before the TimerUtil is built, so the new timer picks up this
            // order's remaining time.
            TimerUtil.millisInFuture = millisInFuture;
            mTimerUtil = new TimerUtil(tvCountDown);
            mTimerUtil.halfHourTimers();
        }
        String saveSecond = ArithUtils.saveSecond(mPayable_money);
        SpannableString mm = new SpannableString(saveSecond);
        // Enlarges the text before the first "." by 1.75×, e.g. "12" in "12.50", so the formatted
        // amount must contain a dot.
        mm.setSpan(new RelativeSizeSpan(1.75f), 0, saveSecond.indexOf("."), 0);
        tvMoney.setText(mm);
        mWeChatPayPresenter = new WeChatPayPresenter(mActivity, this);
        // Registered here and removed in onDestroy, so results only reach this screen while it
        // exists.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        mAliPayPayPresenter = new AliPayPayPresenter(mActivity, this);
    }

    @OnClick({R.id.rl_wxpay, R.id.rl_alipay, R.id.tv_pay})
    public void onClick(View view) {
        // The two row taps only change the selection; only the pay button starts a request.
        switch (view.getId()) {
            case R.id.rl_wxpay:
                mType = 1;
                setImageResource();
                break;
            case R.id.rl_alipay:
                mType = 2;
                setImageResource();
                break;
            case R.id.tv_pay:
                if (1 == mType) {
                    // Without the app installed, a toast is shown and no request is sent.
                    if (!PlatformUtils.isWeixinAvilible(mActivity)) {//判断是否安装微信
                        toast("请安装微信");
                        return;
                    }
                    mWeChatPayPresenter.getWeChat(mOrder_sn);
                } else if (2 == mType) {
                    if (!PlatformUtils.isAliPayInstalled(mActivity)) {
                        toast("请安装支付宝");
                        return;
                    }
                    mAliPayPayPresenter.getAliPay(mOrder_sn);
                }
                break;
        }
    }

    private void setImageResource() {
        // Both icons are reset first so that exactly one ends up marked for the current mType.
        ivWxpaySelector.setImageResource(R.mipmap.ic_cancellation_unselect);
        ivAlipaySelector.setImageResource(R.mipmap.ic_cancellation_unselect);
        if (1 == mType) {
            ivWxpaySelector.setImageResource(R.mipmap.ic_cancellation_select);
        } else if (2 == mType) {
            ivAlipaySelector.setImageResource(R.mipmap.ic_cancellation_select);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTimerUtil) {
            mTimerUtil.onDestroy();
        }
        PayListenerUtils.getInstance(this).removeListener(payResultListener);
    }

    /**
     * Receives the WeChat Pay outcome; on success it posts the event string, opens the success
     * screen with mType so it can show the method, and closes this one.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            toast("支付成功");
            EventBus.getDefault().post("EB_BUY_SERVICE_SUCCESS");
            Goto.goPaySuccess(mActivity, mType);
            finish();
        }

        @Override
        public void onPayError() {
            toast("支付失败");
        }

        @Override
        public void onPayCancel() {
            toast("取消支付");
        }
    };

    @Override
    public void getWeChatSuccess(WxPayBean wxPayBean) {
        wxPay(wxPayBean);
    }

    private void wxPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The app id from the response and the fixed id are both registered before sending;
        // packageValue must be "Sign=WXPay" for WeChat app payments.
        api.registerApp(wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    @Override
    public void getAliPaySuccess(BaseResponseBean responseBean) { //获取支付宝支付信息,请求成功
        // A null response is ignored; the data field carries the signed order string passed to
        // Alipay.
        if (null != responseBean) {
            String orderInfo = responseBean.getData();//订单信息
            aliPay(orderInfo);
        }
    }

    private void aliPay(String orderInfo) {
        // 构造一个Runnable
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay finishes, which is why this runs on its own thread;
                // true shows Alipay's loading indicator.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);//调用sdk

                runOnUiThread(new Runnable() {
                    public void run() {
                        // Only status "9000" counts as success; any other status shows the cancel
                        // toast. Success here posts a different event and closes without opening
                        // the success screen.
                        if (result.get("resultStatus").equals("9000")) {
                            toast("支付成功！");
                            EventBus.getDefault().post("EB_CHARGE_SUCCESS");
                            finish();
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
