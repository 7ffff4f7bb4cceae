/*
 * Loads paged commission and contribution records for one ICommitionsList listener.
 * getCommitionsSum goes through requestInfo and post and parses the data string by hand. The three
 * contribution methods use a ProRequest builder whose typed response arrives already parsed. All
 * four ask for ten rows per page and pass the page, the start and end dates and a user filter. The
 * filter is sent as keyword by the first two methods and as driver_id by the last two. Results and
 * errors come back through the listener's default methods, so a screen overrides only those it
 * uses.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.CommitionBean;
import com.obdatra.benben.ui.mine.bean.ConstributionOutBean;
import com.obdatra.benben.ui.mine.bean.ContributionBean;
import com.obdatra.benben.ui.mine.bean.ContributionUser;
import com.example.framwork.base.GeneralTypeResponse;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class CommitionsSumPresenter extends BasePresenter {
    /**
     * Final and set once in the constructor, so every request method reports to this one listener.
     */
    private final ICommitionsList mICommitionsList;

    public CommitionsSumPresenter(Context context, ICommitionsList ICommitionsList) {
        super(context);
        mICommitionsList = ICommitionsList;
    }

    /**
     * Every method has an empty default body, so any callback an implementer does not override
     * does nothing when the presenter calls it.
     */
    public interface ICommitionsList {
        default void getListSuccess(List<CommitionBean> beans, int total, String money) {
        }

        default void contributionSuccess(List<ConstributionOutBean> beans, Integer total,
                Integer score) {
        }


        default void getListFail(String message) {
        }

        default void contributionUser(String total, String userTotal, List<ContributionUser.ListDTO.DataDTOBean> data) {
        }

        default void contributionDriver(String total, String userTotal,
                List<ContributionUser.ListDTO.DataDTOBean> data) {
        }

        /**
         * Receives failures from the three contribution requests and the no-data case of
         * getContributionValue; getCommitionsSum reports its failures through getListFail instead.
         */
        default void contibutionsError(int code, String message) {
        }


    }

    public void getCommitionsSum(int page, String startDate, String endDate, String userInfo) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/619612204fe89", true);
        requestInfo.put("page", page);
        requestInfo.put("start_time", startDate);
        requestInfo.put("end_time", endDate);
        requestInfo.put("keyword", userInfo);
        // Ten rows per page; the caller's page number selects which ten come back.
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                String data = result.getData();
                // The rows are parsed from the list key of data. data is then parsed a second time
                // as an object, giving the number count and the money string that arrive as the
                // total and money arguments.
                List<CommitionBean> commitionBeans = JSONUtils.parserArray(data, "list", CommitionBean.class);
                JSONObject jsonData = JSONObject.parseObject(data);
                mICommitionsList.getListSuccess(commitionBeans, jsonData.getInteger("number"), jsonData.getString("money"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception
                    e, String msg) {
                mICommitionsList.getListFail(msg);
            }
        });
    }

    /// 获取贡献值的记录
    public void getContributionValue(int page, String startDate, String endDate, String userInfo) {
        // The URL comes from AppConfig.getUrl with the endpoint path, and the builder takes the
        // int parameters directly instead of concatenating them into strings as BonusContract
        // does.
        ProRequest.get(context)
                .setUrl(AppConfig.getUrl("v1/62d681f64b7db"))
                .addParam("page", page)
                .addParam("start_time", startDate)
                .addParam("end_time", endDate)
                .addParam("keyword", userInfo)
                .addParam("list_rows", 10)
                .build()
                .postAsync(new ICallback<GeneralTypeResponse<ContributionBean>>() {
                    @Override
                    public void onSuccess(GeneralTypeResponse<ContributionBean> result) {
                        // A missing data object or a missing number both count as empty, so the
                        // listener gets contibutionsError with the response code and the fixed
                        // no-data message instead of contributionSuccess.
                        if (result.getData() == null || result.getData().getNumber() == null) {
                            mICommitionsList.contibutionsError(result.code, "暂无数据");
                        } else {
                            Log.e("chimufwew", "onSuccess: " + result.getData().getNumber());
                            // The list, the number count and the score are passed as they stand;
                            // score may be null, because only number is checked.
                            mICommitionsList.
                                    contributionSuccess(result.getData().getList(),
                                            result.getData().getNumber(),
                                            result.getData().getScore());
                        }


                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // Network or server failures go to the same error callback as the empty
                        // case, carrying the failure's own code and message.
                        mICommitionsList.contibutionsError(errorCode, errorMessage);
                        Log.e("chimufwew", "onSuccess: " + errorMessage);

                    }
                });
    }

    /// 贡献记录-用户
    public void getContributionUser(int page, int type, String
            startDate,
            String endDate,
            String userInfo) {
        // userInfo is sent as driver_id here, and type is added on top of the paging and date
        // parameters.
        ProRequest.get(context)
                .setUrl(AppConfig.getUrl("v1/6336a5e0c46d0"))
                .addParam("page", page)
                .addParam("type", type)
                .addParam("start_time", startDate)
                .addParam("end_time", endDate)
                .addParam("driver_id", userInfo)
                .addParam("list_rows", 10)
                .build()
                .postAsync(new ICallback<GeneralTypeResponse<ContributionUser>>() {
                    @Override
                    public void onSuccess(GeneralTypeResponse<ContributionUser> result) {
                        ContributionUser data = result.getData();
                        // invit_total becomes total and use_num becomes userTotal. The rows come
                        // from the data field of the nested list. No data object, as when there
                        // are no records, goes on as no counts and no rows.
                        if (data == null) {
                            mICommitionsList.contributionUser(null, null, null);
                            return;
                        }
                        mICommitionsList.contributionUser(data.getInvit_total(),
                                data.getUse_num(), data.getList().getData());


                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // Errors share contibutionsError with the other contribution requests, so
                        // the listener cannot tell from the callback alone which request failed.
                        mICommitionsList.contibutionsError(errorCode, errorMessage);

                    }
                });
    }


    /// 贡献记录-司机
    public void getContributionDriver(int page, int type, String
            startDate,
            String endDate,
            String userInfo) {


        // The endpoint and parameters are identical to those of getContributionUser. Only the
        // listener method that receives the counts and rows differs: contributionDriver instead of
        // contributionUser.
        ProRequest.get(context)
                .setUrl(AppConfig.getUrl("v1/6336a5e0c46d0"))
                .addParam("page", page)
                .addParam("type", type)
                .addParam("start_time", startDate)
                .addParam("end_time", endDate)
                .addParam("driver_id", userInfo)
                .addParam("list_rows", 10)
                .build()
                .postAsync(new ICallback<GeneralTypeResponse<ContributionUser>>() {
                    @Override
                    public void onSuccess(GeneralTypeResponse<ContributionUser> result) {

                        ContributionUser data = result.getData();
                        // The fields map as in getContributionUser: invit_total, use_num, then the
                        // nested list's rows, or nothing without a data object.
                        if (data == null) {
                            mICommitionsList.contributionDriver(null, null, null);
                            return;
                        }
                        mICommitionsList.contributionDriver(data.getInvit_total(),
                                data.getUse_num(),
                                data.getList().getData());

                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        mICommitionsList.contibutionsError(errorCode, errorMessage);

                    }
                });
    }
}
