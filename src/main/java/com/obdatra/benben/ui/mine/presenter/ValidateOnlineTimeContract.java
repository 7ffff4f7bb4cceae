/*
 * Groups the view callbacks and the presenter for an online-time query between two times. Unlike
 * the presenters built on BaseRequestInfo, ValidateOnlinePresenter sends its request with the
 * ProRequest builder. It receives a GeneralTypeResponse already typed to ValidateOnlineTimeBean,
 * so no manual JSON parsing is needed.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.ui.manage.model.ValidateOnlineTimeBean;
import com.example.framwork.base.GeneralTypeResponse;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;

public class ValidateOnlineTimeContract {

    public interface ValidateOnlineView {
        void getListSuccess(ValidateOnlineTimeBean data);
        void getListFail(String errorStr);
    }

    public static class ValidateOnlinePresenter extends BasePresenter {
        ValidateOnlineView view;
        public ValidateOnlinePresenter(Context context, ValidateOnlineView v) {
            super(context);
            this.view = v;
        }

        public void getOnlineTimes(String   startTime, String endTime) {
            // Concatenating with an empty string turns each time into text, so a null argument is
            // sent as the word null. A loading indicator with an empty message is requested while
            // the call runs.
            ProRequest.get(context)
                    .setUrl(AppConfig.getUrl("v1/6232ef055e549"))
                    .addParam("start_time", ""+startTime)
                    .addParam("end_time", ""+endTime)
                    .setLoadingMessage("")
                    .setLoading(true)
                    .build()
                    .postAsync(new ICallback<GeneralTypeResponse<ValidateOnlineTimeBean>>() {
                        @Override
                        public void onSuccess(GeneralTypeResponse<ValidateOnlineTimeBean> result) {
                            Log.e("chimussssssss","onSuccess: "+result.getData());
                            view.getListSuccess(result.getData());
                        }

                        @Override
                        public void onFail(int errCode, String errMessage) {
                            // Only the error message reaches the view; errCode is dropped.
                            view.getListFail(errMessage);
                        }
                    });
        }



    }
}
