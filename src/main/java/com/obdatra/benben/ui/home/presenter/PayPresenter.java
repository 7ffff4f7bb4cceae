/*
 * Sends payment-related requests and reports them through one ISelectPayStyle callback.
 * selectPayStyle and confirmPay both end in selectSuccess, so the view cannot tell from the
 * callback alone which request finished. getInfo parses the data into MineInfoBean before handing
 * it on. Each method rebuilds the inherited requestInfo before post, so parameters go in between
 * those two calls.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class PayPresenter extends BasePresenter {
    public PayPresenter(Context context, ISelectPayStyle iSelectPayStyle) {
        super(context);
        mISelectPayStyle = iSelectPayStyle;
    }

    private ISelectPayStyle mISelectPayStyle;

    //选择支付方式
    public void selectPayStyle(String orderSn, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6183b3208be49", true);
        requestInfo.put("order_sn", orderSn);
        // The payment method goes in as an int, unlike the string fields elsewhere. Its allowed
        // values are decided by the caller.
        requestInfo.put("pay_method", type);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mISelectPayStyle.selectSuccess(responseInfo);
            }

            // A failure produces no callback and no message.
            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //获取我的账户
    public void getInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);

        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // The data string is parsed with JSONUtils into MineInfoBean before the callback.
                MineInfoBean bean = JSONUtils.jsonString2Bean(responseInfo.getData(),MineInfoBean.class);
                mISelectPayStyle.getInfoSuccess(bean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {
                // This is the only failure here shown to the user, as a short toast with the
                // server message.
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 确认付款
     */
    public void confirmPay(String order){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618dc44416702", true);
        requestInfo.put("order_sn", order);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // Reuses selectSuccess, so the implementer of that method handles both the choice
                // of payment method and the payment confirmation.
                mISelectPayStyle.selectSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });

    }

    public interface ISelectPayStyle {
        void selectSuccess(BaseResponseBean response);
        /**
         * Has an empty default, so views that never call getInfo need not implement it.
         */
        default void getInfoSuccess(MineInfoBean bean){};
    }
}
