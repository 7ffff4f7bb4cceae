/*
 * Asks the server for WeChat app-pay parameters for one order and hands them back through a
 * callback. getWeChat fills the request, posts it through the base presenter, and on success
 * parses the response data into a WxPayBean. It then passes the bean to the IWeChat given at
 * construction.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.WxPayBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class WeChatPayPresenter extends BasePresenter {
    /**
     * Receives the parsed pay parameters; set once in the constructor and read only from the
     * success callback.
     */
    private IWeChat mIWeChat;


    public WeChatPayPresenter(Context context, IWeChat weChat) {
        super(context);
        this.mIWeChat = weChat;
    }
    /**
     * Implemented by the caller that goes on to start the payment with the returned bean.
     */
    public interface IWeChat{

        void getWeChatSuccess(WxPayBean wxPayBean);
    }

    public void getWeChat(String order_sn){
        // requestInfo is the presenter's shared request field, so it is replaced on each call
        // before this order's parameters are put into it.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d7868c138418", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("wxpaytype", "apppay");
        post(true,new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The response's data string is parsed as JSON into a WxPayBean before the
                // callback runs.
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), WxPayBean.class);
                mIWeChat.getWeChatSuccess(wxPayBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String errMsg) {

            }
        });
    }
}
