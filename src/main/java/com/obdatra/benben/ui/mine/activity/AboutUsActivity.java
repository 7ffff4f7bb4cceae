package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.bean.ServicePhoneBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;

/**
 * 关于我们: the logo, this app's version, the service phone and the copyright.
 */
public class AboutUsActivity extends BaseTitleActivity implements MinePresenter.IGetService {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected String getActionBarTitle() {
        return "关于我们";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_version)).setText("V" + SettingActivity.getVersionName(this));
        new MinePresenter(mActivity, this).getService();
    }

    @Override
    public void getServiceSuccess(ServicePhoneBean bean) {
        // The bundled R.mipmap.ic_logo resource is passed to ImageLoaderUtils together with the
        // logo address from the server.
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_logo), bean.getLogo(), R.mipmap.ic_logo);
        ((TextView) findViewById(R.id.tv_phone)).setText("客服电话：" + bean.getWeb_service_phone());
        ((TextView) findViewById(R.id.tv_copyright)).setText(bean.getWeb_site_copyright());
    }
}
