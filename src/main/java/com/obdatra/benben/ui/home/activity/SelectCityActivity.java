/*
 * Loads cities through SelectCityPresenter, first with an empty filter and then on every edit of
 * the search box, and lists the hot cities ahead of all others in one list. Tapping a city returns
 * its name as the "city" extra with RESULT_OK and closes the screen.
 */
package com.obdatra.benben.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.presenter.SelectCityPresenter;
import com.obdatra.benben.ui.manage.model.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: hot cities first, then all by initial letter, filtered by the typed name; the picked
 * city's name goes back as the "city" extra of the result (request code 100).
 */
public class SelectCityActivity extends BaseTitleActivity implements SelectCityPresenter.IGetCitys {
    private CommonQuickAdapter<CityEntity> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        // Reuses the address screen's layout, which has the search box and the list this screen
        // needs.
        return R.layout.activity_select_adress;
    }

    @Override
    protected String getActionBarTitle() {
        return "选择城市";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mAdapter = new CommonQuickAdapter<CityEntity>(R.layout.item_select_address) {
            @Override
            protected void convert(BaseViewHolder helper, CityEntity item) {
                // Only the name is shown; the address line of the reused item layout is left
                // unset.
                helper.setText(R.id.tv_title, item.getName());
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The name is the only value returned, and SelectAdressActivity reads it from this
            // "city" extra.
            setResult(Activity.RESULT_OK, new Intent().putExtra("city", mAdapter.getItem(position).getName()));
            finish();
        });
        SelectCityPresenter presenter = new SelectCityPresenter(mActivity, this);
        EditText edtSearch = findViewById(R.id.edt_search);
        edtSearch.setHint("请输入城市名");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refetches with the trimmed text; clearing the box sends the same empty
                // filter as the first load.
                presenter.getCitys(s.toString().trim());
            }
        });
        presenter.getCitys("");
    }

    @Override
    public void getCitysSuccess(List<CityEntity> cityEntities, List<CityEntity> cityHots) {
        // The hot cities are copied first and the rest appended, so a city in both lists appears
        // twice; for example, hots [A] and all [A, B] show A, A, B.
        List<CityEntity> all = new ArrayList<>(cityHots);
        all.addAll(cityEntities);
        mAdapter.addNewData(all);
    }
}
