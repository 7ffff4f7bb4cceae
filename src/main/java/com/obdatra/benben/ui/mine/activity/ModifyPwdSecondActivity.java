/*
 * Takes the new login password twice, checks it locally, and sends it with the stored user's
 * mobile and the first step's code under PHONE_FORGET. On success it posts EB_MODIFY_PWD, which
 * closes the first step, and then closes itself.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.utils.InputCheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of changing the login password: the new password twice, sent with the SMS code of
 * the first step.
 */
public class ModifyPwdSecondActivity extends BaseTitleActivity implements ModifyPwdPresenter.IModifyPwd {
    private String mCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd_second;
    }

    @Override
    protected String getActionBarTitle() {
        return "修改密码";
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The code entered on the first step, not yet checked; the server checks it as part of the
        // reset.
        mCode = intent.getStringExtra("code");
    }

    @Override
    protected void initViewsAndEvents() {
        EditText edtPwd = findViewById(R.id.edt_pwd);
        EditText edtPwdAgain = findViewById(R.id.edt_pwd_again);
        ModifyPwdPresenter presenter = new ModifyPwdPresenter(mActivity, this);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String pwd = edtPwd.getText().toString().trim();
            if (StringUtils.isEmpty(pwd)) {
                toast("请输入新密码");
                return;
            }
            // Checks run in this order: empty, then fewer than six characters or failing
            // isLetterDigit, then a mismatch. For example, "abc12" stops at the second check.
            if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
                toast("请输入6~12位数字和字母密码");
                return;
            }
            // The second entry is trimmed too, so spaces around either entry never cause a
            // mismatch.
            if (!pwd.equals(edtPwdAgain.getText().toString().trim())) {
                toast("两次输入的密码不一致");
                return;
            }
            presenter.resetPWD(pwd, AccountManger.getInstance(mActivity).getUserInfo().getMobiles(), mCode,
                    FusionType.getCodeType.PHONE_FORGET);
        });
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean baseResponseBean) {
        toast("密码修改成功");
        EventBus.getDefault().post(FusionType.EBKey.EB_MODIFY_PWD);
        finish();
    }
}
