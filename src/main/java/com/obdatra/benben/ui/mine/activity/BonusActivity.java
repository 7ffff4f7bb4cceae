/*
 * Points screen. It reuses WalletPresenter's getMoney call and shows only the score from the
 * MoneyBean that getMoneySuccess receives. The list callbacks of the same listener are left empty
 * because this screen never asks for a list.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.MoneyBean;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.obdatra.benben.ui.mine.presenter.WalletPresenter;

import java.util.List;

/**
 * The driver's points; "积分明细" opens their changes (MyCoinsSumActivity).
 */
public class BonusActivity extends BaseTitleActivity implements WalletPresenter.IMoneyList {
    private TextView tvScore;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "我的积分";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bonus;
    }

    @Override
    protected void initViewsAndEvents() {
        tvScore = findViewById(R.id.tv_score);
        findViewById(R.id.tv_more).setOnClickListener(v -> Goto.goMoreCoins(mActivity));
        new WalletPresenter(mActivity, this).getMoney();
    }

    @Override
    public void getMoneySuccess(MoneyBean bean) {
        // A null bean leaves the score text unchanged.
        if (null != bean) {
            tvScore.setText(bean.getScore());
        }
    }

    @Override
    public void getMoneyListSuccess(String orderCount, String moneySum, List<WalletBean> list, int total, int perPage) {

    }

    @Override
    public void getMoneyListFail(String message) {

    }
}
