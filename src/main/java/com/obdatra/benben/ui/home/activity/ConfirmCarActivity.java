/*
 * Reads the order number and any earlier photo URLs from the "bundle" extra and shows them in an
 * image view set to use the camera. On submit it sends the first image: a URL beginning with http
 * goes straight to confirmCar, while a local photo is uploaded first and its uploaded path is used
 * instead. On success it posts a refresh event and closes.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.presenter.OrderPresenter;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 确认上车: the driver confirms the customer boarded with a photo (the order's earlier photo is
 * shown first); a new photo is uploaded before the confirmation.
 */
public class ConfirmCarActivity extends BaseTitleActivity implements OrderPresenter.ICreateOrder, UploadImgPresenter.IUploadImg {
    private CustomSelectImageView ivSelect;
    private String mOrderSn;
    private List<String> mImages;
    private OrderPresenter mConfirmPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_car;
    }

    @Override
    protected String getActionBarTitle() {
        return "确认上车";
    }

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        // getBundleExtra returns null when the extra is absent, so this screen must be started
        // with the bundle.
        mOrderSn = bundle.getString("order_sn");
        mImages = bundle.getStringArrayList("images");
    }

    @Override
    protected void initViewsAndEvents() {
        ivSelect = findViewById(R.id.iv_select);
        ivSelect.setCamera(true);
        ivSelect.setRequestCode(103);
        // Earlier photos are optional; without them the view starts empty and the driver must take
        // one.
        if (mImages != null) {
            ivSelect.setStringList(mImages);
        }
        mConfirmPresenter = new OrderPresenter(mActivity, this);
        UploadImgPresenter uploadPresenter = new UploadImgPresenter(mActivity, this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            List<String> images = ivSelect.getSelectsImageList();
            if (images.isEmpty()) {
                toast("请拍摄乘客上车照片");
            } else if (images.get(0).startsWith("http")) {
                mConfirmPresenter.confirmCar(mOrderSn, images.get(0));
            } else {
                uploadPresenter.imgListUpload(images, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103, set above, tells the image view that this result is its own.
        ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> beans, int type) {
        // Only the first uploaded path is confirmed.
        mConfirmPresenter.confirmCar(mOrderSn, beans.get(0).getPath());
    }

    @Override
    public void createSuccess(BaseResponseBean response) {
        toast("已确认上车");
        EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
        finish();
    }
}
