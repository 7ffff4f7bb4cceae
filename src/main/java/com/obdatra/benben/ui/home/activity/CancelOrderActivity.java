/*
 * Loads the cancel reasons into a two-column grid and, on submit, requires a selected reason. With
 * no photo it cancels at once with an empty image string; otherwise it uploads the photos first
 * and cancels with the first uploaded path. After a successful cancel it posts a clear event and a
 * refresh event, opens the success screen and closes itself.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.OrderPresenter;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.adapter.FeedbackItemTypeAdapter;
import com.obdatra.benben.ui.mine.bean.FeedbackTypeInfo;
import com.obdatra.benben.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 订单取消: the driver cancels the running order with a reason, an optional note and photo; then
 * the home panel is cleared and refetched.
 */
public class CancelOrderActivity extends BaseTitleActivity implements OrderPresenter.IGetType,
        OrderPresenter.ICancelOrder, UploadImgPresenter.IUploadImg {
    private FeedbackItemTypeAdapter mAdapter;
    private EditText edtReason;
    private CustomSelectImageView ivSelect;
    private OrderPresenter mCancelPresenter;
    private String mOrderSn;
    /**
     * Holds the reason picked at submit time, because cancel reads it later, after an upload
     * finishes.
     */
    private String mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected String getActionBarTitle() {
        return "订单取消";
    }

    @Override
    protected void getIntentData(Intent intent) {
        mOrderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void initViewsAndEvents() {
        edtReason = findViewById(R.id.edt_reason);
        ivSelect = findViewById(R.id.iv_select);
        // Request code 102 lets the image view pick out its own result in onActivityResult.
        ivSelect.setRequestCode(102);
        mAdapter = new FeedbackItemTypeAdapter();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvType.setAdapter(mAdapter);
        // The casts choose which callback interface each presenter constructor gets, since this
        // class implements several.
        mCancelPresenter = new OrderPresenter(mActivity, (OrderPresenter.ICancelOrder) this);
        UploadImgPresenter uploadPresenter = new UploadImgPresenter(mActivity, this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A null title means no reason is selected yet, so nothing is sent.
            mType = mAdapter.getSelectedTitle();
            if (mType == null) {
                toast("请选择取消原因");
            } else if (ivSelect.getSelectsImageList().isEmpty()) {
                cancel("");
            } else {
                uploadPresenter.imgListUpload(ivSelect.getSelectsImageList(), 1);
            }
        });
        // A second presenter, wired to IGetType, fetches the reasons, and getTypeSuccess fills the
        // grid with them.
        new OrderPresenter(mActivity, (OrderPresenter.IGetType) this).getCancelType();
    }

    private void cancel(String images) {
        mCancelPresenter.cancelOrder(mOrderSn, mType, edtReason.getText().toString().trim(), images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result here is how picked photos can reach the image view that
        // getSelectsImageList reads on submit.
        ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getTypeSuccess(List<FeedbackTypeInfo> infoList) {
        mAdapter.addNewData(infoList);
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> beans, int type) {
        // Only the first uploaded path is sent, even when several photos were uploaded.
        cancel(beans.get(0).getPath());
    }

    @Override
    public void cancelSuccess(BaseResponseBean response) {
        // The events are posted before finish(), so subscribers update while the success screen
        // opens in place of this one.
        EventBus.getDefault().post(FusionType.EBKey.EVENT_CANCEL_ORDER_TO_CLEAR);
        EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
        Goto.goCancelSuccess(mActivity);
        finish();
    }
}
