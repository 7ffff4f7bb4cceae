/*
 * Fetches cities matching a name and flattens the server's letter-grouped result into one list,
 * plus a separate list of hot cities, for the IGetCitys view. The success handler reads city_list
 * from the response data, then reads each letter key in a fixed order and appends its array. The
 * combined list therefore follows that letter order and, within a letter, the server's order. The
 * hot list comes from the top-level hot key of the same data. Failures produce no callback, so the
 * view hears nothing when the request fails.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.CityEntity;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenter extends BasePresenter {

    /**
     * The only listener, set by the constructor and called once per successful request.
     */
    private IGetCitys mIGetCitys;

    public SelectCityPresenter(Context context, IGetCitys iGetCitys) {
        super(context);
        mIGetCitys=iGetCitys;
    }

    /**
     * city_name is the sole parameter, and each call reassigns the inherited requestInfo.
     */
    public void getCitys(String city_name) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618615a997084",false);
        requestInfo.put("city_name",city_name);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String jsonData=response.getData();
                // Collects every lettered group; the hot cities are kept in their own list.
                List<CityEntity> cityEntities=new ArrayList<>();
                // city_list is an object keyed by capital letter, and each value is an array of
                // cities.
                String citys=JSONUtils.getNoteJson(jsonData,"city_list");

                String cityA=JSONUtils.getNoteJson(citys,"A");
                List<CityEntity> cityAs=JSONUtils.jsonString2Beans(cityA,CityEntity.class);
                cityEntities.addAll(cityAs);
                String cityB=JSONUtils.getNoteJson(citys,"B");
                List<CityEntity> cityBs=JSONUtils.jsonString2Beans(cityB,CityEntity.class);
                cityEntities.addAll(cityBs);
                String cityC=JSONUtils.getNoteJson(citys,"C");
                List<CityEntity> cityCs=JSONUtils.jsonString2Beans(cityC,CityEntity.class);
                cityEntities.addAll(cityCs);
                String cityD=JSONUtils.getNoteJson(citys,"D");
                List<CityEntity> cityDs=JSONUtils.jsonString2Beans(cityD,CityEntity.class);
                cityEntities.addAll(cityDs);
                String cityE=JSONUtils.getNoteJson(citys,"E");
                List<CityEntity> cityEs=JSONUtils.jsonString2Beans(cityE,CityEntity.class);
                cityEntities.addAll(cityEs);
                String cityF=JSONUtils.getNoteJson(citys,"F");
                List<CityEntity> cityFs=JSONUtils.jsonString2Beans(cityF,CityEntity.class);
                cityEntities.addAll(cityFs);
                String cityG=JSONUtils.getNoteJson(citys,"G");
                List<CityEntity> cityGs=JSONUtils.jsonString2Beans(cityG,CityEntity.class);
                cityEntities.addAll(cityGs);
                String cityH=JSONUtils.getNoteJson(citys,"H");
                List<CityEntity> cityHs=JSONUtils.jsonString2Beans(cityH,CityEntity.class);
                cityEntities.addAll(cityHs);
                String cityJ=JSONUtils.getNoteJson(citys,"J");
                List<CityEntity> cityJs=JSONUtils.jsonString2Beans(cityJ,CityEntity.class);
                cityEntities.addAll(cityJs);
                String cityK=JSONUtils.getNoteJson(citys,"K");
                List<CityEntity> cityKs=JSONUtils.jsonString2Beans(cityK,CityEntity.class);
                cityEntities.addAll(cityKs);
                String cityL=JSONUtils.getNoteJson(citys,"L");
                List<CityEntity> cityLs=JSONUtils.jsonString2Beans(cityL,CityEntity.class);
                cityEntities.addAll(cityLs);
                String cityM=JSONUtils.getNoteJson(citys,"M");
                List<CityEntity> cityMs=JSONUtils.jsonString2Beans(cityM,CityEntity.class);
                cityEntities.addAll(cityMs);
                String cityN=JSONUtils.getNoteJson(citys,"N");
                List<CityEntity> cityNs=JSONUtils.jsonString2Beans(cityN,CityEntity.class);
                cityEntities.addAll(cityNs);
                String cityP=JSONUtils.getNoteJson(citys,"P");
                List<CityEntity> cityPs=JSONUtils.jsonString2Beans(cityP,CityEntity.class);
                cityEntities.addAll(cityPs);
                String cityQ=JSONUtils.getNoteJson(citys,"Q");
                List<CityEntity> cityQs=JSONUtils.jsonString2Beans(cityQ,CityEntity.class);
                cityEntities.addAll(cityQs);
                String cityR=JSONUtils.getNoteJson(citys,"R");
                List<CityEntity> cityRs=JSONUtils.jsonString2Beans(cityR,CityEntity.class);
                cityEntities.addAll(cityRs);
                String cityS=JSONUtils.getNoteJson(citys,"S");
                List<CityEntity> citySs=JSONUtils.jsonString2Beans(cityS,CityEntity.class);
                cityEntities.addAll(citySs);
                String cityT=JSONUtils.getNoteJson(citys,"T");
                List<CityEntity> cityTs=JSONUtils.jsonString2Beans(cityT,CityEntity.class);
                cityEntities.addAll(cityTs);
                String cityW=JSONUtils.getNoteJson(citys,"W");
                List<CityEntity> cityWs=JSONUtils.jsonString2Beans(cityW,CityEntity.class);
                cityEntities.addAll(cityWs);
                String cityX=JSONUtils.getNoteJson(citys,"X");
                List<CityEntity> cityXs=JSONUtils.jsonString2Beans(cityX,CityEntity.class);
                cityEntities.addAll(cityXs);
                String cityY=JSONUtils.getNoteJson(citys,"Y");
                List<CityEntity> cityYs=JSONUtils.jsonString2Beans(cityY,CityEntity.class);
                cityEntities.addAll(cityYs);
                String cityZ=JSONUtils.getNoteJson(citys,"Z");
                List<CityEntity> cityZs=JSONUtils.jsonString2Beans(cityZ,CityEntity.class);
                cityEntities.addAll(cityZs);

                // hot sits beside city_list in the response data, not inside it.
                String cityHot=JSONUtils.getNoteJson(jsonData,"hot");
                List<CityEntity> cityHots=JSONUtils.jsonString2Beans(cityHot,CityEntity.class);

                // Both lists reach the view together in a single call.
                mIGetCitys.getCitysSuccess(cityEntities,cityHots);
            }

            @Override
            public void requestFailed(int responseCode, BaseResponseBean bean, Exception e, String responseMsg) {

            }
        });
    }

    /**
     * cityEntities is the flattened lettered list and cityHots the separate hot-city list.
     */
    public interface IGetCitys {
        void getCitysSuccess(List<CityEntity> cityEntities, List<CityEntity> cityHots);
    }
}
