/*
 * Sends an SMS code to the phone of the stored user and, once a code is entered, hands it on
 * through next. getCodeType, getDoneEvent and next are the hooks a subclass overrides to reuse
 * this screen for another flow, and the phone change does so. The screen stays open until the
 * later step posts the done event, then closes.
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
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.utils.TimerUtil;

/**
 * First step of changing the login password: an SMS code to the driver's own phone, handed on
 * to the second step. The phone change's first step is this screen with another code type.
 */
public class ModifyPwdFirstActivity extends BaseTitleActivity implements AccountPresenter.IGetVerifyCode {
    /**
     * Read from the stored user in initViewsAndEvents; protected so a subclass can send it
     * together with the code.
     */
    protected String mMobiles;
    private EditText edtCode;
    private TimerUtil mTimerUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd_first;
    }

    @Override
    protected String getActionBarTitle() {
        return "修改密码";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    /** The type of the SMS code (FusionType.getCodeType). */
    protected int getCodeType() {
        return FusionType.getCodeType.PHONE_FORGET;
    }

    /** The event after which this step closes. */
    protected String getDoneEvent() {
        return FusionType.EBKey.EB_MODIFY_PWD;
    }

    /** Goes on with the entered code. */
    protected void next(String code) {
        // Only passes the code on; nothing here checks it with the server.
        Goto.goModifyPwdSecond(mActivity, code);
    }

    @Override
    protected void initViewsAndEvents() {
        // The code always goes to the phone on record, never to a typed number.
        mMobiles = AccountManger.getInstance(mActivity).getUserInfo().getMobiles();
        TextView tvCode = findViewById(R.id.tv_code);
        edtCode = findViewById(R.id.edt_code);
        ((TextView) findViewById(R.id.tv_phone)).setText(mMobiles);
        mTimerUtil = new TimerUtil(tvCode);
        AccountPresenter presenter = new AccountPresenter(mActivity, this);
        // getCodeType is called at tap time, so an override changes which code is requested.
        tvCode.setOnClickListener(v -> presenter.getVerifyCode(mMobiles, getCodeType(), "", ""));
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String code = edtCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            next(code);
        });
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // The countdown starts only after a successful send, so a failed request starts no
        // countdown.
        mTimerUtil.timers();
        String code = JSONUtils.getNoteJson(bean.getData(), "code");
        if (!StringUtils.isEmpty(code)) {
            edtCode.setText(code);
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // Closes only on this flow's event and ignores other string events.
        if (getDoneEvent().equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimerUtil.onDestroy();
    }
}
