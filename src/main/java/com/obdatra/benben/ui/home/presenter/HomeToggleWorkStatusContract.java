/*
 * Pairs a view callback interface with its presenter for three tasks: switching work status,
 * reading online duration over a time range, and loading profile info. The toggle and duration
 * calls build requests with ProRequest against AppConfig URLs and receive typed
 * GeneralTypeResponse results. getUserInfo instead uses the inherited requestInfo and post, then
 * parses the JSON itself. Every result goes to the single view passed to the constructor.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.ValidateOnlineTimeBean;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.example.framwork.base.GeneralTypeResponse;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;

public class HomeToggleWorkStatusContract {

    /**
     * Only toggleSuccess and getInfoSuccess must be implemented. The empty defaults let a view
     * ignore toggle failures and the duration result.
     */
    public interface ToggleWorkStatusView {
        void toggleSuccess();
        //失败
        default void toggleFail() {
        }

        ;

        void getInfoSuccess(MineInfoBean mineInfoBean, int type);

        default void getOnlineTimeDurationSuccess(ValidateOnlineTimeBean data) {
        }
    }

    public static class ToggleWorkStatusPresenter extends BasePresenter {
        ToggleWorkStatusView view;

        public ToggleWorkStatusPresenter(Context context, ToggleWorkStatusView view) {
            super(context);
            this.view = view;
        }

        /**
         * The integer status is sent as a string parameter. The success payload is ignored; the
         * view is only told that the toggle went through.
         */
        public void toggleWorkStatus(int status) {
            ProRequest.get(context)
                    .setUrl(AppConfig.getUrl("v1/6232e9aeb81ad"))
                    .addParam("status", "" + status)
                    .build()
                    .postAsync(new ICallback<GeneralTypeResponse<String>>() {
                        @Override
                        public void onSuccess(GeneralTypeResponse<String> data) {
                            view.toggleSuccess();
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // Error code 3333 goes to the view's toggleFail hook. Every other
                            // failure shows the server message as a short toast instead.
                            if (errCode == 3333) {
                                view.toggleFail();
                            } else {
                                ToastUtils.showShort(errMsg);
                            }
                        }
                    });

        }

        public void getOnlineTimes(String start, String end) {
            // start and end are sent unchanged as start_time and end_time, on a request built with
            // loading enabled.
            ProRequest.get(context).setUrl(AppConfig.getUrl("v1/6232ef055e549"))
                    .addParam("start_time", start + "")
                    .addParam("end_time", end + "")
                    .setLoadingMessage("")
                    .setLoading(true)
                    .build()
                    .postAsync(new ICallback<GeneralTypeResponse<ValidateOnlineTimeBean>>() {
                        @Override
                        public void onSuccess(GeneralTypeResponse<ValidateOnlineTimeBean> data) {
                            // Only the unwrapped ValidateOnlineTimeBean reaches the view; failures
                            // produce no callback.
                            view.getOnlineTimeDurationSuccess(data.getData());
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {

                        }
                    });


        }

        /**
         * type is not sent to the server. It is handed back unchanged in getInfoSuccess so the
         * view can tell which caller asked.
         */
        public void getUserInfo(int type) {
            requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);
            post(false, new OnInterfaceRespListener<BaseResponseBean>() {
                @Override
                public void requestSuccess(BaseResponseBean response) {
                    MineInfoBean mineInfoBean = JSONUtils.jsonString2Bean(response.getData(), MineInfoBean.class);
                    view.getInfoSuccess(mineInfoBean, type);
                }

                @Override
                public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {
                    LogUtils.i("HomeToggleWorkStatusContract", response);
                }
            });
        }


    }
}
