/*
 * Confirms a submitted withdrawal by showing the method and the amount passed in the Intent that
 * started it.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;

public class WithDrawSuccessActivity extends BaseTitleActivity {
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private int mType;
    private String mMoney;
    @Override
    protected void getIntentData(Intent extraes) {
        // type defaults to 0 when the extra is absent; money may be null, and the string
        // concatenation below would then show the text null.
        mType = extraes.getIntExtra("type", 0);
        mMoney = extraes.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        // Types 1, 2 and 3 each pick one of three method labels; any other value, including the
        // default 0, leaves tvStyle with its layout text.
        if (1 == mType) {
            tvStyle.setText("提现方式：微信");
        } else if (2 == mType) {
            tvStyle.setText("提现方式：支付宝");
        } else if (3 == mType) {
            tvStyle.setText("提现方式：银行卡");
        }
        tvMoney.setText("提现金额："+mMoney+"元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "提现申请成功";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_success;
    }


}
