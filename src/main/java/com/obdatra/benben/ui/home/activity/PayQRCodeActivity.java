/*
 * Shows a payment QR code for an order and lets the user confirm that the order has been paid. On
 * setup it asks PayPresenter for profile info, and getInfoSuccess displays the wx_qrcode or qrcode
 * URL chosen by payType. If the needed code is missing, it opens the QR upload screen and closes
 * instead. Confirming through a dialog calls confirmPay; on success selectSuccess posts
 * "EVENT_ORDER_PAY_SUCCESS" and closes. An "EB_MODIFY_MINEINFO" event reloads the info so a newly
 * uploaded code appears.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.PayPresenter;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class PayQRCodeActivity extends BaseTitleActivity implements PayPresenter.ISelectPayStyle {


    @BindView(R.id.iv_select)
    RoundedImageView ivSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private String mOrderSn;
    private PayPresenter mPayPresenter;
    /**
     * 0, which is also the value when the extra is missing, selects wx_qrcode; any other value
     * selects qrcode.
     */
    int payType = 0;
    /**
     * Stays empty until getInfoSuccess displays a code, and onClick refuses to confirm payment
     * while it is empty.
     */
    private String mImageUrl = "";


    @Override
    protected String getActionBarTitle() {
        return "收款二维码";
    }

    @Override
    protected void getIntentData(Intent intent) {
        mOrderSn = intent.getStringExtra("order_sn");
        payType = intent.getIntExtra("pay_type", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        mPayPresenter = new PayPresenter(mActivity, this);
        // The result arrives asynchronously in getInfoSuccess.
        mPayPresenter.getInfo();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (TextUtils.isEmpty(mImageUrl)) {
                ToastUtils.showShort("请先上传收款二维码");
                return;
            }
            // Only the right button sends confirmPay; the left button just dismisses the dialog.
            showTwoDialog("提示", "确认订单已支付吗", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    mPayPresenter.confirmPay(mOrderSn);
                }

                @Override
                public void leftClick() {

                }
            });
        }
    }

    @Override
    public void selectSuccess(BaseResponseBean baseResponseBean) {
        EventBus.getDefault().post("EVENT_ORDER_PAY_SUCCESS");
        finish();
    }

    @Override
    public void getInfoSuccess(MineInfoBean data) {
        // With null data the screen stays as it is, and mImageUrl stays empty, so confirming
        // remains blocked.
        if (data == null) {
            return;
        }

        // When neither code exists, the upload screen gets empty strings for both codes.
        if (TextUtils.isEmpty(data.getWx_qrcode()) && TextUtils.isEmpty(data.getQrcode())) {
            ToastUtils.showShort("请先上传收款二维码");
            Goto.goMoneyOutQRCode(this, "", "");
            finish();
            return;
        }
        // A missing selected code redirects even when the other one exists. For example, payType 0
        // with an empty wx_qrcode and a set qrcode passes both current values to the upload
        // screen.
        if (payType == 0) {
            if (TextUtils.isEmpty(data.getWx_qrcode())) {
                ToastUtils.showShort("请先上传收款二维码");
                Goto.goMoneyOutQRCode(this, data.getWx_qrcode(), data.getQrcode());
                finish();
                return;
            }
            mImageUrl = data.getWx_qrcode();
            ImageLoaderUtils.display(mActivity, ivSelect, data.getWx_qrcode(), R.mipmap.ic_qrcode_default);
        } else {
            if (TextUtils.isEmpty(data.getQrcode())) {
                ToastUtils.showShort("请先上传收款二维码");
                Goto.goMoneyOutQRCode(this, data.getWx_qrcode(), data.getQrcode());
                finish();
                return;
            }
            mImageUrl = data.getQrcode();
            ImageLoaderUtils.display(mActivity, ivSelect, data.getQrcode(), R.mipmap.ic_qrcode_default);
        }

    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("EB_MODIFY_MINEINFO".equals(event)) {
            // Reloads the profile so that getInfoSuccess runs again and can display a code that
            // was just uploaded.
            mPayPresenter.getInfo();
        }
    }
}
