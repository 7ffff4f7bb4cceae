/*
 * Second step of the pay password entry: the user types the six digits again, and once there are
 * six, the keyboard is hidden and the input is compared with the "pwd" extra from the first step.
 * On a mismatch it shows a toast and stops. On a match, flag "0" calls setPayPWD with the new
 * digits, and any other flag calls modifyPayPWD with the old password, the new one, "1" and an
 * empty string. ModifyPwdPresenter reports back through modifyPWDSuccess, which posts
 * "EB_MODIDY_PAYPWD" so the first step closes too, then finishes this screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.widget.PasswordInputView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

public class SettingWithdrawPwdSecondActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {
    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_point3)
    TextView tvPoint3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;
    /**
     * Digits entered on the first step; if the extra is missing this stays null, and every
     * comparison below then counts as a mismatch.
     */
    private String mPWD;
    private ModifyPwdPresenter mModifyPwdPresenter;
    private String mFlag;
    private String mOldPWD;

    @Override
    protected void getIntentData(Intent intent) {
        mPWD = intent.getStringExtra("pwd");
        mFlag = intent.getStringExtra("flag");
        mOldPWD = intent.getStringExtra("old");


    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        // The watcher reads this field when it fires, not when it is attached, so it picks up the
        // presenter created here after initView.
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
    }

    private void initView() {
        pivView.getText();

        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("ppppppp", "afterTextChanged: -->" + s.length());
                if (s.length() == 6) {

                    hideSoftInput(pivView);
                    // For example "123456" against "123465" shows the toast and leaves the text as
                    // is, so the user can delete a digit and retry.
                    if (!s.toString().equals(mPWD)) {
                        toast("两次密码不一致");
                        return;
                    }
                    // Any flag other than "0", including null, takes the modify path, which also
                    // sends mOldPWD.
                    if ("0".equals(mFlag)) {
                        mModifyPwdPresenter.setPayPWD(s.toString());
                    } else {
                        mModifyPwdPresenter.modifyPayPWD(mOldPWD, s.toString(),"1","");

                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting_withdrawpwd_second;
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        // Posted before finish so the first step's onEventMainThread closes that screen as well.
        EventBus.getDefault().post("EB_MODIDY_PAYPWD");

        finish();
    }
}
