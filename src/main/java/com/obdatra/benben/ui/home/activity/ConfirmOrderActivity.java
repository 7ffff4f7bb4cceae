/*
 * Fetches the order detail for the order number from the intent and fills the money, distance,
 * start and end addresses, and time views. tv_confirm confirms the order and tv_cancel refuses it,
 * each through its own OrderPresenter. On either success it posts a refresh event and closes; a
 * failed refusal shows the server's message.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.ui.home.presenter.OrderPresenter;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.mine.presenter.MyOrdersPresenter;
import com.obdatra.benben.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始订单: an order dispatched to the driver (money, distance, start, end, time), which the driver
 * confirms or refuses. Views are bound by the checked-in ConfirmOrderActivity_ViewBinding.
 */
public class ConfirmOrderActivity extends BaseActivity implements MyOrdersPresenter.IGetOrderDetail,
        OrderPresenter.IConfrimOrder, OrderPresenter.IRefuseOrder {
    /**
     * These views must be bound before getOrderDetailSuccess writes to them.
     */
    View viewTop;
    TextView tvCancel;
    RelativeLayout rlTitle;
    TextView tvRmb;
    LinearLayout rlTop;
    TextView tvDistanceTitle;
    TextView tvDistance;
    RelativeLayout rlDistance;
    View line;
    TextView tvDetailStart;
    TextView tvCityStart;
    LinearLayout rlStart;
    TextView tvDetailEnd;
    TextView tvCityEnd;
    LinearLayout rlEnd;
    View line2;
    TextView tvConfirm;
    TextView tvTime;
    private String mOrderSn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mOrderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void initViewsAndEvents() {
        new MyOrdersPresenter(mActivity, this).getOrderInfo(mOrderSn);
    }

    /**
     * Not registered in this class; the binding routes clicks of tv_confirm and tv_cancel here,
     * and any other id is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Each click builds a new presenter, and the cast picks which callback interface it
            // reports to.
            new OrderPresenter(mActivity, (OrderPresenter.IConfrimOrder) this).confirmOrder(mOrderSn);
        } else if (v.getId() == R.id.tv_cancel) {
            new OrderPresenter(mActivity, (OrderPresenter.IRefuseOrder) this).refuseOrder(mOrderSn);
        }
    }

    @Override
    public void getOrderDetailSuccess(MyOrderDetailBean bean) {
        // A null detail leaves the views as the layout set them.
        if (bean == null) {
            return;
        }
        tvRmb.setText(bean.getOrder_money());
        // For example, a distance of 3.5 is shown as "3.5km".
        tvDistance.setText(bean.getDistance() + "km");
        // Both the start and the end address must be present in the detail.
        tvDetailStart.setText(bean.getStart_address().getAddress());
        tvCityStart.setText(bean.getStart_address().getCity());
        tvDetailEnd.setText(bean.getEnd_address().getAddress());
        tvCityEnd.setText(bean.getEnd_address().getCity());
        // An appointment order (is_appointment 1) shows its appointment time; any other value
        // shows the creation time.
        tvTime.setText(bean.getIs_appointment() == 1 ? bean.getAppointment_time() : bean.getCreate_time());
    }

    @Override
    public void confirmOrderSuccess(BaseResponseBean response) {
        // Confirming and refusing end the same way, so the order screen refreshes either way.
        EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
        finish();
    }

    @Override
    public void refuseOrderSuccess(BaseResponseBean response) {
        EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
        finish();
    }

    @Override
    public void refuseOrderFainl(String message) {
        ToastUtils.showShort(message);
    }
}
