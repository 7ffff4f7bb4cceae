/*
 * Uploads several images in one request and passes the parsed results, together with the caller's
 * type tag, back to IUploadImg. The type value is never sent to the server; the success callback
 * captures it so the view can tell which upload finished.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class UploadImgPresenter extends BasePresenter {

    private IUploadImg mIUploadImg;

    public UploadImgPresenter(Context context, IUploadImg iUploadImg) {
        super(context);
        mIUploadImg = iUploadImg;
    }

    /**
     * All paths go under the single key file[], and the progress text is passed to
     * postImageMoreNoToast.
     */
    public void imgListUpload(List<String> list,int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d5fa8984f0c2",false);
        HashMap<String, Object> data = new HashMap<>();
        data.put("file[]", list);
        postImageMoreNoToast("上传图片...", data,new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The response data is parsed as an array of UploadImgBean.
                List<UploadImgBean> beans= JSONUtils.jsonString2Beans(response.getData(), UploadImgBean.class);
                mIUploadImg.uploadSuccess(beans,type);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean bean, Exception e, String responseMsg) {
                // Failures get only the listener's default handling; IUploadImg has no failure
                // method.
                super.requestFailed(responseCode, bean, e, responseMsg);
            }
        });
    }

    public interface IUploadImg {
        void uploadSuccess(List<UploadImgBean> beans, int type);
    }
}
