/*
 * Second step of a phone change. The driver enters the new number, asks for an SMS code for it,
 * and submits both with the PHONE_CHANGE code type. On success the stored user takes the new
 * number, both in full and masked, and EB_MODIFY_PHONE is posted so the first step, which waits
 * for that event, closes along with this one. TimerUtil counts down on the code button after each
 * sent code and is stopped in onDestroy.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.utils.InputCheckUtil;
import com.obdatra.benben.utils.TimerUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of changing the phone: the new phone and its SMS code; the stored user takes the
 * new number.
 */
public class ModifyPhoneSecondActivity extends BaseTitleActivity implements AccountPresenter.IGetVerifyCode,
        ModifyPwdPresenter.IModifyPwd {
    private EditText edtPhone;
    private EditText edtCode;
    private TimerUtil mTimerUtil;
    /**
     * The number last submitted; modifyPWDSuccess stores it, so it must be the one the server
     * accepted.
     */
    private String mPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone_second;
    }

    @Override
    protected String getActionBarTitle() {
        return "修改手机号";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        TextView tvCode = findViewById(R.id.tv_code);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        mTimerUtil = new TimerUtil(tvCode);
        AccountPresenter codePresenter = new AccountPresenter(mActivity, this);
        ModifyPwdPresenter modifyPresenter = new ModifyPwdPresenter(mActivity, this);
        tvCode.setOnClickListener(v -> {
            String phone = edtPhone.getText().toString().trim();
            // A code is requested only for a number that passes checkPhoneNum, and the countdown
            // starts only once the server confirms the send.
            if (InputCheckUtil.checkPhoneNum(phone)) {
                codePresenter.getVerifyCode(phone, FusionType.getCodeType.PHONE_CHANGE, "", "");
            } else {
                toast("请输入正确的手机号");
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            mPhone = edtPhone.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            if (!InputCheckUtil.checkPhoneNum(mPhone)) {
                toast("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            modifyPresenter.modifyPhone(mPhone, code, FusionType.getCodeType.PHONE_CHANGE);
        });
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        mTimerUtil.timers();
        // If the response data carries a code, it is filled in for the driver.
        String code = JSONUtils.getNoteJson(bean.getData(), "code");
        if (!StringUtils.isEmpty(code)) {
            edtCode.setText(code);
        }
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        // Reads, edits and writes back the stored user so that other screens see the new number.
        UserInfo user = AccountManger.getInstance(mActivity).getUserInfo();
        user.setMobiles(mPhone);
        // Keeps the first three characters and everything from index 7 on, so 13812345678 becomes
        // 138****5678.
        user.setMobile(mPhone.substring(0, 3) + "****" + mPhone.substring(7));
        AccountManger.getInstance(mActivity).setUserInfo(user);
        toast("手机号修改成功");
        EventBus.getDefault().post(FusionType.EBKey.EB_MODIFY_PHONE);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimerUtil.onDestroy();
    }
}
