/*
 * Wraps the order-related server requests of the ride flow in one presenter. Each public method
 * gets a fresh request map from BaseRequestInfo with its own fixed key, adds its parameters, then
 * calls the inherited post with a listener that forwards the result to one view callback. Every
 * method reassigns the inherited requestInfo field, so within a call the parameters must be put
 * after getRequestInfo and before post. Each constructor stores only one callback interface and
 * leaves the other fields null, so an instance may only run the methods whose success path uses
 * the interface it was given. Most responses are handed on raw as BaseResponseBean or first parsed
 * from getData with JSONUtils; the location uploads discard theirs.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.manage.model.MyOrderMoneyBean;
import com.obdatra.benben.ui.manage.model.WaitDressBean;
import com.obdatra.benben.ui.mine.bean.FeedbackTypeInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter {
    /**
     * Like every overload here, this sets a single callback field and leaves the rest null. On an
     * instance built this way, only createOrder and confirmCar can succeed without a
     * NullPointerException, since both report through ICreateOrder.
     */
    public OrderPresenter(Context context, ICreateOrder iCreateOrder) {
        super(context);
        mICreateOrder = iCreateOrder;
    }

    /**
     * Serves getOrderInfo, waitAddress and getOrderMoney, which all report through
     * IGetOrderDetail.
     */
    public OrderPresenter(Context context, IGetOrderDetail iGetOrderDetail) {
        super(context);
        mIGetOrderDetail = iGetOrderDetail;
    }

    /**
     * Serves both startTrip and startOff, which share the IStartTrip interface.
     */
    public OrderPresenter(Context context, IStartTrip iStartTrip) {
        super(context);
        mIStartTrip = iStartTrip;
    }

    public OrderPresenter(Context context, IEndTrip iEndTrip) {
        super(context);
        mIEndTrip = iEndTrip;
    }

    public OrderPresenter(Context context, IContinueTrip iContinueTrip) {
        super(context);
        mIContinueTrip = iContinueTrip;
    }

    public OrderPresenter(Context context, IWaitTrip iWaitTrip) {
        super(context);
        mIWaitTrip = iWaitTrip;
    }

    public OrderPresenter(Context context, IGetType iGetType) {
        super(context);
        mIGetType = iGetType;
    }

    /**
     * Needed for cancelOrder; getCancelType needs a separate instance built with IGetType.
     */
    public OrderPresenter(Context context, ICancelOrder iCancelOrder) {
        super(context);
        mICancelOrder = iCancelOrder;
    }

    public OrderPresenter(Context context, IWaitCustomer iWaitCustomer) {
        super(context);
        mIWaitCustomer = iWaitCustomer;
    }

    public OrderPresenter(Context context, IConfrimOrder iConfrimOrder) {
        super(context);
        mIConfrimOrder = iConfrimOrder;
    }

    public OrderPresenter(Context context, IArrive iArrive) {
        super(context);
        mIArrive = iArrive;
    }

    /**
     * Leaves every callback null. Only updateLocation, orderingLocation and orderingLocationNew
     * never touch a callback, so only they are usable on such an instance.
     */
    public OrderPresenter(Context context) {
        super(context);
    }

    public OrderPresenter(Context context, IGrabOrder iGrabOrder) {
        super(context);
        mIGrabOrder = iGrabOrder;
    }

    public OrderPresenter(Context context, IRefuseOrder iRefuseOrder) {
        super(context);
        mIRefuseOrder = iRefuseOrder;
    }

    public OrderPresenter(Context context, IModifyDesAddress iModifyDesAddress) {
        super(context);
        mIModifyDesAddress = iModifyDesAddress;
    }

    /**
     * At most one of these fields is non-null per instance, since each constructor assigns one and
     * nothing else writes them.
     */
    private ICreateOrder mICreateOrder;
    private IGetOrderDetail mIGetOrderDetail;
    private IStartTrip mIStartTrip;
    private IEndTrip mIEndTrip;
    private IContinueTrip mIContinueTrip;
    private IWaitTrip mIWaitTrip;
    private IGetType mIGetType;
    private ICancelOrder mICancelOrder;
    private IWaitCustomer mIWaitCustomer;
    private IConfrimOrder mIConfrimOrder;
    private IArrive mIArrive;
    private IGrabOrder mIGrabOrder;
    private IRefuseOrder mIRefuseOrder;
    private IModifyDesAddress mIModifyDesAddress;

    //创建订单
    public void createOrder(HashMap<String, Object> map) {
        // The caller's map is merged in whole after the base info; no keys are checked or added
        // here.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d784b976769e", true);
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mICreateOrder.createSuccess(responseInfo);
            }

            // A failure produces no callback, because ICreateOrder has no failure method; the view
            // hears only of success.
            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //获取订单详情
    public void getOrderInfo(String lng, String lat) {
        // Sends only the current coordinates, with no order number, as strings exactly as given.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61837a98004a2", true);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // The data string is parsed to MyOrderDetailBean before the callback is called.
                mIGetOrderDetail.getOrderDetailSuccess(JSONUtils.jsonString2Bean(responseInfo.getData(), MyOrderDetailBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {
                // The message text is passed on unchanged to the view.
                mIGetOrderDetail.getOrderDetailFail(message);
            }
        });
    }

    //等待地址
    public void waitAddress(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/636dc1ba3be6e", true);
        requestInfo.put("order_sn", orderSn);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIGetOrderDetail.getWaitAddress(JSONUtils.jsonString2Bean(responseInfo.getData(), WaitDressBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //获取订单金额信息
    public void getOrderMoney(String lng, String lat, String orderSn, String distance) {
        // All four values are sent as strings without conversion or validation.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6357502f3c086", true);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("distance", distance);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                Log.e("chimu23r32432432", "requestSuccess: " + responseInfo.getData());
                // The distance captured from the call is handed back unchanged with the parsed
                // bean. For example, a call with "12.5" gets "12.5" back beside its
                // MyOrderMoneyBean, so a reply can be matched to its request.
                mIGetOrderDetail.getOrderMoney(JSONUtils.jsonString2Bean(responseInfo.getData(), MyOrderMoneyBean.class), distance);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }


    //确认上车
    public void confirmCar(String orderSn, String images) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6183938c3bec2", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("images", images);
        // Success goes to ICreateOrder.createSuccess, so this needs an instance built with an
        // ICreateOrder callback.
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mICreateOrder.createSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {
                // A failure is only logged; no callback is made.
                LogUtils.i("--->", "error  " + message);
            }
        });
    }

    //开始行程
    public void startTrip(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61839747dcc88", true);
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // The order_sn captured by the anonymous listener is returned with the response,
                // so the view knows which order started.
                mIStartTrip.startTripSuccess(responseInfo,order_sn);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }


    //出发
    public void startOff(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/62ecc09064cfc", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // Shares IStartTrip with startTrip, but its callback gets no order number.
                mIStartTrip.startOffSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //结束行程
    public void endTrip(String orderSn, String distance, String city, String address, String lng, String lat, String freeDistance,
                        String errorIn) {
        // All location and distance values are strings passed through unchanged. Seven fields are
        // always put, whatever their content.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618397e2aa2b7", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("distance", distance);
        requestInfo.put("city", city);
        requestInfo.put("address", address);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        requestInfo.put("free_distance", freeDistance);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the error_in key
        // out of the request entirely.
        if(!TextUtils.isEmpty(errorIn)){
            requestInfo.put("error_in", errorIn);
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIEndTrip.endTripSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //继续行程
    public void continueTrip(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6185e77189f8b", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIContinueTrip.continueTripSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //等待接客
    public void waitCustomer(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6194c10b7321a", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIWaitCustomer.waitCustomerSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //等待行车
    public void waitTrip(String orderSn, String lat, String lng) {
        // Sends the current position with the order number and needs an instance built with
        // IWaitTrip.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6185e1f40d625", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("lat", lat);
        requestInfo.put("lng", lng);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIWaitTrip.waitTripSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //取消订单类型列表
    public void getCancelType() {
        // No parameters are added beyond the base request info.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6181f56034296", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // The response data goes through JSONUtils.getNoteJson with key "data", and the
                // result is parsed as a list of FeedbackTypeInfo for the view.
                mIGetType.getTypeSuccess(JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(responseInfo.getData(), "data"), FeedbackTypeInfo.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //取消订单
    public void cancelOrder(String orderSn, String cancelType, String cancelReason, String cancelImages) {
        // All four cancel fields are always put. cancelImages travels as a single string in
        // whatever form the caller built.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6181f04e518e3", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("cancel_type", cancelType);
        requestInfo.put("cancel_reason", cancelReason);
        requestInfo.put("cancel_images", cancelImages);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mICancelOrder.cancelSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //确认订单
    public void confirmOrder(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618382a279ab6", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // Needs an instance built with IConfrimOrder, spelled as declared.
                mIConfrimOrder.confirmOrderSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //抢单
    public void grabOrder(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618382a279ab6", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                // Needs an instance built with IGrabOrder.
                mIGrabOrder.grabOrderSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //抵达
    public void arrive(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6183920e3e0cd", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIArrive.arriveSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {
                // A failure is only logged under a fixed tag.
                LogUtils.i("symbol--", message);
            }
        });
    }

    //更新坐标
    public void updateLocation(String lng, String lat) {
        // updateLocation and the two trip uploads below all pass false to post and ignore both
        // outcomes, so they report nothing back.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6195af14e0851", true);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {

            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //行程中上传坐标
    public void orderingLocation(String orderSn, String json) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61b99d5df38b4", true);
        requestInfo.put("order_sn", orderSn);
        // The json argument is sent as one string field; its content is formed by the caller.
        requestInfo.put("json", json);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {

            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    public void orderingLocationNew(String orderSn, String latitude, String longitude) {
        // Sends a single point as separate latitude and longitude fields, rather than as one json
        // string.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61d8017de2372", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("latitude", latitude);
        requestInfo.put("longitude", longitude);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {

            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }

    //  拒绝订单
    public void refuseOrder(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61b7f7ce9b33d", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIRefuseOrder.refuseOrderSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {
                // Together with getOrderInfo, this is one of only two requests here that pass a
                // failure message to the view.
                mIRefuseOrder.refuseOrderFainl(message);
            }
        });
    }

    //修改目的地址
    public void modifyDesAddress(String orderSn, String endCity, String address, String lat, String lng) {
        // End city, address and coordinates are all sent as given, with no checks for empty
        // values.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6184ca163be33", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("end_city", endCity);
        requestInfo.put("address", address);
        requestInfo.put("lat", lat);
        requestInfo.put("lng", lng);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIModifyDesAddress.modifyAddressSuccess(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }


    /**
     * Receives raw responses from both createOrder and confirmCar.
     */
    public interface ICreateOrder {
        void createSuccess(BaseResponseBean response);
    }

    /**
     * All four methods have empty default bodies, so a view can implement only those for the
     * requests it makes. Results for the others are dropped silently.
     */
    public interface IGetOrderDetail {
        default void getOrderDetailSuccess(MyOrderDetailBean bean){};

        default void getOrderDetailFail(String message){};

        default void getWaitAddress(WaitDressBean bean){};

        default void getOrderMoney(MyOrderMoneyBean bean, String distance){};
    }

    /**
     * Implementers must supply both methods, even if they only call one of startTrip or startOff.
     */
    public interface IStartTrip {
        void startTripSuccess(BaseResponseBean response,String orderSn);
        void startOffSuccess(BaseResponseBean response);
    }

    public interface IEndTrip {
        void endTripSuccess(BaseResponseBean response);
    }

    public interface IContinueTrip {
        void continueTripSuccess(BaseResponseBean response);
    }

    public interface IWaitTrip {
        void waitTripSuccess(BaseResponseBean response);
    }

    public interface IGetType {
        void getTypeSuccess(List<FeedbackTypeInfo> infoList);
    }

    public interface ICancelOrder {
        void cancelSuccess(BaseResponseBean response);
    }

    public interface IWaitCustomer {
        void waitCustomerSuccess(BaseResponseBean response);
    }

    public interface IConfrimOrder {
        void confirmOrderSuccess(BaseResponseBean response);
    }

    public interface IArrive {
        void arriveSuccess(BaseResponseBean response);
    }

    public interface IGrabOrder {
        void grabOrderSuccess(BaseResponseBean response);
    }

    /**
     * The only interface with an abstract failure method, so implementers must handle refusal
     * errors.
     */
    public interface IRefuseOrder {
        void refuseOrderSuccess(BaseResponseBean response);

        void refuseOrderFainl(String message);
    }

    public interface IModifyDesAddress {
        void modifyAddressSuccess(BaseResponseBean response);
    }

}
