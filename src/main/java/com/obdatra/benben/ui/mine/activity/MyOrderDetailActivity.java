/*
 * Shows one order's detail screen: the order number read from the intent is fetched through
 * MyOrdersPresenter on every resume, and the getOrderDetailSuccess callback stores the result and
 * redraws the screen. setData picks which sections are visible from the numeric status, while
 * setTopData and setNormalMoney fill the header, customer, address and fee views from the stored
 * bean. Tapping a payment row records payType, updates the check marks and opens the payment QR
 * screen. Confirming payment goes through PayPresenter, whose success callback posts an event and
 * reloads the order. The phone row dials the customer only after the runtime phone permission is
 * granted and a detail with a user has loaded.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obdatra.benben.common.FusionType;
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
import com.previewlibrary.wight.NineGridTestLayout;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity extends BaseTitleActivity implements MyOrdersPresenter.IGetOrderDetail, PayPresenter.ISelectPayStyle {

    @BindView(R.id.ngv_view)
    NineGridTestLayout ngvView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;


    @BindView(R.id.tv_cancel_note)
    TextView tvCancelNote;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.ll_pay_type)
    LinearLayout mLLPayType;

    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;


    @BindView(R.id.iv_wechat_cb)
    ImageView mIvWechat;
    @BindView(R.id.iv_ali_cb)
    ImageView mIvAli;

    @BindView(R.id.ll_all_pay)
    LinearLayout mLLAllPay;
    @BindView(R.id.rv_fee)
    RecyclerView mRvFee;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rl_balance_deduction;
    @BindView(R.id.tv_balance_deduction)
    TextView tv_balance_deduction;

    /**
     * Order number from the "order_sn" extra, or null when the extra is absent; it keys every
     * detail fetch, QR screen and payment confirmation.
     */
    private String mOrderSn;
    /**
     * Stays -1 until a payment row is tapped; then it is 0 for the rl_wechat row and 1 for the
     * rl_ali row, and is passed unchanged to the QR screen.
     */
    int payType = -1;

    private MyOrdersPresenter mMyOrdersPresenter;
    private PayPresenter mPayPresenter;

    /**
     * Last detail that was loaded; null until the first callback, which is why the dial handler
     * checks it before use.
     */
    private MyOrderDetailBean mMyOrderDetailBean;

    OrderFeeAdapter orderFeeAdapter;

    @Override
    protected void getIntentData(Intent intent) {
        mOrderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from another screen, such as the QR screen,
        // redraws with fresh data; this relies on the presenter created in initViewsAndEvents.
        mMyOrdersPresenter.getOrderInfo(mOrderSn);
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar's right-hand text is hidden here and again in setData on every redraw.
        actionBar.getRightTxt().setVisibility(View.GONE);
        mMyOrdersPresenter = new MyOrdersPresenter(mActivity, this);
        mPayPresenter = new PayPresenter(mActivity, this);

        // Fee lines are shown as a vertical list whose contents setNormalMoney replaces with
        // money_json.
        mRvFee.setLayoutManager(new LinearLayoutManager(this));
        orderFeeAdapter = new OrderFeeAdapter();
        mRvFee.setAdapter(orderFeeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the bound fields are looked up in the window's view
        // tree by MyOrderDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_wechat,R.id.rl_ali,R.id.tv_confirm,R.id.tv_phone})
    public void onClick(View view) {
        // One handler serves the four views listed in @OnClick and branches on the clicked id.
        switch (view.getId()) {
            case R.id.rl_wechat:
                // payType must be set before changePayUI, which reads it to decide which check
                // mark is selected.
                payType = 0;
                changePayUI();
                Goto.goPayQRCode(mActivity, mOrderSn, payType);
                break;
            case R.id.rl_ali:
                payType = 1;
                changePayUI();
                Goto.goPayQRCode(mActivity, mOrderSn, payType);
                break;

            case R.id.tv_confirm:
                // Only the right button acts; the left button's callback is empty.
                showTwoDialog("提示", "确认订单已支付吗", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // selectSuccess is the ISelectPayStyle callback this activity hands to
                        // PayPresenter.
                        mPayPresenter.confirmPay(mOrderSn);
                    }

                    @Override
                    public void leftClick() {
                    }
                });

                break;
            case R.id.tv_phone:
                // Requests the phone permission at run time; a refusal only shows a toast.
                AndPermission.with(this).runtime().permission(FusionType.PHONE_PERMISSION)
                        .onDenied(permissions -> ToastUtils.showShort("拨打电话权限已拒绝"))
                        .onGranted(permissions -> {
                            // If the detail has not loaded yet, or it has no user, a granted
                            // permission leads to no dialing.
                            if (mMyOrderDetailBean != null) {
                                if (mMyOrderDetailBean.getUser() != null) {
                                    BaseGoto.toDialMobile(mActivity, mMyOrderDetailBean.getUser().getMobiles());
                                }
                            }

                        })
                        .start();
                break;
            default:
                break;
        }
    }

    // 切换支付UI
    private void changePayUI(){
        // Any value other than 0 marks the second row; only the two row taps call this, after
        // setting 0 or 1.
        if (payType == 0) { // 微信
            mIvWechat.setImageResource(R.mipmap.ic_cancellation_select);
            mIvAli.setImageResource(R.mipmap.ic_cancellation_unselect);
        } else {
            mIvWechat.setImageResource(R.mipmap.ic_cancellation_unselect);
            mIvAli.setImageResource(R.mipmap.ic_cancellation_select);
        }
    }



    @Override
    public void getOrderDetailSuccess(MyOrderDetailBean bean) {
        // A null bean is ignored, so the screen keeps the previously shown order.
        if (bean != null) {
            mMyOrderDetailBean = bean;
            setData();
        }
    }

    /**
     * Status 6 shows the normal block; 7 and 8 also hide the pay blocks; -1 shows the close block
     * with its reason and images; any other status only hides the title's right-hand text. Each
     * branch touches only the views it names, so all other views keep their layout default or
     * their state from an earlier load.
     */
    private void setData() {
        if (mMyOrderDetailBean == null) {
           return;
        }
        if (mMyOrderDetailBean != null) {
            actionBar.getRightTxt().setVisibility(View.GONE);
            // Unlike 7 and 8, status 6 leaves llPay and mLLPayType as they are.
            if (6 == mMyOrderDetailBean.getStatus()) {
                llNormal.setVisibility(View.VISIBLE);
                setNormalMoney();
            } else if (7 == mMyOrderDetailBean.getStatus()) {
                llNormal.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                mLLPayType.setVisibility(View.GONE);
                setNormalMoney();
            } else if (-1 == mMyOrderDetailBean.getStatus()) {
                llClose.setVisibility(View.VISIBLE);
                mLLPayType.setVisibility(View.GONE);
                mLLAllPay.setVisibility(View.GONE);
                llPay.setVisibility(View.GONE);

                tvCancelReason.setText(mMyOrderDetailBean.getCancel_reason());
                // The image grid is set only for a non-empty list; otherwise it keeps its earlier
                // contents.
                if(mMyOrderDetailBean.getCancel_images()!=null&&mMyOrderDetailBean.getCancel_images().size()>0){
                    ngvView.setUrlList(mMyOrderDetailBean.getCancel_images());
                }
                setTopData();
            } else if (8 == mMyOrderDetailBean.getStatus()) {
                llPay.setVisibility(View.GONE);
                mLLPayType.setVisibility(View.GONE);
                setNormalMoney();
            }
        }
    }


    /**
     * Fills the header first, then the fee list, total and balance line. A null or empty
     * money_json returns before the total and balance are set, so those views keep their old text.
     * A money value of 35 is shown as "35元".
     */
    private void setNormalMoney() {
        setTopData();
        List<OrderItemBean> moneyJson = mMyOrderDetailBean.getMoney_json();
        if (moneyJson == null || moneyJson.isEmpty()) {
            return;
        }


        if (moneyJson != null) {
            orderFeeAdapter.setNewInstance(moneyJson);
        }
        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getMoney() != null) {

            tvTotalMoney.setText(mMyOrderDetailBean.getMoney().getMoney() + "元");
        }

        // The balance row is shown only when is_balance equals 1, and nothing here hides it again,
        // so it stays visible after a reload that returns another value.
        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getMoney() != null && mMyOrderDetailBean.getMoney().getIs_balance()==1) {
            rl_balance_deduction.setVisibility(View.VISIBLE);
            tv_balance_deduction.setText(mMyOrderDetailBean.getMoney().getBalance_money() + "元");
        }

    }

    /**
     * Dereferences mMyOrderDetailBean before any check, so it must be non-null; both callers are
     * reached only after setData's null return.
     */
    private void setTopData() {
        tvStatus.setText(mMyOrderDetailBean.getStatus_txt());
        // For status -1 the server's status_txt is replaced by a fixed closed label.
        if (-1 == mMyOrderDetailBean.getStatus()) {
            tvStatus.setText("已关闭");
        }
        String order = "订单编号：" + mMyOrderDetailBean.getOrder_sn();
        tvOrderNumber.setText(order);

        // An order without a user leaves the customer's avatar, name and counts as they are.
        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getUser() != null) {
            //设置用户头像
            ImageLoaderUtils.display(mActivity, ivHeader, mMyOrderDetailBean.getUser().getHead_img(),
                    R.mipmap.ic_logo);
            if(mMyOrderDetailBean.getUser().getMobile()!=null){
                // Keeps the characters from index 7 onward; for example, the 11-digit 12345678901
                // gives 8901.
                String mobile = mMyOrderDetailBean.getUser().getMobile().substring(7);
                tvName.setText("客户名称：尾号 " + mobile);
            }
        }

        if (mMyOrderDetailBean != null&&mMyOrderDetailBean.getStart_address() != null&& mMyOrderDetailBean.getStart_address().getAddress() != null) {
            String address = mMyOrderDetailBean.getStart_address().getAddress();
            tvAddressStart.setText(address);
        }
        if (mMyOrderDetailBean != null&&mMyOrderDetailBean.getEnd_address()!=null&&mMyOrderDetailBean.getEnd_address().getAddress() != null) {
            tvAddressEnd.setText(mMyOrderDetailBean.getEnd_address().getAddress());
        }
        if (mMyOrderDetailBean.getCreate_time() != null) {
            tvTime.setText(mMyOrderDetailBean.getCreate_time());
        }

        String type = "订单类型：";
        // Only an is_appointment of 1 gets the appointment label; any other value, including 0,
        // gets the ordinary one.
        if (mMyOrderDetailBean.getIs_appointment() == 1) {
            type += "预约订单";
        } else {
            type += "普通订单";
        }

        tv_type.setText(type);

        if (mMyOrderDetailBean.getUser() != null) {
            // With 3 completed and 1 cancelled orders, this gives "客户订单：完成3单,取消1单".
            String orderCount="客户订单：完成"+mMyOrderDetailBean.getUser().getComplate_order_count()+"单,取消"+mMyOrderDetailBean.getUser().getCalcel_order_count()+"单";

            tv_order.setText(orderCount);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_orderdetail;
    }

    @Override
    protected String getActionBarTitle() {
        return "订单详情";
    }

    @Override
    public void selectSuccess(BaseResponseBean bean) {
        // Posts a plain string event that any subscriber matching that string can react to, then
        // reloads this order so the new status is drawn.
        EventBus.getDefault().post("EVENT_ORDER_PAY_SUCCESS");
        mMyOrdersPresenter.getOrderInfo(mOrderSn);
    }
}
