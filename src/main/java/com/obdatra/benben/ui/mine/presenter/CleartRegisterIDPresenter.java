/*
 * Sends one request through the inherited requestInfo and post, and on success hands the whole
 * response to the IClearRegisterID listener given at construction. No parameters are added beyond
 * what BaseRequestInfo builds for the endpoint, and nothing is parsed here.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

public class CleartRegisterIDPresenter extends BasePresenter {
    private IClearRegisterID mIClearRegisterID = null;

    public CleartRegisterIDPresenter(Context context, IClearRegisterID IClearRegisterID) {
        super(context);
        mIClearRegisterID = IClearRegisterID;
    }

    public interface IClearRegisterID {
        void cleartSuccess(BaseResponseBean responseBean);
    }

    public void clearRegisterID() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61a4282e87562", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // The listener receives the raw response and reads any message or data from it
                // itself.
                mIClearRegisterID.cleartSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }


}
