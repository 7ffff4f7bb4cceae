/*
 * Groups a view callback interface with the presenter that serves it. BonusPresenter keeps the
 * BonusView handed to its constructor and answers every request through it. getInfo reports a
 * parsed MineInfoBean or the failure message. getBounsDetails reports a page of BonusBean rows
 * with their total, or the error message. The two requests are built differently: getInfo uses the
 * inherited requestInfo and post, while getBounsDetails uses a ProRequest builder with a typed
 * response.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.BonusBean;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.example.framwork.base.BasePageBean;
import com.example.framwork.base.GeneralTypeResponse;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class BonusContract {

    public interface BonusView{
        void getInfoSuccess(MineInfoBean infoBean);
        void getInfoFail(String msg);
        void getBonusListSuccess(List<BonusBean> bonusBeans,int total);
        void getBonusListFailed(String msg);
    }
    public static class BonusPresenter extends BasePresenter {
        BonusView view;
        public BonusPresenter(Context context,BonusView view) {
            super(context);
            this.view = view;
        }
        public void getInfo(){
            requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78c4772da97", true);
            post(false, new OnInterfaceRespListener<BaseResponseBean>() {
                @Override
                public void requestSuccess(BaseResponseBean result) {
                    // The data string of the response is parsed straight into a MineInfoBean, with
                    // no wrapping key.
                    MineInfoBean infoBean = JSONUtils.jsonString2Bean(result.getData(),MineInfoBean.class);
                    view.getInfoSuccess(infoBean);
                }

                @Override
                public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {
                    view.getInfoFail(msg);
                }
            });
        }

        public void getBounsDetails(int page,int type,String startTime,String endTime){

            // Concatenating with an empty string turns page and type into text, and a null
            // startTime or endTime becomes the text null rather than an absent parameter.
            ProRequest.get(context).setUrl(AppConfig.getUrl("v1/5d75bbc77d252"))
                    .addParam("page", page+"")
                    .addParam("type", type+"")
                    .addParam("start_time", startTime+"")
                    .addParam("end_time", endTime+"")
                    .build()
                    .postAsync(new ICallback<GeneralTypeResponse<BasePageBean<List<BonusBean>>>>() {
                        @Override
                        public void onSuccess(GeneralTypeResponse<BasePageBean<List<BonusBean>>> result) {
                            // The reply is nested twice: the outer getData gives the page object,
                            // whose own getData is the row list and whose getTotal is the count
                            // handed on as total.
                            view.getBonusListSuccess(result.getData().getData(),result.getData().getTotal());
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {
                            view.getBonusListFailed(errorMessage);
                        }
                    });
        }
    }
}
