/*
 * Drives an account cancellation flow over three requests. getCancelReasons fetches a CancelBean
 * for an ICancelDetail listener. submitCancel and getCancelStatus hand the raw response to an
 * ICancel listener. Each constructor stores only the listener kind it receives and leaves the
 * other field null, so a screen builds the presenter with the listener that matches the methods it
 * will call.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.CancelBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class CancelPresenter extends BasePresenter {
    private ICancel mICancel = null;
    private ICancelDetail mICancelDetail = null;
    public CancelPresenter(Context context, ICancel ICancel) {
        super(context);
        mICancel = ICancel;
    }

    public CancelPresenter(Context context, ICancelDetail ICancelDetail) {
        super(context);
        mICancelDetail = ICancelDetail;
    }

    public interface ICancel {
        void operateSuccess(BaseResponseBean baseResponseBean);
    }

    public interface ICancelDetail {
        void getDetailSuccess(CancelBean cancelBean);
    }

    /**
     * 获取申请注销信息
     */
    public void getCancelReasons() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61834f0f393ad", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // The CancelBean is parsed from the data string of the response without any
                // wrapping key.
                mICancelDetail.getDetailSuccess(JSONUtils.jsonString2Bean(result.getData(), CancelBean.class));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }

    /**
     * 提交注销申请
     */
    public void submitCancel(String userId, String reason) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618351e195446", true);
        // The userId argument travels under the key type, and the reason travels under content.
        requestInfo.put("type", userId);
        requestInfo.put("content", reason);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // operateSuccess carries the whole BaseResponseBean, so the listener reads the
                // message or data itself.
                mICancel.operateSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }


    /**
     * 获取注销状态
     */
    public void getCancelStatus() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6183544ca1fc6", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // getCancelStatus reports through the same operateSuccess as submitCancel, so the
                // listener tells the two replies apart by which method it called.
                mICancel.operateSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }


}
