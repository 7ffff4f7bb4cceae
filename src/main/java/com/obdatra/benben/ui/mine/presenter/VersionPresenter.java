/*
 * Requests version information with app_ident fixed to driver and maps the data string to a
 * VersionBean. It hands the bean to an IVersionView, which is also told when the request fails.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.VersionBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class VersionPresenter extends BasePresenter {

    private IVersionView iVersionView;

    public VersionPresenter(Context context, IVersionView iVersionView) {
        super(context);
        this.iVersionView = iVersionView;
    }

    public void getVersion() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f3de8d284639", true);
        requestInfo.put("app_ident", "driver");
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                VersionBean versionBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), VersionBean.class);
                iVersionView.getVersion(versionBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                // The listener's inherited requestFailed runs first, so its default failure
                // handling happens before getVersionFailed. The view's callback then receives no
                // details about the error.
                super.requestFailed(what, baseResponseBean, exception, message);
                iVersionView.getVersionFailed();
            }
        });
    }

    /**
     * Both callbacks must be implemented, and the failure one takes no arguments.
     */
    public interface IVersionView {
        void getVersion(VersionBean versionBean);
        void getVersionFailed();
    }
}
