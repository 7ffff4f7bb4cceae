/*
 * Checks the current pay password with the server, then opens the screen that sets a new one. It
 * passes the old password along, or the mode for setting a first password. It closes when that
 * later step posts EB_MODIDY_PAYPWD.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.widget.PasswordInputView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;

/**
 * 修改提现密码: checks the current pay password, then leads to entering the new one twice.
 */
public class ModifyWithdrawPwdActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {
    private PasswordInputView pivView;
    private ModifyPwdPresenter mModifyPwdPresenter;
    /**
     * Kept so that a correct old password can be forwarded to the next screen.
     */
    private String mOldPwd;

    @Override
    protected String getActionBarTitle() {
        return "修改支付密码";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_withdraw_pwd;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
        pivView = findViewById(R.id.piv_view);
        pivView.setOnInputFinishListener(pwd -> {
            hideSoftInput(pivView);
            mOldPwd = pwd;
            // The answer arrives in modifyPWDSuccess, whose falg value picks the next step.
            mModifyPwdPresenter.checkPayPWD(mOldPwd);
        });
    }

    /**
     * falg "1": the password is right; "0": none is set yet, so one is set instead; else wrong.
     */
    @Override
    public void modifyPWDSuccess(BaseResponseBean bean) {
        String falg = JSONUtils.getNoteJson(bean.getData(), "falg");
        if ("1".equals(falg)) {
            Goto.goSettingWithdrawPwdFirst(mActivity, "1", mOldPwd);
        } else if ("0".equals(falg)) {
            Goto.goSettingWithdrawPwdFirst(mActivity, "0", "");
        } else {
            toast("支付密码错误");
            // Empties the boxes so the six digits can be entered again.
            pivView.setText("");
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // The base handling runs first; this screen only adds closing on the pay-password event.
        super.onEventMainThread(event);
        if ("EB_MODIDY_PAYPWD".equals(event)) {
            finish();
        }
    }
}
