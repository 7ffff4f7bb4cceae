/*
 * Sends three backend requests (a paged list, one item's detail and an add action) and hands each
 * outcome to a view callback declared as an inner interface. Each constructor stores only one
 * callback, so an instance should only be used for the method whose callback it was built with;
 * the other methods would dereference a null field. Every method reassigns the inherited
 * requestInfo before adding its own parameters and posting.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.SecurityBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class SecurityPresenter extends BasePresenter {

    /**
     * Set only by the first constructor; getList reports through it.
     */
    private IList mIList;
    /**
     * Set only by the constructor taking IDetail; getDetail reports through it.
     */
    private IDetail mIDetail;
    private IAddPolice mIAddPolice;

    public SecurityPresenter(Context context, IList iList) {
        super(context);
        mIList = iList;
    }

    public SecurityPresenter(Context context, IAddPolice iAddPolice) {
        super(context);
        mIAddPolice = iAddPolice;
    }

    public SecurityPresenter(Context context, IDetail iDetail) {
        super(context);
        mIDetail = iDetail;
    }


    /**
     * All five arguments are sent unchanged, and the page size is fixed at 10 rows through
     * list_rows.
     */
    public void getList(int page, int category_id, int is_recommend, int type, String keyword) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d648c8d37977",false);
        requestInfo.put("page",page);
        requestInfo.put("category_id",category_id);
        requestInfo.put("is_recommend",is_recommend);
        requestInfo.put("type",type);
        requestInfo.put("keyword",keyword);
        requestInfo.put("list_rows",10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String jsonData=response.getData();
                // The response data is an object whose data key holds this page of items and whose
                // total and per_page keys hold counts, so it is parsed twice: once for the array
                // and once for the counts.
                List<SecurityBean> beans=JSONUtils.parserArray(jsonData,"data",SecurityBean.class);
                JSONObject jsonObject = JSONObject.parseObject(jsonData);
                // getIntValue yields 0 when total is absent, but per_page is read as an Integer
                // and unboxed, so that key must be present.
                int total=jsonObject.getIntValue("total");
                int totalPage=jsonObject.getInteger("per_page");
                // The third argument is the server's per_page value, which the callback receives
                // as perPage.
                mIList.getListSuccess(beans,total,totalPage);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean bean, Exception e, String responseMsg) {
                mIList.getListFail(responseMsg);
            }
        });

    }

    /**
     * The detail response is passed on unparsed, so the view decodes it.
     */
    public void getDetail(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d64a46459991",false);
        requestInfo.put("id",id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIDetail.getDetailSuccess(response);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean bean, Exception e, String responseMsg) {
                mIDetail.getDetailFail(responseMsg);
            }
        });
    }

    public void addPolice() {
        // Unlike the other two requests, this one adds no parameters of its own and passes
        // different flags to getRequestInfo and post.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/619704d4c5908",true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIAddPolice.addPoliceSuccess(response);
            }

            // Failures reach no callback, since IAddPolice declares only a success method.
            @Override
            public void requestFailed(int responseCode, BaseResponseBean bean, Exception e, String responseMsg) {

            }
        });
    }


    public interface IList {
        /**
         * total is the overall item count and perPage the server's page size, as read in getList.
         */
        void getListSuccess(List<SecurityBean> beans,int total,int perPage);

        void getListFail(String msg);
    }

    public interface IDetail {
        void getDetailSuccess(BaseResponseBean response);
        void getDetailFail(String msg);
    }

    public interface IAddPolice {
        void addPoliceSuccess(BaseResponseBean response);
    }
}
