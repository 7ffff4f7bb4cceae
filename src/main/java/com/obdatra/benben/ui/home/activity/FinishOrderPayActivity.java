/*
 * Displays a finished order's customer, route, fees and trip details, and lets the user pick one
 * of two payment rows or confirm that payment was made. The order number arrives in the intent.
 * initViewsAndEvents asks MyOrdersPresenter for the order, and getOrderDetailSuccess stores the
 * result and fills the views through setNormalMoney. Tapping the row bound to rl_wechat or rl_ali
 * records a type and opens the QR code screen through Goto. Confirming goes through a dialog to
 * PayPresenter.confirmPay, whose success callback closes the screen, as do two payment events
 * delivered to onEventMainThread.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.PayPresenter;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.mine.adapter.OrderFeeAdapter;
import com.obdatra.benben.ui.mine.bean.OrderItemBean;
import com.obdatra.benben.ui.mine.presenter.MyOrdersPresenter;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FinishOrderPayActivity extends BaseTitleActivity implements MyOrdersPresenter.IGetOrderDetail, PayPresenter.ISelectPayStyle {
    @BindView(R.id.iv_ali_cb)
    ImageView ivAliCb;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_wechat_cb)
    ImageView ivWechatCb;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_pay)
    LinearLayout mLLPay;
    /**
     * Last order detail received; null until getOrderDetailSuccess runs, so the phone click checks
     * it before dialing.
     */
    private MyOrderDetailBean mMyOrderDetailBean;
    private MyOrdersPresenter mMyOrdersPresenter;
    /**
     * Order number read from the "order_sn" extra and used for loading, QR code navigation and
     * confirmation; it stays null if the extra is absent.
     */
    private String mOrderSn;
    private PayPresenter mPayPresenter;
    @BindView(R.id.rv_fee)
    RecyclerView mRvFee;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Payment type set by the last row tap: 0 for rl_wechat and 1 for rl_ali. It stays at the
     * default 0 until a row is tapped.
     */
    private int mType;
    OrderFeeAdapter orderFeeAdapter;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finishorder_pay;
    }

    @Override
    protected String getActionBarTitle() {
        return "订单";
    }

    @Override
    protected void getIntentData(Intent intent) {
        this.mOrderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields from the window's decor view; initViewsAndEvents and the
        // click handler use those fields, so binding must happen before they run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The activity passes itself as the IGetOrderDetail listener, so the result of
        // getOrderInfo comes back through getOrderDetailSuccess.
        this.mMyOrdersPresenter = new MyOrdersPresenter(this.mActivity, this);
        this.mMyOrdersPresenter.getOrderInfo(this.mOrderSn);
        this.mPayPresenter = new PayPresenter(this, this);
        // The fee list starts empty; setNormalMoney later hands it the order's money_json entries.
        this.mRvFee.setLayoutManager(new LinearLayoutManager(this));
        this.orderFeeAdapter = new OrderFeeAdapter();
        this.mRvFee.setAdapter(this.orderFeeAdapter);
    }

    @OnClick({R.id.tv_phone, R.id.rl_wechat, R.id.rl_ali, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each payment row sets both check icons so that only the tapped row shows selected,
            // then opens the QR code screen with the new type right away.
            case R.id.rl_ali:
                this.mType = 1;
                this.ivWechatCb.setImageResource(R.mipmap.ic_cancellation_unselect);
                this.ivAliCb.setImageResource(R.mipmap.ic_cancellation_select);
                Goto.goPayQRCode(this.mActivity, this.mOrderSn, this.mType);
                return;
            case R.id.rl_wechat:
                this.mType = 0;
                this.ivWechatCb.setImageResource(R.mipmap.ic_cancellation_select);
                this.ivAliCb.setImageResource(R.mipmap.ic_cancellation_unselect);
                Goto.goPayQRCode(this.mActivity, this.mOrderSn, this.mType);
                return;
            case R.id.tv_confirm:
                // Payment is confirmed only from the dialog's right button; the left button does
                // nothing and leaves the screen open.
                showTwoDialog("提示", "确认订单已支付吗", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        mPayPresenter.confirmPay(mOrderSn);
                    }
                });
                return;
            case R.id.tv_phone:
                // Dialing needs both the loaded order and its user, so a tap before the detail
                // arrives is ignored.
                if (this.mMyOrderDetailBean == null || this.mMyOrderDetailBean.getUser() == null) {
                    return;
                }
                BaseGoto.toDialMobile(this.mActivity, this.mMyOrderDetailBean.getUser().getMobiles());
                return;
            default:
                return;
        }
    }

    @Override
    public void getOrderDetailSuccess(MyOrderDetailBean myOrderDetailBean) {
        // A null result is ignored, and any detail already shown stays in place.
        if (myOrderDetailBean != null) {
            this.mMyOrderDetailBean = myOrderDetailBean;
            setNormalMoney();
        }
    }

    /**
     * Copies the stored detail into the views one value at a time, skipping each null value so the
     * layout's defaults remain. It is called only from getOrderDetailSuccess after a non-null
     * detail is stored, which is why the later lines read mMyOrderDetailBean without a null check.
     */
    private void setNormalMoney() {
        if (this.mMyOrderDetailBean != null) {
            ImageLoaderUtils.display(this.mActivity, this.ivHeader, this.mMyOrderDetailBean.getUser().getHead_img(), R.mipmap.ic_logo);
            if (this.mMyOrderDetailBean.getUser().getMobile() != null) {
                // substring(7) keeps everything after the seventh character: for an 11-character
                // mobile such as 12345678901 it shows 8901. The mobile must have at least seven
                // characters.
                this.tvName.setText("客户名称：尾号" + this.mMyOrderDetailBean.getUser().getMobile().substring(7));
            }
            this.tvPhone.setText("");
        }
        if (this.mMyOrderDetailBean != null && this.mMyOrderDetailBean.getStart_address() != null) {
            this.tvAddressStart.setText(this.mMyOrderDetailBean.getStart_address().getAddress());
        }
        if (this.mMyOrderDetailBean != null && this.mMyOrderDetailBean.getEnd_address() != null) {
            this.tvAddressEnd.setText(this.mMyOrderDetailBean.getEnd_address().getAddress());
        }
        if (this.mMyOrderDetailBean != null && this.mMyOrderDetailBean.getMoney_json() != null) {
            List<OrderItemBean> money_json = this.mMyOrderDetailBean.getMoney_json();
            // An empty list is not passed to the adapter, so the fee list keeps whatever it
            // already showed.
            if (money_json != null && !money_json.isEmpty()) {
                this.orderFeeAdapter.setNewInstance(money_json);
            }
        }
        if (this.mMyOrderDetailBean != null && this.mMyOrderDetailBean.getMoney() != null) {
            if (this.mMyOrderDetailBean.getMoney().getMoney() != null) {
                this.tvMoney.setText("￥" + this.mMyOrderDetailBean.getMoney().getMoney());
            }
            if (this.mMyOrderDetailBean.getMoney().getDistance() != null) {
                this.tvDistance.setText("行驶:" + this.mMyOrderDetailBean.getMoney().getDistance() + "公里");
            }
            if (this.mMyOrderDetailBean.getMoney().getDuration() != null) {
                this.tv_time.setText("行驶:" + this.mMyOrderDetailBean.getMoney().getDuration() + "分钟");
            }
        }
        if (this.mMyOrderDetailBean.getCreate_time() != null) {
            this.tv_create_time.setText(this.mMyOrderDetailBean.getCreate_time());
        }
        // An is_appointment value of 1 labels the order as an appointment order; any other value
        // shows it as an ordinary order.
        this.tv_type.setText("订单类型：" + (this.mMyOrderDetailBean.getIs_appointment() == 1 ? "预约订单" : "普通订单"));
        if (this.mMyOrderDetailBean.getComplate_order_count() != null) {
            this.tv_order.setText("客户订单：完成" + this.mMyOrderDetailBean.getUser().getComplate_order_count() + "单,取消" + this.mMyOrderDetailBean.getUser().getCalcel_order_count() + "单");
        }
    }

    @Override
    public void selectSuccess(BaseResponseBean baseResponseBean) {
        // Runs after confirmPay succeeds: it shows a short toast, then closes the screen.
        ToastUtils.showShort("已确认");
        finish();
    }

    @Override
    public void onEventMainThread(String str) {
        // The base class handles the event first. Either payment event then closes this screen,
        // and any other string is left to the base class alone.
        super.onEventMainThread(str);
        if ("EVENT_CUSTOMER_PAY_SUCCESS".equals(str)) {
            finish();
        } else if (TextUtils.equals("EVENT_ORDER_PAY_SUCCESS", str)) {
            finish();
        }
    }
}
