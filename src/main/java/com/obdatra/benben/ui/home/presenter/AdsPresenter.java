/*
 * Fetches banner entries for a numeric type and passes them to a listener. getAds fills the
 * inherited requestInfo and posts it. On success it parses the response data into HomeBannerBean
 * objects for IGetIds.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.HomeBannerBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class AdsPresenter extends BasePresenter {
    /**
     * Set once in the constructor and dereferenced on every successful getAds.
     */
    private AdsPresenter.IGetIds mIGetIds;

    public AdsPresenter(Context context, AdsPresenter.IGetIds mIGetIds) {
        super(context);
        this.mIGetIds = mIGetIds;
    }

    /**
     * type is sent as the typeid parameter. Only success reaches the listener; the failure handler
     * does nothing.
     */
    public void getAds(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c94aa1a043e7", false);
        requestInfo.put("typeid", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Response data is parsed as a JSON array, one HomeBannerBean per element.
                List<HomeBannerBean> data = JSONUtils.jsonString2Beans(response.getData(), HomeBannerBean.class);
                mIGetIds.getIdsSuccess(data);
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {

            }
        });
    }

    public interface IGetIds {
        void getIdsSuccess(List<HomeBannerBean> data);
    }

}
