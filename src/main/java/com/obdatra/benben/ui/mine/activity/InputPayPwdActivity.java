/*
 * Confirms a withdrawal. Once the six-box input is full, the keyboard hides and BindPresenter
 * sends the type, amount and password, and the presenter answers through withdrawSuccess or
 * withdrawError. On success it broadcasts a string event, opens the success screen with the same
 * type and amount, and closes this screen. On failure it shows the message and empties the boxes
 * for another try.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.presenter.BindPresenter;
import com.obdatra.benben.widget.PasswordInputView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms a withdrawal (extras "type" 1 WeChat, 2 Alipay, 3 bank card and "money") with the six
 * digits of the pay password, then sends it.
 */
public class InputPayPwdActivity extends BaseTitleActivity implements BindPresenter.IWithdraw {
    private PasswordInputView pivView;
    private int mType;
    private String mMoney;
    private BindPresenter mBindPresenter;

    @Override
    protected String getActionBarTitle() {
        return "输入支付密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The type is 0 when the extra is absent, and it reaches the server and the success screen
        // unchanged.
        mType = intent.getIntExtra("type", 0);
        mMoney = intent.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_money)).setText("提现金额：" + mMoney + "元");
        mBindPresenter = new BindPresenter(mActivity, this);
        pivView = findViewById(R.id.piv_view);
        pivView.setOnInputFinishListener(pwd -> {
            hideSoftInput(pivView);
            mBindPresenter.withdraw(mType, mMoney, pwd);
        });
    }

    @Override
    public void withdrawSuccess(BaseResponseBean bean) {
        // Screens listening on EventBus for this string learn of the withdrawal before this screen
        // closes.
        EventBus.getDefault().post("EB_WITHDRAW_SUCCESS");
        Goto.goWithDrawSuccess(mActivity, mType, mMoney);
        finish();
    }

    @Override
    public void withdrawError(String message) {
        toast(message);
        pivView.setText("");
    }
}
