/*
 * Runs the withdrawal form. The user picks a payout type and enters an amount, which is checked
 * against the balance passed in the intent; the request then moves through presenters one step at
 * a time. submit validates the amount and calls ModifyPwdPresenter.checkPayPWD. modifyPWDSuccess
 * either sends the user to set a withdrawal password or asks BindPresenter for the account bound
 * to mType. getBindSuccess opens password entry only if the bound type matches, and getBindError
 * opens the matching bind screen. GetRulePresenter loads the rule text into a dialog opened from
 * the rule link, and a withdrawal-success event closes the screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.BindAccountBean;
import com.obdatra.benben.ui.mine.presenter.BindPresenter;
import com.obdatra.benben.ui.mine.presenter.GetRulePresenter;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.utils.ArithmeticUtils;
import com.obdatra.benben.widget.CashierInputFilter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;

import java.util.Calendar;

/**
 * 提现界面
 */
public class WithDrawActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd, BindPresenter.IGetBind, GetRulePresenter.IGetRule {
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wxpay_selector)
    ImageView ivWxpaySelector;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_alipay_selector)
    ImageView ivAlipaySelector;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_bankpay)
    ImageView ivBankpay;
    @BindView(R.id.iv_bankpay_selector)
    ImageView ivBankpaySelector;
    @BindView(R.id.rl_bankpay)
    RelativeLayout rlBankpay;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Balance and fee percentage come from the intent extras "money" and "fee"; either is null if
     * the caller left it out.
     */
    private String mMoney;
    private String mFee;
    /**
     * Amount captured by submit and forwarded to the password-entry screen once the bound account
     * matches.
     */
    private String mMoneyInput;

    /**
     * mType drives the selector images, the getBind request, the type match in getBindSuccess and
     * the choice of bind screen in getBindError.
     */
    private int mType = 1;//1 微信，2 支付宝，3 银行卡
    private ModifyPwdPresenter mModifyPwdPresenter;
    private BindPresenter mBindPresenter;
    /**
     * Null until getRuleSuccess builds it, so tapping the rule link before then does nothing.
     */
    private Dialog mDialog;
    private GetRulePresenter mGetRulePresenter;

    @Override
    protected String getActionBarTitle() {
        return "提现";
    }

    @Override
    protected void getIntentData(Intent intent) {
        mMoney = getIntent().getStringExtra("money");
        mFee = getIntent().getStringExtra("fee");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initData();
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
        mBindPresenter = new BindPresenter(mActivity, this);

        mGetRulePresenter = new GetRulePresenter(mApplication, this);
        mGetRulePresenter.getRule(6);
    }

    private void initData() {
        if (!StringUtils.isEmpty(mMoney)) {
            etMoney.setHint("账户余额" + mMoney);
        }
         tvRule.setText("提现收取"+mFee+"%的手续费");
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    private void initTitle() {
        actionBar.setRightText("明细");
        actionBar.setRightTextColor(R.color.color_333333);
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Goto.goWithDrawList(mActivity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.rl_wxpay, R.id.rl_alipay, R.id.rl_bankpay, R.id.tv_all, R.id.tv_withdraw, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wxpay:
                mType = 1;
                setImageResource();
                break;
            case R.id.rl_alipay:
                mType = 2;
                setImageResource();
                break;
            case R.id.rl_bankpay:
                mType = 3;
                setImageResource();
                break;
            case R.id.tv_all://全部
                // Fills the field with the whole balance and moves the cursor to its end.
                etMoney.setText(mMoney);
                etMoney.setSelection(etMoney.getText().toString().trim().length());
                break;
            case R.id.tv_withdraw://提现
                submit();
                break;
            case R.id.tv_rule://提现规则
                // Shows the dialog only once it exists and is not already visible, so repeated
                // taps do not show it twice.
                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                }
                break;
        }
    }
    private void initRuleDialog(String content) {
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_rule);
        ImageView ivCancle = mDialog.findViewById(R.id.iv_cancle);
        WebView webview = mDialog.findViewById(R.id.webview);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Concatenating with an empty string turns null content into the text null instead of
        // passing null on.
        String data = getHtmlData(""+content);
        webview.loadDataWithBaseURL(null, ""+data, "text/html", "utf-8", null);
    }

    /**
     * Wraps a body fragment in a page whose viewport fits the device width and whose images shrink
     * to at most the page width.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
    private void submit() {
        mMoneyInput = etMoney.getText().toString().trim();
        // Checks run in order: empty, not above zero, above the balance. Only an amount passing
        // all three starts the password check.
        if (StringUtils.isEmpty(mMoneyInput)) {
            toast("请输入提现金额");
            return;
        }
        // Any exception thrown while comparing ends in the invalid-amount toast instead of
        // crashing the screen.
        try {
            if (!ArithmeticUtils.compare(mMoneyInput, "0")) {
                toast("提现金额必须大于0");
                return;
            }
            if (ArithmeticUtils.compare(mMoneyInput, mMoney)) {
                toast("提现金额不能大于账户余额");
                return ;
            }
            // First network step of a withdrawal; the answer arrives in modifyPWDSuccess.
            mModifyPwdPresenter.checkPayPWD("");
        } catch (Exception e) {
            toast("请输入正确的提现金额");
        }
    }

    private void setImageResource() {
        // All three selectors are reset before one is marked; any mType other than 1 or 2 marks
        // the bank card.
        ivWxpaySelector.setImageResource(R.mipmap.ic_cancellation_unselect);
        ivAlipaySelector.setImageResource(R.mipmap.ic_cancellation_unselect);
        ivBankpaySelector.setImageResource(R.mipmap.ic_cancellation_unselect);
        if (1 == mType) {
            ivWxpaySelector.setImageResource(R.mipmap.ic_cancellation_select);
        } else if (2 == mType) {
            ivAlipaySelector.setImageResource(R.mipmap.ic_cancellation_select);
        } else {
            ivBankpaySelector.setImageResource(R.mipmap.ic_cancellation_select);
        }
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean bean) {
        if (bean != null) {
            String falg = JSONUtils.getNoteJson(bean.getData(), "falg");
            // Any flag other than "0", including a missing one, goes on to fetch the bound account
            // for the chosen type.
            if ("0".equals(falg)) {//需要设置支付密码
                Goto.goSettingWithdrawPwdFirst(mActivity, "0", "");
            } else {
                mBindPresenter.getBind(mType);//获取绑定账户信息
            }
        }
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("EB_WITHDRAW_SUCCESS".equals(event)) {
            finish();
        }
    }

    @Override
    public void getBindSuccess(BindAccountBean bean) {
        if (bean != null) {
            // Proceeds only when the returned account type equals mType as a string, e.g. "2" for
            // type 2; a mismatch does nothing.
            if (String.valueOf(mType).equals(bean.getAccount_type())) {
                Goto.goInputPayPwd(mActivity, mType, mMoneyInput);
            }
        }
    }

    @Override
    public void getBindError(String message) {
        // Any failure to fetch the binding is treated as unbound: type 3 opens bank binding, and
        // other types open account binding for that type.
        if (mType == 3) {//银行卡
            Goto.goBindBank(mActivity);
        } else {
            Goto.goBind(mActivity, mType, true);
        }
    }

    //获取当前日期(不包含年月)
    public static int getCurrentDate() {
        // Returns only the day of the month in the default time zone, e.g. 15 on the fifteenth.
        Calendar calendar = Calendar.getInstance();
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        return mDay;
    }
    @Override
    public void getRuleSuccess(BaseResponseBean resultInfo) {
        if (resultInfo != null) {
            // The rule dialog is rebuilt from the returned content each time a rule arrives.
            initRuleDialog(JSONUtils.getNoteJson(resultInfo.getData(), "content"));
            String begin_day = JSONUtils.getNoteJson(resultInfo.getData(), "withdraw_begin_day");
            String end_day = JSONUtils.getNoteJson(resultInfo.getData(), "withdraw_end_day");
            // A rule without the days (or with an empty one) leaves them unread.
            try {
                Integer.parseInt(begin_day);
                Integer.parseInt(end_day);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            Log.e("chimufwewsse", "getRuleSuccess: "+getCurrentDate());
        }
    }
}
