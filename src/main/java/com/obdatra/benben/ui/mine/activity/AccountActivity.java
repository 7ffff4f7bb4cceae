/*
 * Account-and-security screen. It reads the signed-in user once from AccountManger to show the
 * phone number. One click listener routes each of three rows to its Goto screen. The screen closes
 * itself when the account-cancel success event reaches the base class's event callback.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.model.UserInfo;

/**
 * 账户与安全: the driver's phone, and the way to change the password, the pay password, or to
 * cancel the account.
 */
public class AccountActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account;
    }

    @Override
    protected String getActionBarTitle() {
        return "账户与安全";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        UserInfo user = AccountManger.getInstance(mActivity).getUserInfo();
        // With no signed-in user, the phone text stays as laid out instead of failing on a null
        // user.
        if (user != null) {
            ((TextView) findViewById(R.id.tv_phone)).setText(user.getMobile());
        }
        findViewById(R.id.tv_modify_pwd).setOnClickListener(this);
        findViewById(R.id.tv_modify_withdraw_pwd).setOnClickListener(this);
        findViewById(R.id.tv_cancellation).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three ids registered in initViewsAndEvents reach here; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.tv_modify_pwd:
                Goto.goModifyPwdFirst(mActivity);
                break;
            case R.id.tv_modify_withdraw_pwd:
                Goto.goModifyWithdrawPwd(mActivity);
                break;
            case R.id.tv_cancellation:
                Goto.goCancellation(mActivity);
                break;
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // CancellationSuccessActivity posts this event. Finishing here keeps the cancelled
        // account's security screen off the back stack.
        if (FusionType.EBKey.EB_CANCEL_ACCOUNT_SUCCESS.equals(event)) {
            finish();
        }
    }
}
