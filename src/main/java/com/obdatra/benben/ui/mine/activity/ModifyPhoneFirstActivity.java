package com.obdatra.benben.ui.mine.activity;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;

/**
 * First step of changing the phone: the SMS code sent to the current phone is checked before the
 * new phone may be entered.
 */
public class ModifyPhoneFirstActivity extends ModifyPwdFirstActivity implements AccountPresenter.IVerifyCode {

    @Override
    protected String getActionBarTitle() {
        return "修改手机号";
    }

    @Override
    protected int getCodeType() {
        return FusionType.getCodeType.PHONE_CHANGE;
    }

    @Override
    protected String getDoneEvent() {
        return FusionType.EBKey.EB_MODIFY_PHONE;
    }

    @Override
    protected void next(String code) {
        new AccountPresenter(mActivity, (AccountPresenter.IVerifyCode) this).verifyCode(mMobiles, code, getCodeType());
    }

    @Override
    public void verifyCodeSuccess(BaseResponseBean bean) {
        Goto.goModifyPhoneSecond(mActivity);
    }
}
