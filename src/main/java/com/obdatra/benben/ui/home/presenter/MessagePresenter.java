/*
 * Loads paged message lists and the unread-message state. getList sends page, message type and a
 * fixed page size of 10, then splits the response into the message array and paging totals.
 * getUnreadMessage passes the raw response through. The listener field that gets set depends on
 * which constructor was used.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.SystemMessageBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class MessagePresenter extends BasePresenter {
    /**
     * Set only by the IList constructor; getList reports here, so it needs an instance built with
     * that constructor.
     */
    private IList mIList;
    /**
     * Set only by the IMessageUnread constructor and used by getUnreadMessage.
     */
    private MessagePresenter.IMessageUnread mIMessageUnread;

    public MessagePresenter(Context context, IList mIList) {
        super(context);
        this.mIList = mIList;
    }

    public MessagePresenter(Context context, IMessageUnread mIMessageUnread) {
        super(context);
        this.mIMessageUnread = mIMessageUnread;
    }

    public void getList(int pageNum,int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc56966e9287", true);
        requestInfo.put("page",pageNum);
        requestInfo.put("msgtype",type);
        // Page size is fixed at 10 rows; for example, a total of 25 means pages 1 to 3 hold
        // messages.
        requestInfo.put("list_rows",10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data=response.getData();
                // data is a JSON object whose data field holds the messages and whose total and
                // per_page fields describe the paging. It is parsed twice, once for the list and
                // once for the counts.
                List<SystemMessageBean> messageBeanList= JSONUtils.parserArray(data,"data",SystemMessageBean.class);
                JSONObject jsonObject=JSONObject.parseObject(data);
                // getIntValue yields 0 when total is absent.
                mIList.getListSuccess(messageBeanList,jsonObject.getIntValue("total"),jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {
                // The raw failure body is passed on as the message text.
                mIList.getListFail(response);
            }
        });
    }

    public void getUnreadMessage(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff58503a5ab7", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIMessageUnread.getMessageSuccess(response);
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {

            }
        });
    }

    public interface IList {
        void getListSuccess(List<SystemMessageBean> messageBeanList,int total,int per_page);
        void getListFail(String msg);
    }

    public interface IMessageUnread {
        void getMessageSuccess(BaseResponseBean baseResponseBean);
    }

}
