/*
 * Searches places with AMap's POI search by the typed keyword, within the city shown in tv_city,
 * which starts from Const.city. Each text change runs a new asynchronous search, and its results
 * replace the list; a tapped place is posted on EventBus and the screen closes. Tapping the city
 * opens the city picker, whose result changes the city and searches again.
 */
package com.obdatra.benben.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Const;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址: searches places by keyword in the chosen city (the located one at first); the picked
 * place is posted as MessageEvent("EB_SELECT_ADDRESS", PoiItem) and the screen closes.
 */
public class SelectAdressActivity extends BaseTitleActivity implements PoiSearch.OnPoiSearchListener {
    private TextView tvCity;
    private EditText edtSearch;
    private CommonQuickAdapter<PoiItem> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_adress;
    }

    @Override
    protected String getActionBarTitle() {
        return "选择地址";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        tvCity = findViewById(R.id.tv_city);
        // Const.city stays null until a location fix sets it, and a null text shows as blank.
        tvCity.setText(Const.city);
        // The picker returns with request code 100, which onActivityResult handles.
        tvCity.setOnClickListener(v -> Goto.goSelectCity(mActivity));
        edtSearch = findViewById(R.id.edt_search);
        mAdapter = new CommonQuickAdapter<PoiItem>(R.layout.item_select_address) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_address, item.getSnippet());
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The event carries the whole PoiItem, so subscribers get its title, address and
            // coordinates.
            EventBus.getDefault().post(new MessageEvent<>(FusionType.EBKey.EB_SELECT_ADDRESS, mAdapter.getItem(position)));
            finish();
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts its own search, and the replies fill the list in the order
                // they arrive.
                search();
            }
        });
    }

    private void search() {
        String keyword = edtSearch.getText().toString().trim();
        // Clearing the box searches nothing and leaves the last results on screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        try {
            // The query pairs the keyword with the city text currently shown in tv_city.
            PoiSearch poiSearch = new PoiSearch(mActivity, new PoiSearch.Query(keyword, "", tvCity.getText().toString()));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            toast(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result that comes back with an intent is handled; a back press
        // returns no city and changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            tvCity.setText(data.getStringExtra("city"));
            // The current keyword is searched again in the new city; an empty box still does
            // nothing.
            search();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // A failed or null result keeps the previous list.
        if (resultCode == PoiSearch.SUCCESS && result != null) {
            mAdapter.addNewData(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int resultCode) {
    }
}
