/*
 * Shows whether a WeChat and an Alipay payment QR code have been uploaded, and opens the upload
 * screen for either one. The two URLs start from the launching intent. changeUI turns them into
 * "uploaded" or "not uploaded" labels. getInfoSuccess replaces both URLs whenever it receives
 * fresh member info. The EB_MODIFY_MINEINFO event, which MoneyQRCodeActivity posts after a
 * successful save, triggers that reload, so the labels follow edits made on that screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;

public class MoneyOuterActivity extends BaseTitleActivity implements MinePresenter.IMemberInfo {
    @BindView(R.id.tv_wechat_status)
    TextView mTvWechatStatus;
    @BindView(R.id.tv_ali_status)
    TextView mTvAliStatus;
    @BindView(R.id.rl_wechat)
    RelativeLayout mRLWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout mRLAli;
    /**
     * Created in initViewsAndEvents and used here only to reload member info when the modify event
     * arrives.
     */
    private MinePresenter presenter;


    /**
     * Either URL is null when its extra is missing; changeUI treats null and empty alike as not
     * uploaded.
     */
    private String wxUrl;
    private String aliUrl;


    @Override
    protected void getIntentData(Intent intent) {
        wxUrl = intent.getStringExtra("url_wx");
        aliUrl = intent.getStringExtra("url_ali");

    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new MinePresenter(this, this);
        // Runs once with the intent values, so the labels are right before any reload has come
        // back.
        changeUI();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_up_money_qrcode;
    }

    @Override
    protected String getActionBarTitle() {
        return "上传收款码";
    }

    @OnClick({R.id.rl_wechat, R.id.rl_ali})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_wechat:
                // The current URL, possibly null, is handed on so the next screen can show an
                // existing code; the 1 or 2 tells the WeChat code apart from the Alipay one.
                Goto.goMoneyQRCode(mActivity, wxUrl, 1);
                break;
            case R.id.rl_ali:
                Goto.goMoneyQRCode(mActivity, aliUrl, 2);
                break;
        }
    }


    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        // A null bean leaves the old URLs and labels untouched.
        if (null == bean) {
            return;
        }
        wxUrl = bean.getWx_qrcode();
        // The Alipay URL is read from the plain qrcode field, the same key MoneyQRCodeActivity
        // writes when its from value is not 1.
        aliUrl = bean.getQrcode();
        changeUI();
    }

    private void changeUI() {
        if (TextUtils.isEmpty(wxUrl)) {
            mTvWechatStatus.setText("未上传");
        } else {
            mTvWechatStatus.setText("已上传");
        }
        if (TextUtils.isEmpty(aliUrl)) {
            mTvAliStatus.setText("未上传");
        } else {
            mTvAliStatus.setText("已上传");
        }
    }

    @Override
    public void getInfoFail(String message) {
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Other messages get only the base class handling.
        if ("EB_MODIFY_MINEINFO".equals(msg)) {
            presenter.getInfo();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
