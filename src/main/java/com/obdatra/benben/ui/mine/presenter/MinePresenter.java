/*
 * Fetches and edits the member profile, reads a service phone record and requests an invite code.
 * Each request is built through BaseRequestInfo, posted with the inherited post method, and its
 * result is handed to a view listener. Four constructors each store exactly one of the four
 * listener interfaces and leave the other three null, so an instance may only call the method
 * whose listener it was built with. On success, getData returns a JSON string that JSONUtils turns
 * into the matching bean before the listener is called.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.InviteCodeBean;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.bean.ServicePhoneBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;

public class MinePresenter extends BasePresenter {

    /**
     * Only one of these four fields is set per instance, chosen by which constructor ran. A method
     * whose field is null fails with a NullPointerException once its response arrives.
     */
    private IMemberInfo mIMemberInfo;
    private IEditInfo mIEditInfo;
    private IGetService mIGetService;
    private ICodeInfo mCodeInfo;

    public MinePresenter(Context context, IMemberInfo iMemberInfo) {
        super(context);
        this.mIMemberInfo = iMemberInfo;
    }

    public MinePresenter(Context context, IEditInfo iEditInfo) {
        super(context);
        this.mIEditInfo = iEditInfo;
    }

    public MinePresenter(Context context, IGetService iGetService) {
        super(context);
        this.mIGetService = iGetService;
    }

    public MinePresenter(Context context, ICodeInfo iCodeInfo) {
        super(context);
        this.mCodeInfo =  iCodeInfo;
    }

    public void getInfo() {
        // getInfo passes false to post where the other three methods pass true, and it sends only
        // what getRequestInfo builds.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is mapped to MineInfoBean, and failures go to getInfoFail with
                // the message. It is the only listener in this class that hears about a failed
                // request.
                MineInfoBean mineInfoBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MineInfoBean.class);
                mIMemberInfo.getInfoSuccess(mineInfoBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                mIMemberInfo.getInfoFail(message);
            }
        });
    }

    public void editInfo(HashMap<String,Object> map) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cb54af125f1c", true);
        // Every entry of the caller's map is added on top of the base request after it is built,
        // so the map's keys become the submitted fields.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The raw response is passed on without parsing, leaving the caller to read any
                // result from it.
                mIEditInfo.editInfoSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void getService() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6180b0ff2d3c7", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ServicePhoneBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),ServicePhoneBean.class);
                mIGetService.getServiceSuccess(bean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void getInviteCode(int types) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5fe465c1a1967", true);
        // types is sent as an int under a key of the same name.
        requestInfo.put("types",types);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                InviteCodeBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),InviteCodeBean.class);
                mCodeInfo.getCodeInfoSuccess(bean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public interface IMemberInfo {
        void getInfoSuccess(MineInfoBean mineInfoBean);
        void getInfoFail(String message);
    }

    public interface IEditInfo {
        void editInfoSuccess(BaseResponseBean baseResponseBean);
    }

    public interface IGetService {
        void getServiceSuccess(ServicePhoneBean bean);
    }

    public interface ICodeInfo {
        void getCodeInfoSuccess(InviteCodeBean bean);
    }
}
