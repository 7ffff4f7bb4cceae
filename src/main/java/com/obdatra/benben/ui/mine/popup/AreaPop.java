/*
 * Shows a bottom popup with three linked wheels for picking a province, a city in it and a
 * district in that city from a nested AreaBean list, and reports the chosen positions. The
 * constructor fills each wheel from the first entries at each level. The province and city
 * listeners then swap in the child lists of whatever was picked and reset the lower positions,
 * while the district listener only records its index. Confirm passes the three indices to the
 * OnSelectListener, so the caller must map them back into the same list it passed in.
 */
package com.obdatra.benben.ui.mine.popup;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.AreaBean;
import com.obdatra.benben.utils.AnimationUtils;
import com.obdatra.benben.utils.Util;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AreaPop extends BasePopupWindow {

    @BindView(R.id.wheel_province)
    WheelView wheel_province;
    @BindView(R.id.wheel_city)
    WheelView wheel_city;
    @BindView(R.id.wheel_district)
    WheelView wheel_district;

    /**
     * These positions change only through the wheel listeners below. They start at 0, which
     * matches the first entries shown at construction, and a new province or city puts the wheels
     * below it back to 0.
     */
    private int provinceIndex;
    private int cityPos;
    private int districtPos;
    private OnSelectListener listener;
    private List<AreaBean> areaList;

    /**
     * Requires a non-empty list whose first province has at least one city, since the initial city
     * and district wheels read entry 0 of each level without checks.
     */
    public AreaPop(Context context, List<AreaBean> areaList, OnSelectListener listener) {
        super(context);
        this.areaList = areaList;
        this.listener = listener;
        // Binding has to come before the wheel setup below, because the wheel fields stay null
        // until ButterKnife fills them from the content view.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        Util.initWheel(wheel_province);
        Util.initWheel(wheel_city);
        Util.initWheel(wheel_district);
        wheel_province.setAdapter(new ArrayWheelAdapter(areaList));
        wheel_city.setAdapter(new ArrayWheelAdapter(areaList.get(0).getChild()));
        wheel_district.setAdapter(new ArrayWheelAdapter(areaList.get(0).getChild().get(0).getChild()));
        // The province and city listeners keep their own reference to the list the popup received,
        // so selections index into the same list the caller will later look up.
        wheel_province.setOnItemSelectedListener(new MyProvinceOnItemSelectedListener(areaList));
        wheel_city.setOnItemSelectedListener(new MyCItyOnItemSelectedListener(areaList));
        wheel_district.setOnItemSelectedListener(new MyDistrictOnItemSelectedListener());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.area_pop);
    }


    /**
     * Both cancel controls only close the popup. Confirm reports the stored positions first and
     * then closes; a null listener just skips the report.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_cancel, R.id.tv_confirm})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // If the user picks the third province and leaves the other wheels untouched,
                    // this reports (2, 0, 0).
                    listener.onSelect(provinceIndex, cityPos, districtPos);
                }
                dismiss();
                break;
        }
    }

    private class MyProvinceOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AreaBean> areaList;

        public MyProvinceOnItemSelectedListener(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            // The lower wheels go back to the top because the previous city and district positions
            // mean nothing in another province's lists.
            provinceIndex = index;
            cityPos = 0;
            districtPos = 0;
            wheel_city.setCurrentItem(0);
            List<AreaBean.ChildBeanX> cList = areaList.get(index).getChild();
            // A province with no cities gets empty city and district wheels, while the stored
            // positions stay 0.
            if (Util.isEmpty(cList)) {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            } else {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(cList));
                wheel_district.setCurrentItem(0);
                // The districts shown are those of the first city, matching the city wheel reset
                // to position 0.
                List<AreaBean.ChildBeanX.ChildBean> dList = areaList.get(index).getChild().get(0).getChild();
                if (Util.isEmpty(dList)) {
                    wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                } else {
                    wheel_district.setAdapter(new ArrayWheelAdapter<>(dList));
                }
            }
        }
    }


    private class MyCItyOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AreaBean> areaList;

        public MyCItyOnItemSelectedListener(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            cityPos = index;
            districtPos = 0;
            wheel_district.setCurrentItem(0);
            // Relies on provinceIndex already being set by the province listener, so the city
            // index is read inside the province currently shown.
            List<AreaBean.ChildBeanX.ChildBean> dList = areaList.get(provinceIndex).getChild().get(index).getChild();
            if (Util.isEmpty(dList)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            } else {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(dList));
            }
        }
    }

    private class MyDistrictOnItemSelectedListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            districtPos = index;
        }
    }

    /**
     * The positions are indices into the province list, then that province's city list, then that
     * city's district list.
     */
    public interface OnSelectListener {
        void onSelect(int provincePos, int cityPos, int districtPos);
    }
}
