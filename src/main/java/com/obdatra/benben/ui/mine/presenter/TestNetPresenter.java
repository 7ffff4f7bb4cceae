/*
 * Sends one fixed request through the ProRequest builder and passes the parsed TestResponse to the
 * view.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.ui.mine.bean.TestResponse;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;

public class TestNetPresenter implements ITestNetImpl{


    private ITestNetView mView;
    private Context mContext;

    public TestNetPresenter(Context context) {
        this.mContext = context;
        // The context itself is cast to ITestNetView, so the object passed in must implement that
        // interface or construction throws a ClassCastException.
        this.mView = (ITestNetView) mContext;
    }

    @Override
    public void requestTest() {
        // The full URL comes from AppConfig.getUrl with this path, and the ICallback type argument
        // sets the type the response is parsed into.
        ProRequest.get(mContext)
                .setUrl(AppConfig.getUrl("/zhongben-app/api/v1/social/videoClassify/list"))
                .addParam("id", "xxxx")
                .build()
                .postAsync(new ICallback<TestResponse>() {
                    @Override
                    public void onSuccess(TestResponse result) {
                        mView.testNetCallBack(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMessage) {

                    }
                });
    }
}
