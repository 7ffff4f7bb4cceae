/*
 * Lists service packages, lets the driver select one, and buys it through a second
 * ServicePresenter whose response goes to ChargeActivity for payment. The selected package is the
 * only state: it is set on tap and reset whenever a new list loads.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.adapter.ServiceAdapter;
import com.obdatra.benben.ui.mine.bean.ServiceBean;
import com.obdatra.benben.ui.mine.presenter.ServicePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.util.List;

/**
 * Service packages: pick one and buy it; the purchase order is then paid on PayActivity.
 */
public class ServiceActivity extends BaseTitleActivity implements ServicePresenter.IServiceList, ServicePresenter.IBuyService {
    private ServiceAdapter mAdapter;
    private ServicePresenter mBuyPresenter;
    /**
     * The package whose flag is set; null until a tap and again after each list load.
     */
    private ServiceBean mSelected;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "办证服务";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        mAdapter = new ServiceAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag first, so only one package shows as selected.
            for (ServiceBean bean : mAdapter.getData()) {
                bean.setSelect(false);
            }
            mSelected = mAdapter.getItem(position);
            mSelected.setSelect(true);
            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            if (null == mSelected) {
                toast("请选择服务套餐");
                return;
            }
            mBuyPresenter.buyService(mSelected.getId());
        });
        // Created after the click listener that uses it, but the field is set before any tap can
        // run.
        mBuyPresenter = new ServicePresenter(mActivity, (ServicePresenter.IBuyService) this);
        // A separate presenter typed as IServiceList, so each response reaches its own callback.
        new ServicePresenter(mActivity, (ServicePresenter.IServiceList) this).getServiceList();
    }

    @Override
    public void getServiceListSuccess(List<ServiceBean> list) {
        // The old selection is dropped along with the list it came from.
        mSelected = null;
        mAdapter.addNewData(list);
    }

    @Override
    public void buySuccess(BaseResponseBean bean) {
        ChargeActivity.goPay(mActivity, bean);
    }
}
