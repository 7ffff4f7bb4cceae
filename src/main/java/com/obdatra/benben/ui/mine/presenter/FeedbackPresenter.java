/*
 * Handles user feedback over three requests. getType loads the list of feedback categories, submit
 * posts one feedback entry, and getSuggestionsList loads the stored feedback records. Each
 * constructor stores just one of the three listeners (IGetType, ISubmit or IGetList) and leaves
 * the others null, so an instance serves only the method whose listener it was built with.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.FeedbackRecordsBean;
import com.obdatra.benben.ui.mine.bean.FeedbackTypeInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class FeedbackPresenter extends BasePresenter {
    private IGetType mIGetType = null;
    private ISubmit mISubmit = null;
    private IGetList mIGetList = null;

    public FeedbackPresenter(Context context, ISubmit ISubmit) {
        super(context);
        mISubmit = ISubmit;
    }

    public FeedbackPresenter(Context context, IGetType IGetType) {
        super(context);
        mIGetType = IGetType;
    }

    public FeedbackPresenter(Context context, IGetList IGetList) {
        super(context);
        mIGetList = IGetList;
    }

    public interface IGetType {
        void getTypeSuccess(List<FeedbackTypeInfo> feedbackTypeInfos);
    }

    public interface IGetList {
        void getListSuccess(List<FeedbackRecordsBean.DataInfo> records);
    }

    public interface ISubmit {
        void submitSuccess(BaseResponseBean bean);
    }

    /**
     * 获取反馈的类型
     */
    public void getType() {
        // Passes false where submit and getSuggestionsList pass true; the flag goes to
        // getRequestInfo unchanged.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d63ba953ee01", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // The categories sit under the types key of the response data. getNoteJson
                // extracts that part, and jsonString2Beans turns it into the FeedbackTypeInfo
                // list.
                mIGetType.getTypeSuccess(JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(result.getData(), "types"), FeedbackTypeInfo.class));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }

    /**
     * 提交反馈
     */
    public void submit(String type, String body, String thumb, String contact) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc3f28296cf0", true);
        requestInfo.put("type", type);
        requestInfo.put("body", body);
        // All four values are sent exactly as given, with no trimming or null check in this
        // method.
        requestInfo.put("thumb", thumb);
        requestInfo.put("contact", contact);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // The raw response goes to the listener, which reads the outcome from it.
                mISubmit.submitSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }

    /**
     * 获取反馈建议列表
     */
    public void getSuggestionsList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cb97ad30ea88", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // Unlike in getType, the data string itself is the array, and it is parsed
                // directly into FeedbackRecordsBean.DataInfo items.
                mIGetList.getListSuccess(JSONUtils.jsonString2Beans(result.getData(), FeedbackRecordsBean.DataInfo.class));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }
}
