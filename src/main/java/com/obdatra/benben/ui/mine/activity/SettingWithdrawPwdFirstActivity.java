/*
 * First step of a six-digit pay password entry. A watcher on the password view waits until six
 * characters are in, then hides the keyboard and opens the second step through
 * Goto.goSettingWithdrawPwdSecond, passing the digits along with the flag and old password read
 * from the Intent. The screen closes itself when the event-bus string "EB_MODIDY_PAYPWD" arrives,
 * which the second step posts once the password has been saved.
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
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.widget.PasswordInputView;

public class SettingWithdrawPwdFirstActivity extends BaseTitleActivity {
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
     * mFlag and mOldPWd come from the "flag" and "old" extras and are only passed on; either is
     * null when its extra is missing.
     */
    private String mFlag;
    private String mOldPWd;

    @Override
    protected void getIntentData(Intent intent) {
        mFlag = intent.getStringExtra("flag");
        mOldPWd = intent.getStringExtra("old");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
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
                // Fires each time the length reaches exactly six, so deleting one digit and typing
                // it again opens the second step again.
                if (s.length() == 6) {

                    hideSoftInput(pivView);
                    Goto.goSettingWithdrawPwdSecond(mActivity, s.toString(),mFlag,mOldPWd);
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
        return R.layout.activity_setting_withdrawpwd_first;
    }

    @Override
    public void onEventMainThread(String str) {
        super.onEventMainThread(str);
        // Closes this step once the second step reports success, so going back does not land here.
        if ("EB_MODIDY_PAYPWD".equals(str)) {
            finish();
        }
    }
}
