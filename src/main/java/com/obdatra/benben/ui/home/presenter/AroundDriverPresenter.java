/*
 * Asks the server for drivers near a coordinate and passes the parsed list to an IDriverList
 * listener. getDriverList stores lat and lng in the inherited requestInfo, posts it, and turns the
 * response data array into DriverBean objects.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.DriverBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class AroundDriverPresenter extends BasePresenter {

    private AroundDriverPresenter.IDriverList mIDriverList;

    public AroundDriverPresenter(Context context, AroundDriverPresenter.IDriverList mIDriverList) {
        super(context);
        this.mIDriverList = mIDriverList;
    }

    /**
     * Coordinates are sent as the strings given, with no parsing or range check, so the caller
     * controls their format.
     */
    public void getDriverList(String lat, String lng) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61c304db9fdfa", true);
        requestInfo.put("lat", lat);
        requestInfo.put("lng", lng);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Only the success path calls the listener; the failure handler is empty.
                List<DriverBean> data = JSONUtils.jsonString2Beans(response.getData(), DriverBean.class);
                mIDriverList.onGetDriverListSuccess(data);
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {

            }
        });
    }

    public interface IDriverList {
        void onGetDriverListSuccess(List<DriverBean> driverList);
    }


}
