/*
 * Entry point to payout-account binding: each of three rows opens a binding screen, and no data is
 * fetched here.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;

/**
 * Chooses which payout account to see or bind: WeChat, Alipay or a bank card.
 */
public class BindSelectActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "绑定账号";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_select;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Goto.goBind takes the account type, 1 for WeChat and 2 for Alipay, while the bank card
        // has a screen of its own.
        findViewById(R.id.tv_wechat).setOnClickListener(v -> Goto.goBind(mActivity, 1, false));
        findViewById(R.id.tv_alipay).setOnClickListener(v -> Goto.goBind(mActivity, 2, false));
        findViewById(R.id.tv_bank).setOnClickListener(v -> Goto.goBindBank(mActivity));
    }
}
