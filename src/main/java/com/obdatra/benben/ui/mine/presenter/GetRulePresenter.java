/*
 * Fetches rule content for one category. getRule puts the category id into the request built by
 * BaseRequestInfo, posts it, and hands the unparsed response to the IGetRule listener from the
 * constructor.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

public class GetRulePresenter extends BasePresenter {
    private IGetRule mIGetRule = null;

    public interface IGetRule {
        void getRuleSuccess(BaseResponseBean responseBean);
    }

    public GetRulePresenter(Context context, IGetRule getRule) {
        super(context);
        mIGetRule = getRule;
    }

    public void getRule(int categoryId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d63befcb25d9", false);
        requestInfo.put("category_id", categoryId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // Parsing is left to the listener, which receives the full BaseResponseBean
                // including its data string.
                mIGetRule.getRuleSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }
}
