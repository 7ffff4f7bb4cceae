/*
 * Lists the available services and buys one by id, each request built through BaseRequestInfo and
 * posted with the inherited post method. One constructor takes an IServiceList and the other an
 * IBuyService, leaving the other field null, so each instance serves only the matching method.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.ServiceBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class ServicePresenter extends BasePresenter {

    private IServiceList mIServiceList;
    private IBuyService mIBuyService;

    public ServicePresenter(Context context, IServiceList iServiceList) {
        super(context);
        this.mIServiceList = iServiceList;
    }

    public ServicePresenter(Context context, IBuyService iBuyService) {
        super(context);
        this.mIBuyService = iBuyService;
    }

    public void buyService(String id) {
        // The id is sent under service_id exactly as the caller passed it, and the success
        // callback gets the raw response.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618236cdd72fe", true);
        requestInfo.put("service_id",id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIBuyService.buySuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void getServiceList() {
        // Unlike buyService, the list request is built with false as the second argument to
        // getRequestInfo.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618233f10f284", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The service entries are the array under the data key inside the response's data
                // string.
                List<ServiceBean> list = JSONUtils.parserArray(baseResponseBean.getData(),"data", ServiceBean.class);
                mIServiceList.getServiceListSuccess(list);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public interface IServiceList {
        void getServiceListSuccess(List<ServiceBean> list);
    }

    /**
     * Receives the unparsed purchase response.
     */
    public interface IBuyService {
        void buySuccess(BaseResponseBean baseResponseBean);
    }
}
