/*
 * Shows the outcome of a completed payment: the method comes from the "type" intent extra and the
 * time shown is the device's current time. The single button opens the service screen and closes
 * this one.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.example.framwork.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseTitleActivity {

    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_see_service)
    TextView tvSeeService;
    private int mType;

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to 0 when the extra is missing, which matches neither branch below and leaves
        // tvStyle with its layout text.
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected String getActionBarTitle() {
        return "支付结果";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        // 1 shows WeChat Pay and 2 shows Alipay, the same values PayActivity passes as mType.
        if (1 == mType) {
            tvStyle.setText("支付方式  微信支付");
        } else if (2 == mType) {
            tvStyle.setText("支付方式  支付宝支付");
        }
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.FORMAT);
        // Shows the moment this screen opens, formatted with DateUtil.FORMAT, not a time taken
        // from the payment result.
        tvTime.setText("支付时间" + "  " + format.format(new Date()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_see_service)
    public void onClick(View view) {
        // Only the see-service button is bound here, so this check always matches for that button.
        if (view.getId() == R.id.tv_see_service) {
            Goto.goService(mActivity);
            finish();
        }
    }
}
