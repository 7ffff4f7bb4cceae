package com.obdatra.benben.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.trace.TraceLocation;
import com.amap.api.track.query.entity.Point;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.AppApplication;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseFragment;
import com.obdatra.benben.common.Const;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.pop.TipsPopu;
import com.obdatra.benben.ui.home.adapter.MyInfoWindowAdapter;
import com.obdatra.benben.ui.home.presenter.AroundDriverPresenter;
import com.obdatra.benben.ui.home.presenter.HomeToggleWorkStatusContract;
import com.obdatra.benben.ui.home.presenter.MessagePresenter;
import com.obdatra.benben.ui.home.presenter.OrderPresenter;
import com.obdatra.benben.ui.manage.model.ConfirmOrderBean;
import com.obdatra.benben.ui.manage.model.DriverBean;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.manage.model.MyOrderMoneyBean;
import com.obdatra.benben.ui.manage.model.OrderPoint;
import com.obdatra.benben.ui.manage.model.OrderPointFree;
import com.obdatra.benben.ui.manage.model.WaitDressBean;
import com.obdatra.benben.ui.message.presenter.OrdersCenterPresenter;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.utils.BusinessUtil;
import com.obdatra.benben.utils.InputCheckUtil;
import com.obdatra.benben.utils.LoginCheckUtils;
import com.obdatra.benben.utils.MessageEvent;
import com.obdatra.benben.utils.MyDistanceUtils;
import com.obdatra.benben.widget.DividerView;
import com.obdatra.benben.widget.HomeStarterViewGroup;
import com.obdatra.benben.widget.ThreeDLayout;
import com.obdatra.track.DistanceCallback;
import com.obdatra.track.ICreateTerminalCallback;
import com.obdatra.track.TrackPointsCallback;
import com.obdatra.track.TrackUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.example.framwork.utils.permission.PermissionUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment implements OrderPresenter.ICreateOrder, OrderPresenter.IGetOrderDetail, OrderPresenter.IStartTrip, OrderPresenter.IEndTrip, OrderPresenter.IContinueTrip, OrderPresenter.IWaitTrip, OrderPresenter.IWaitCustomer,
        OrderPresenter.IConfrimOrder, OrderPresenter.IArrive, MessagePresenter.IMessageUnread, OrdersCenterPresenter.IOrdersList, GeocodeSearch.OnGeocodeSearchListener, OrderPresenter.IModifyDesAddress , AroundDriverPresenter.IDriverList , HomeToggleWorkStatusContract.ToggleWorkStatusView{

    /**
     * Has the same text as the "key_order_number" literal that onResume, retryTrackAllProcess,
     * startTripSuccess and endTripSuccess pass to the blankj SPUtils; the trip code uses the
     * literal, not this constant.
     */
    public static final String KEY_ORDER_NUMBER = "key_order_number";

    /**
     * Latest successful fix, replaced on every error-free callback of mLocationListener. Being
     * static, the value outlives this fragment instance. It stays null until the first fix, so
     * many callers test it before turning coordinates into strings.
     */
    public static LatLng mLatLng;  //当前位置
    /**
     * Copied from mLatLng when startTripSuccess runs and set back to null by endTripSuccess;
     * static like mLatLng.
     */
    public static LatLng mStartLng;//行程开始位置

    /**
     * The MapView lifecycle is forwarded by hand. onCreate runs only inside the permission
     * callback in initViewsAndEvents, and onResume, onPause, onDestroy and onSaveInstanceState
     * pass through the overrides below.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.et_complete_address)
    TextView etCompleteAddress;
    @BindView(R.id.tv_create_submit)
    TextView tvCreateSubmit;
    @BindView(R.id.threeDLayout)
    ThreeDLayout threeDLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_create_order)
    LinearLayout llCreateOrder;
    @BindView(R.id.ll_platform_order)
    LinearLayout llPlatformOrder;

    @BindView(R.id.tv_show_driver)
    TextView tvShowDriver;
    @BindView(R.id.iv_wortime_check)
    ImageView ivWortimeCheck;

    @BindView(R.id.rl_security)
    RelativeLayout rlSecurity;//安全中心
    @BindView(R.id.tv_security)
    TextView tvSecurity; //安全中心
    @BindView(R.id.rl_security_detail)
    RelativeLayout rlSecurityDetail;
    @BindView(R.id.tv_security_detail)
    TextView tvSecurityDetail;

    /**
     * Its current state drives the online logic: the starter listener, toggleSuccess and
     * getInfoSuccess treat 2 as online and 1 as offline.
     */
    @BindView(R.id.hsvg)
    HomeStarterViewGroup homeStarterViewGroup;

    /**
     * Sheet used for creating an order; createSuccess collapses it, and initData collapses it
     * whenever the order panel opens.
     */
    @BindView(R.id.main_bottom_sheet)
    RelativeLayout mainBottomSheet;

    @BindView(R.id.iv_location_current)
    ImageView ivLocationCurrent;
    @BindView(R.id.iv_location_current_detail)
    ImageView ivLocationCurrentDetail;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.ll_complete_address)
    LinearLayout llCompleteAddress;
    @BindView(R.id.tv_dot)
    TextView tvDot;// 底部小红点

    /**
     * Order panel. initData makes it visible, not hideable and expanded with a 260 dp peek height;
     * endTripSuccess, getOrderDetailFail, logout and the pay-success event shrink its peek height
     * to zero.
     */
    @BindView(R.id.main_bottom_sheet2)
    RelativeLayout mainBottomSheet2;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;//头像
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_driving_distance)
    TextView tv_driving_distance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.dv_line)
    DividerView dv_line;
    @BindView(R.id.tv_wait_title)
    TextView tvWaitTitle;
    @BindView(R.id.tv_wait_countdown)
    TextView tvWaitCountdown;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_point11)
    TextView tvPoint11;
    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_point22)
    TextView tvPoint22;
    @BindView(R.id.tv_modify_address)
    TextView tvModifyAddress;

    @BindView(R.id.tv_confirm_car)
    TextView tvConfirmCar;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_wait_custom)
    TextView tvWaitCustom;
    @BindView(R.id.tv_finish_travel)
    TextView tvFinishTravel;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.tv_start_travel)
    TextView tvStartTravel;
    @BindView(R.id.iv_navi)
    TextView ivNavi;

    @BindView(R.id.tv_platform_address_start)
    TextView tvPlatformAddressStart;
    @BindView(R.id.tv_platfomr_address_complete)
    TextView tvPlatfomrAddressComplete;

    @BindView(R.id.ll_complete_address2)
    LinearLayout llCompleteAddress2;
    @BindView(R.id.ll_wait_custom)
    LinearLayout llWaitCustom;
    @BindView(R.id.tv_cancel_order_no_pay)
    TextView mTvCancelOrderNoPay;
    @BindView(R.id.ll_online_time_address)
    LinearLayout mLLOnlineTimeAddress;
    @BindView(R.id.lin_appointment)
    LinearLayout lin_appointment;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_kehu)
    TextView tv_order_kehu;
    @BindView(R.id.lin_start_money)
    LinearLayout lin_start_money;


    private long mStart_wait_time;


    /**
     * mLocationCount counts successful locations; the camera moves only while it is 0.
     */
    private int mType, mLocationCount;
    /**
     * Seconds since the order's start time, seeded by timeForDriving from getStart_time and raised
     * by one on each tick of its timer.
     */
    private long mTimeForDriving;//驾车时间

    /**
     * One timer is shared by waitTime and timeForDriving, and both write tvWaitCountdown. Each
     * cancels the current task before scheduling its own, so only one clock updates the countdown
     * at a time.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Location-upload timer, started once by updateLocation and cancelled in onDestroy; a
     * cancelled java.util.Timer cannot take new tasks.
     */
    private Timer mUpdateLocationTimer;
    private TimerTask mUpdateLocationTimerTask;
    private NewMainActivity mNewMainActivity;

    private GeocodeSearch geocoderSearch;//逆地理编码
    /**
     * mStartAddress and mCurrent come from each fix: the street address and a
     * "province-city-district" string, used when creating or ending an order. mMyDriverNumber is
     * the label on the driver's own marker, built in getInfoSuccess. mReGeoAddress receives
     * reverse-geocode results.
     */
    private String mStartAddress, mCurrent, mReGeoAddress, mMyDriverNumber;
    /**
     * One-shot flag. The location listener fetches the running order on the first fix that finds
     * the user logged in with no order loaded, then sets this flag so later fixes skip that fetch.
     */
    private boolean mIsAready;

    /**
     * Each presenter built with a callback is bound to exactly one interface of this fragment,
     * which is why there is one instance per action. mUpdateLocationPresenter, mOrderingPresenter
     * and mOrderingPresenterNew are built without a callback and only send data.
     */
    private OrderPresenter mCreateOrderPresenter, mOrderDetailPresenter, mStartTripPresenter, mEndTripPresenter, mContinueTripPresenter,
            mWaitPresenter, mWaitCustomerPresenter, mConfirmOrderPresenter, mArrivePresenter, mUpdateLocationPresenter, mModifyDesAddressPresenter,
            mOrderingPresenter, mOrderingPresenterNew;

    private MessagePresenter mUnreadMessagePresenter;
    private AroundDriverPresenter  mAroundDriverPresenter;

    /**
     * mBottomSheetBehavior controls the create-order sheet and mBottomSheetBehavior2 the order
     * panel; both are taken from the bound views in initViewsAndEvents.
     */
    private BottomSheetBehavior mBottomSheetBehavior, mBottomSheetBehavior2;

    /**
     * mItem is the destination and mItemStart the optional pickup chosen on the address screen.
     * Which field a chosen PoiItem fills depends on mType when the EB_SELECT_ADDRESS event
     * arrives.
     */
    private PoiItem mItem, mItemStart;
    /**
     * Order currently shown in the panel. It is set only by getOrderDetailSuccess and nulled by
     * endTripSuccess, so many click and location handlers test it for null before reading the
     * order number.
     */
    private MyOrderDetailBean mMyOrderDetailBean;
    private UiSettings mUiSettings;
    private AMap mAMap;

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Reused for every createOrder request. Both branches of create write the same nine keys each
     * time, so values from an earlier order are overwritten rather than carried over.
     */
    private final HashMap<String, Object> mHashMap = new HashMap<>();
    /**
     * Nearby-driver markers. They are removed and the list cleared when drivers are hidden, when a
     * fix arrives while logged out or hidden, and when a new non-empty driver list arrives.
     */
    private final List<Marker> mDriverMarks = new ArrayList<>();//周边司机的 marker
    private final long tempTime = 0;

    /**
     * Makes the location listener query the order-center count only on the first fix. The flag is
     * set even when the user is logged out, so in that case the listener never sends this query
     * for the life of the fragment.
     */
    private boolean justFirstNeedOrderNum = false;

    /**
     * Seconds shown by the waitTime clock. waitTime recomputes it from the order only while it is
     * 0 (always, for status 5), and arrive sets it to 0 to force a fresh count.
     */
    private int mTotalWaitCount = 0;
    /**
     * Gate for getWaitAddress. A value of 0 allows one automatic continue-trip request and 1
     * blocks any more; initData sets it back to 0 whenever the order status is 4.
     */
    private int mWaitAddress;

    /**
     * mMarker is the driver's own marker, mMarkerEnd the destination and mMarkerCustomer the
     * pickup. Each is created once and then moved with setPosition; after remove the field is set
     * back to null so the marker can be created again.
     */
    private Marker mMarker, mMarkerEnd, mMarkerCustomer;
    private OrdersCenterPresenter orderCenter;
    public AMapLocationClientOption mLocationOption;
    private boolean forceCloseOrder = false;
    /**
     * Whether nearby-driver markers are shown and fetched. setSeeDriver stores it under
     * "isShowDriver"; toggleSuccess, and getInfoSuccess with type 1, overwrite it from the online
     * state.
     */
    private boolean mIsShowDriver = false;
    private TimerTask mGetOnlineTimerTask;//定义定时任务
    private Timer mGetOnlineTimeTimer; //定时器
    private TimerTask mGetMoneyTimerTask;//定义定时任务
    private Timer mGetMoneyTimer; //定时器

    private  int mTypes = 0;
    /**
     * The driver's order status from getInfoSuccess; BusinessUtil turns it into the background and
     * icon of the own marker. It stays 1 until the profile arrives.
     */
    private int myCurrentStatus = 1;
    private AMapLocationClient mLocationClient;
    private HomeToggleWorkStatusContract.ToggleWorkStatusPresenter  toggleWorkStatusPresenter;
    /**
     * Profile from the last getInfoSuccess. retryTrackAllProcess needs its id as the track
     * terminal name and does nothing while it is null.
     */
    private MineInfoBean mineInfoBean;//个人信息










    /**
     * 初始化控件
     */
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        //隐私合规声明
        AMapLocationClient.updatePrivacyShow(mActivity, true, true);
        // The AMap location, map and search SDKs each take privacy-show and privacy-agree flags.
        // They are set here, before any location client, map or GeocodeSearch is created further
        // down.
        AMapLocationClient.updatePrivacyAgree(mActivity, true);
        MapsInitializer.updatePrivacyAgree(mActivity, true);
        ServiceSettings.updatePrivacyShow(mActivity, true, true);
        ServiceSettings.updatePrivacyAgree(mActivity, true);



        // The host activity must be NewMainActivity; any other host makes this cast throw.
        mNewMainActivity = (NewMainActivity) getActivity();
        mBottomSheetBehavior = BottomSheetBehavior.from(mainBottomSheet);
        mBottomSheetBehavior2 = BottomSheetBehavior.from(mainBottomSheet2);
        //软键盘弹出时平移窗口
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //地图
        PermissionUtil.getInstance().requestPermission(mActivity, result -> {
            // The map is created and configured, and the location client started, only inside the
            // permission result. Until then mAMap stays null and no fix reaches mLatLng.
            map.onCreate(savedInstanceState);
            // Keeps a repeated permission callback from adding the UI settings and listeners to an
            // existing map a second time.
            if (mAMap == null) {
                mAMap = map.getMap();
                initUiSettings(mAMap);
            }
            //定位

            initLocation();
        }, FusionType.PERMISSION);

        //逆地理编码
        try {
            // GeocodeSearch throws AMapException when it cannot be created; the failure is only
            // printed, and geocoderSearch stays null.
            geocoderSearch = new GeocodeSearch(mActivity);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //轨迹
        TrackUtils.getInstance().initTrackClient();
        //订单中心
        orderCenter = new OrdersCenterPresenter(mActivity, this);

        toggleWorkStatusPresenter = new HomeToggleWorkStatusContract.ToggleWorkStatusPresenter(mActivity,this);




        //创建订单
        mCreateOrderPresenter = new OrderPresenter(mActivity, (OrderPresenter.ICreateOrder) this);
        //进行中的订单详情
        mOrderDetailPresenter = new OrderPresenter(mActivity, (OrderPresenter.IGetOrderDetail) this);
        //开始行程
        mStartTripPresenter = new OrderPresenter(mActivity, (OrderPresenter.IStartTrip) this);
        //结束行程
        mEndTripPresenter = new OrderPresenter(mActivity, (OrderPresenter.IEndTrip) this);
        //继续行程
        mContinueTripPresenter = new OrderPresenter(mActivity, (OrderPresenter.IContinueTrip) this);
        //等待行程
        mWaitPresenter = new OrderPresenter(mActivity, (OrderPresenter.IWaitTrip) this);
        //等待客户
        mWaitCustomerPresenter = new OrderPresenter(mActivity, (OrderPresenter.IWaitCustomer) this);
        //确认接单
        mConfirmOrderPresenter = new OrderPresenter(mActivity, (OrderPresenter.IConfrimOrder) this);
        //到达
        mArrivePresenter = new OrderPresenter(mActivity, (OrderPresenter.IArrive) this);
        //修改目的地
        mModifyDesAddressPresenter = new OrderPresenter(mActivity, (OrderPresenter.IModifyDesAddress) this);

        // No callback: this presenter only sends the position, and its replies are not handled
        // here.
        mUpdateLocationPresenter = new OrderPresenter(mActivity);
        // Schedules the 3-second upload right away; the task itself skips sending while logged out
        // or before the first fix.
        updateLocation();
        //未读消息
        mUnreadMessagePresenter = new MessagePresenter(mActivity, this);
        //订单轨迹
        mOrderingPresenter = new OrderPresenter(mActivity);
        mOrderingPresenterNew = new OrderPresenter(mActivity);

        //司机
        mAroundDriverPresenter  = new AroundDriverPresenter(mActivity,this);
        //获取个人信息
        toggleWorkStatusPresenter.getUserInfo(1);



        // When logged out, the starter opens the login screen. When online (state 2), it asks for
        // confirmation before requesting status 0; when offline, it requests 1 at once. The reply
        // arrives in toggleSuccess, which advances the starter, or in toggleFail, which offers a
        // top-up. The profile request just above, made with type 1, later sets the starter's
        // initial state in getInfoSuccess.
        this.homeStarterViewGroup.setStarterButtonListener(() -> {
            if (!LoginCheckUtils.noLogin(requireContext())){
                //登录了
                if (homeStarterViewGroup.getCurrentState() == 2){
                    //当前在线
                    new TipsPopu(mActivity).setContent("确认下线吗?")
                            .setNagtive("取消")
                            .setPositive("确定")
                            .setTitle("提示")
                            .setOnConfirmListener(new TipsPopu.OnConfirmListener(){
                                @Override
                                public void onConfirm(){
                                    toggleWorkStatusPresenter.toggleWorkStatus(0);
                                }
                            }) .setPopupGravity(Gravity.CENTER).showPopupWindow();

                }else {
                    //当前离线
                    toggleWorkStatusPresenter.toggleWorkStatus(1);
                }
            }else {
                LoginCheckUtils.showLogin(mActivity);
            }
        });
        //订单中心
        this.homeStarterViewGroup.setOrderListener(()-> Goto.goOrderCenterActivity(getActivity()));




        // Applies the initial hidden state of nearby drivers to the eye button and the checkbox,
        // and writes it back to SPUtils.
        setSeeDriver();


    }






    /**
     * Puts the given address in the current-address field. The listener calls it only when
     * MyDistanceUtils.isSavePoint accepts the new fix against lastAMapLocation, and finishTraval
     * later reads this field as the end address.
     */
    private void setCurrentAddressToShow(String current) {
        mTvAddressCurrent.setText(current);
    }


    //中途等待时离开等待点超过300米，继续行程
    @Override
    public void getWaitAddress(WaitDressBean bean) {
        // Reply to the waitAddress request that each fix sends while the order status is 5. The
        // bean carries the point the distance is measured from; without a fix nothing can be
        // measured, so the reply is dropped.
        if (mLatLng == null) {
            return;
        }
        float disttance = AMapUtils.calculateLineDistance(new LatLng(bean.getLat(), bean.getLng()),
                new LatLng(mLatLng.latitude, mLatLng.longitude));
        // Example: the driver is 350 m from the wait point and mWaitAddress is 0, so the gate
        // closes, EVENT_WAIT_START is posted and a continue-trip request goes out. Later replies
        // at 400 m send nothing until initData sees status 4 and reopens the gate.
        if (disttance > 300 && mWaitAddress == 0) {
            mWaitAddress = 1;
            EventBus.getDefault().post("EVENT_WAIT_START");
            mContinueTripPresenter.continueTrip(mMyOrderDetailBean.getOrder_sn());

        }
    }


    /**
     * Configures the map once: the location-dot style, refreshed every 2000 ms with a null icon,
     * hidden zoom buttons, the custom info-window adapter, and listeners for marker and
     * info-window taps.
     */
    private void initUiSettings(AMap aMap) {

        mUiSettings = aMap.getUiSettings();
        mAMap.setMyLocationEnabled(true);// 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图标和蓝点都不会显示

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // A zero stroke and a transparent fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(5);//连续定位，定位点依照设备方向旋转，视角不移动到地图中心点
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(null);
        mAMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MyInfoWindowAdapter());

        // A tap toggles the marker's info window. Returning true tells AMap that the click is
        // consumed, so its default marker-click handling does not run.
        mAMap.addOnMarkerClickListener(marker -> {
            if (!marker.isInfoWindowShown()) {
                //未显示则显示弹窗
                marker.showInfoWindow();
            } else {
                marker.hideInfoWindow();
            }
            return true;
        });

        // Only the nearby-driver markers get a DriverBean via setObject, and the own marker is
        // given null. A tap on the info window of any other marker therefore returns without
        // dialling.
        mAMap.setOnInfoWindowClickListener(marker -> {
            DriverBean driverBean = (DriverBean) marker.getObject();
            if (driverBean == null) {
                return;
            }
            toCallDriver(driverBean);
        });

    }

    /**
     * Dials the driver's mobile at once when CALL_PHONE is already granted. Otherwise it asks at
     * runtime, dials from the granted callback, or shows a toast if the request is denied.
     */
    private void toCallDriver(DriverBean driverBean) {
        if (AndPermission.hasPermissions(requireActivity(), Manifest.permission.CALL_PHONE)){
            PhoneUtils.dial(driverBean.getMobile());
        }else {
            AndPermission.with(requireActivity())
                    .runtime()
                    .permission(Manifest.permission.CALL_PHONE)
                    .onDenied(value -> ToastUtils.showShort("拨打电话权限被拒绝，请手动去设置打开相应权限"))
                    .onGranted(val -> PhoneUtils.dial(driverBean.getMobile()))
                    .start();
        }
    }

    private  MyLocationStyle myLocationStyle;


    /**
     * Builds and starts the AMap location client: high-accuracy mode, a fix every 5000 ms, address
     * data included (mStartAddress and mCurrent need it), mock locations allowed and the location
     * cache off. Fixes are delivered to mLocationListener.
     */
    private void initLocation() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        // Network timeout for one location request, in milliseconds.
        mLocationOption.setHttpTimeOut(20000);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // The privacy flags are set again before the client is built. Any failure while building
        // or starting it is only printed, and mLocationClient can then stay null, which onDestroy
        // checks for.
        try {
            //隐私合规声明
            AMapLocationClient.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            //初始化AMapLocationClient
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位

            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The map resumes first. Logged-out users are sent to login and nothing else runs.
        // Logged-in users get the unread-message count and, once a fix exists, the order-center
        // count and the running order refreshed.
        super.onResume();
        map.onResume();
        if (LoginCheckUtils.noLogin(mApplication)){
            LoginCheckUtils.showLogin(mActivity);
            return;
        }
        // Both requests need coordinates, so they wait for the first fix; before that, the
        // location listener makes its own first-fix order request through mIsAready.
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null){
            toQueryOrderCenterNum();
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
        if (!LoginCheckUtils.noLogin(mApplication)) {
            //获取未读消息
            mUnreadMessagePresenter.getUnreadMessage();
        }
        // With coarse location granted, the track service is started if it is not running. Its
        // listener starts gathering only when an order number is stored, so no track is collected
        // for a driver without an order.
        if (ActivityCompat.checkSelfPermission(AppApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            if (!TrackUtils.getInstance().serviceIsRunning()){
                //轨迹
                TrackUtils.getInstance().addTrackAndStart();
                TrackUtils.getInstance().setCustomTrackListener(() -> {
                    if (TextUtils.isEmpty(com.blankj.utilcode.util.SPUtils.getInstance().getString("key_order_number"))) {
                        //没有订单 不开启采集
                        return;
                    }
                    LogUtils.e("TrackUtils:","onResume startGather");
                    TrackUtils.getInstance().startGather();
                });
            }
        }
    }

    //退登重置界面
    @Override
    public void logoutRefreshView() {
        // Clears the message dot, collapses both sheets on the UI thread with zero peek for the
        // order panel, and stops the shared wait/drive clock.
        super.logoutRefreshView();
        this.tvDot.setVisibility(View.GONE);

        ThreadUtils.runOnUiThread(()->{
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehavior2.setPeekHeight(0);
        });





        // mTimer and mTimerTask are always assigned together in waitTime and timeForDriving, so a
        // non-null task means there is a timer to cancel.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the MapView, matching the onResume forwarding above.
        if (map != null) {
            map.onPause();
        }
    }

    /**
     * Location is stopped before the client is destroyed, and every timer is cancelled.
     */
    @Override
    public void onDestroy() {
        // Tears down the map, the location client and all four timers: the wait/drive clock, fare
        // polling, location upload, and the online clock through stopGetOnlineTime, which also
        // resets its counter.
        super.onDestroy();
        if (map != null) {
            map.onDestroy();
        }
        if (mLocationClient != null) {
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();

        }
        if (mLocationClient != null) {
            //销毁定位客户端，同时清除定位参数
            mLocationClient.onDestroy();

        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimer.cancel();
        }
        if (mGetMoneyTimerTask != null) {
            mGetMoneyTimerTask.cancel();
            mGetMoneyTimer.cancel();
        }
        // Cancelling the Timer also discards its scheduled task, so the task field needs no
        // separate cancel.
        if (mUpdateLocationTimer != null) {
            mUpdateLocationTimer.cancel();
        }
        stopGetOnlineTime();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle so the MapView can restore it.
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }


    @OnClick({R.id.rl_message, R.id.tv_security_create, R.id.iv_location_current, R.id.ll_complete_address, R.id.tv_create_submit, R.id.iv_phone, R.id.tv_confirm_order, R.id.tv_cancel_order, R.id.tv_wait_custom, R.id.tv_start_travel, R.id.iv_navi, R.id.tv_finish_travel, R.id.tv_confirm_car, R.id.tv_security, R.id.iv_location_current_create, R.id.tv_security_detail, R.id.iv_location_current_detail, R.id.ll_address_start, R.id.tv_modify_address, R.id.tv_show_driver, R.id.tv_user_center, R.id.tv_cancel_order_no_pay, R.id.iv_wortime_check, R.id.iv_refresh})
    public void onClick(View v) {
        // Every handled click first switches off touch on threeDLayout; several success callbacks
        // later play the threeDDisplay animation on it.
        threeDLayout.setTouchable(false);
        switch (v.getId()) {
            // Toggles nearby drivers only while online (state 2), and fetches a fresh list at once
            // if a fix exists.
            case R.id.iv_wortime_check: {

                if (LoginCheckUtils.noLogin(mApplication)){
                    LoginCheckUtils.showLogin(mActivity);
                    return;
                }
                if (homeStarterViewGroup.getCurrentState() == 2){
                    mIsShowDriver = !mIsShowDriver;
                    setSeeDriver();
                    if (mLatLng != null) mAroundDriverPresenter.getDriverList(String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude));
                }
            }
            break;
            case R.id.rl_message:{
                if (LoginCheckUtils.noLogin(mApplication)){
                    LoginCheckUtils.showLogin(mActivity);

                    return;
                }
                Goto.goSystemMessage(mActivity);
            }
            break;
            case R.id.iv_refresh: {
                // Manual refresh: reloads the running order for the current position, which ends
                // in initData or getOrderDetailFail.
                if ((!LoginCheckUtils.noLogin(mApplication)) && mLatLng != null) {
                    mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
                }
            }
            break;
            // Opens cancellation for the shown order; nothing happens while no order is loaded.
            case R.id.tv_cancel_order: {
                if (mMyOrderDetailBean != null) {
                    Goto.goCancelOrder(mActivity, mMyOrderDetailBean.getOrder_sn());
                }

            }
            break;
            // Passes the order number and the car images to the car-confirmation screen.
            case R.id.tv_confirm_car: {
                if (mMyOrderDetailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", mMyOrderDetailBean.getOrder_sn());
                    bundle.putStringArrayList("images", (ArrayList<String>) mMyOrderDetailBean.getCar_images());
                    Goto.goConfirmCar(mActivity, bundle);
                }
            }
            break;
            case R.id.tv_security_create://安全
            case R.id.tv_security:
            case R.id.tv_security_detail: {
                Goto.goSecurity(mActivity);
            }
            break;
            // All three buttons centre the camera on the latest fix at zoom 14.
            case R.id.iv_location_current:
            case R.id.iv_location_current_create: //中心点移动到定位
            case R.id.iv_location_current_detail:
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
                break;
            case R.id.ll_address_start:
                // mType records which address the picker fills: 1 the pickup, 2 the destination, 3
                // a destination change for the running order (set by tv_modify_address). The
                // choice comes back as an EB_SELECT_ADDRESS event.
                mType = 1;
                Goto.goSelectAdress(mActivity);
                break;
            case R.id.ll_complete_address:
                mType = 2;
                Goto.goSelectAdress(mActivity);
                break;
            case R.id.tv_create_submit:
                create();
                break;
            //导航
            case R.id.iv_navi: {
                // Navigation needs a loaded order with a start address.
                if (mMyOrderDetailBean == null || mMyOrderDetailBean.getStart_address() == null) {
                    return;
                }
                Log.e("chimuabababa", "onClick: "+mMyOrderDetailBean.getStatus());
                // With status 1 the route runs from the current fix to the pickup and carries the
                // extra "1" argument. Any other status routes to the destination, and a missing
                // destination stops navigation.
                if (mMyOrderDetailBean.getStatus()== 1){
                    //去到起点
                    Goto.goGPSNavi(mActivity, String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude), mMyOrderDetailBean.getStart_address().getLat(), mMyOrderDetailBean.getStart_address().getLng(),"1");
                }else {
                    //去到终点
                    if (mMyOrderDetailBean.getEnd_address() == null) {
                        return;
                    }
                    Goto.goGPSNavi(mActivity, String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude), mMyOrderDetailBean.getEnd_address().getLat(), mMyOrderDetailBean.getEnd_address().getLng());
                }

            }
            break;
            case R.id.tv_confirm_order: {
                // The action follows the button text. platformOrder sets it to "确认接单";
                // waitForWaiterCome, confirmOrderSuccess and startOffSuccess set it to "已到达起点".
                // The first confirms the order; the second reports arrival and posts
                // EVENT_WAIT_CUSTOMER_IN_MESSAGE.
                if ("确认接单".equals(tvConfirmOrder.getText().toString().trim())) {
                    if (mMyOrderDetailBean != null) {
                        mConfirmOrderPresenter.confirmOrder(mMyOrderDetailBean.getOrder_sn());
                    }

                } else if ("已到达起点".equals(tvConfirmOrder.getText().toString().trim())) {
                    if (mMyOrderDetailBean != null) {
                        mArrivePresenter.arrive(mMyOrderDetailBean.getOrder_sn());
                        EventBus.getDefault().post("EVENT_WAIT_CUSTOMER_IN_MESSAGE");
                    }
                }
            }
            break;
            //等待客户
            case R.id.tv_wait_custom: {
                // The label selects the action: "等待客户" starts waiting for the customer, "结算" asks
                // for confirmation and then runs finishTraval, and "中途等待" (set by isDriving)
                // starts a mid-trip wait.
                if ("等待客户".equals(tvWaitCustom.getText().toString().trim())) {
                    if (mMyOrderDetailBean != null) {

                        EventBus.getDefault().post("EVENT_WAITTRIP_MESSAGE");
                        mWaitCustomerPresenter.waitCustomer(mMyOrderDetailBean.getOrder_sn());

                    }
                } else if ("结算".equals(tvWaitCustom.getText().toString().trim())) {
                    //结算
                    new TipsPopu(mActivity)
                            .setContent("确定结束订单吗?")
                            .setNagtive("取消")
                            .setPositive("确定")
                            .setTitle("提示")
                            .setOnConfirmListener(new TipsPopu.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finishTraval(mMyOrderDetailBean);
                                }
                            })
                            .setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                } else if ("中途等待".equals(tvWaitCustom.getText().toString().trim())) {
                    if (mMyOrderDetailBean != null) {
                        //中途等待
                        EventBus.getDefault().post("EVENT_WAITING_IN_TRIP");
                        // Sends the order number with the current fix as the wait position;
                        // waitTripSuccess then switches to the paused layout.
                        mWaitPresenter.waitTrip(mMyOrderDetailBean.getOrder_sn(), String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude));
                    }
                }
            }
            break;
            //结束行程
            case R.id.tv_finish_travel: {
                // Settlement button shown by isDriving and waitTrip; finishTraval asks for its own
                // confirmation.
                finishTraval(mMyOrderDetailBean);
            }
            break;
            //开始行程，开始出发，继续行程
            case R.id.tv_start_travel: {
                // "开始行程" starts the trip, and startTripSuccess then begins track gathering. "开始出发"
                // is the departure of an appointment order that has not started. Any other text,
                // such as "继续行程" from waitTrip, resumes a paused trip.
                if (mMyOrderDetailBean == null) {
                    return;
                }
                if ("开始行程".equals(tvStartTravel.getText().toString().trim())) {//开始行程
                    EventBus.getDefault().post("EVENT_STARTTRIP_MESSAGE");
                    mStartTripPresenter.startTrip(mMyOrderDetailBean.getOrder_sn());
                }else if ("开始出发".equals(tvStartTravel.getText().toString().trim())){
                    //预约单的开始出发
                    mStartTripPresenter.startOff(mMyOrderDetailBean.getOrder_sn());

                } else {
                    //继续行程
                    EventBus.getDefault().post("EVENT_CONTITUED_TRIP_MESSAGE");
                    mContinueTripPresenter.continueTrip(mMyOrderDetailBean.getOrder_sn());
                }
            }
            break;
            //已取消，已付款
            case R.id.tv_cancel_order_no_pay: {
                // Same cancellation flow as tv_cancel_order, from the no-pay button.
                if (mMyOrderDetailBean != null) {
                    Goto.goCancelOrder(mActivity, mMyOrderDetailBean.getOrder_sn());
                }

            }
            break;
            //修改目的地
            case R.id.tv_modify_address:
                // A pick made after this tap is sent as a destination change for the running
                // order, not stored as mItem.
                mType = 3;
                Goto.goSelectAdress(mActivity);
                break;
            //一键拨打电话
            case R.id.iv_phone:

                // Asks for the phone permissions from FusionType. The customer's number is dialled
                // only after they are granted, and only when the order and its user are loaded.
                AndPermission.with(requireActivity())
                        .runtime()
                        .permission(FusionType.PHONE_PERMISSION)
                        .onGranted(permissions -> {
                            //权限授予
                            if (mMyOrderDetailBean == null || mMyOrderDetailBean.getUser() == null){
                                return;
                            }
                            BaseGoto.toDialMobile(getContext(),mMyOrderDetailBean.getUser().getMobiles());
                        }).onDenied(permissions -> {
                    //拨打电话权限被拒
                    ToastUtils.showShort("已拒绝权限，不可以拨打电话");
                }).start();


                break;

            case R.id.tv_user_center:
                // Logged-out users are sent to login instead of the personal center.
                if (LoginCheckUtils.noLogin(mApplication)) {
                    LoginCheckUtils.showLogin(mActivity);

                    return;
                }

                Goto.goIndividualCenter(mActivity);
                break;
            case R.id.tv_show_driver:
                // Only flips the flag and the icons. Markers are fetched on the next fix while
                // shown, and setSeeDriver removes them at once when hiding.
                if (LoginCheckUtils.noLogin(mApplication)){
                    LoginCheckUtils.showLogin(mActivity);
                    return;
                }
                mIsShowDriver = !mIsShowDriver;
                setSeeDriver();

                break;
        }
    }



    /**
     * Draws both forms of the nearby-driver toggle (eye button and checkbox) from mIsShowDriver.
     * When hiding it removes every driver marker, and in both cases it persists the flag under
     * "isShowDriver".
     */
    private void setSeeDriver() {
        if (mIsShowDriver) {
            setDrawableRight(R.mipmap.ic_home_see, tvShowDriver);
            tvShowDriver.setBackgroundResource(R.drawable.shape_14radiu_12c2a9);
            ivWortimeCheck.setImageResource(R.mipmap.ic_checkbutton_yes);
        } else {
            setDrawableRight(R.mipmap.ic_home_nosee, tvShowDriver);
            tvShowDriver.setBackgroundResource(R.drawable.shape_14radiu_818b94);
            ivWortimeCheck.setImageResource(R.mipmap.ic_checkbutton_no);
            if (mDriverMarks.size() != 0) {
                for (Marker marker : mDriverMarks) {
                    marker.remove();
                }
                mDriverMarks.clear();
            }
        }
        SPUtils.getInstance()
                .put(mActivity,"isShowDriver",mIsShowDriver);
    }

    //创建订单
    private void create() {
        // Checks in order the destination text, phone presence, phone format and a known fix,
        // shows a toast for the first problem and stops.
        if (StringUtils.isEmpty(etCompleteAddress.getText().toString().trim())) {
            ToastUtil.show(getContext(), "请输入地址");
            return;
        }
        if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
            ToastUtil.show(getContext(), "请输入用户手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(edtPhone.getText().toString().trim())) {
            ToastUtil.show(getContext(), "请输入正确的手机号");
            return;
        }
        if (mLatLng == null) {
            ToastUtil.show(getContext(), "地址未获取到");
            return;
        }
        try {
            // Nothing is sent when no destination PoiItem was chosen, even if the destination
            // field has text.
            if (mItem != null) {
                // Without a chosen pickup, the start is the current fix, with the address and
                // "province-city-district" string from the last location callback. With one, the
                // PoiItem's province, city and district are joined with "-" in the same way.
                if (mItemStart == null) {
                    mHashMap.put("start_city", mCurrent);
                    mHashMap.put("start_address", mStartAddress);
                    mHashMap.put("start_lng", mLatLng.longitude);
                    mHashMap.put("start_lat", mLatLng.latitude);
                } else {
                    mHashMap.put("start_city", mItemStart.getProvinceName() + "-" + mItemStart.getCityName() + "-" + mItemStart.getAdName());
                    mHashMap.put("start_address", mItemStart.getTitle());
                    mHashMap.put("start_lng", mItemStart.getLatLonPoint().getLongitude());
                    mHashMap.put("start_lat", mItemStart.getLatLonPoint().getLatitude());
                }
                mHashMap.put("end_city", mItem.getProvinceName() + "-" + mItem.getCityName() + "-" + mItem.getAdName());
                mHashMap.put("end_address", mItem.getTitle());
                mHashMap.put("end_lng", mItem.getLatLonPoint().getLongitude());
                mHashMap.put("end_lat", mItem.getLatLonPoint().getLatitude());
                mHashMap.put("mobile", edtPhone.getText().toString().trim());
                // The reply goes to createSuccess; exceptions while reading the PoiItems are only
                // printed.
                mCreateOrderPresenter.createOrder(mHashMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the trip after a confirmation popup. tvFinishTravel is disabled on confirm and
     * re-enabled once the zero-distance branch runs or a track result comes back, so it cannot
     * start a second end request while one is pending.
     */
    private void finishTraval(MyOrderDetailBean mMyOrderDetailBean) {
        new TipsPopu(mActivity)
                .setContent("确认结束订单吗?")
                .setNagtive("取消")
                .setPositive("确定")
                .setTitle("提示")
                .setOnConfirmListener(new TipsPopu.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //结束行程
                        tvFinishTravel.setEnabled(false);
                        if (mMyOrderDetailBean == null) {
                            return;
                        }
                        EventBus.getDefault().post("EVENT_ARRIVE_MESSAGE");
                        /**
                         * 等待中的订单，结算的时候不需要金额
                         */
                        if (mMyOrderDetailBean.getStatus() == 3 && mLatLng != null) {
                            // With status 3, which waitCustomerSuccess also sets locally, the trip
                            // never started. Tracking stops and the order ends with distance and
                            // fee "0.00" at the current fix, with no track query.
                            TrackUtils.getInstance().stopGather();
                            TrackUtils.getInstance().stopTrack();
                            tvFinishTravel.setEnabled(true);
                            mEndTripPresenter.endTrip(mMyOrderDetailBean.getOrder_sn(), "0.00", mCurrent,
                                    mTvAddressCurrent.getText().toString(), String.valueOf(mLatLng.longitude),
                                    String.valueOf(mLatLng.latitude), "0.00","");
                            return;
                        }
                        // Otherwise gathering and tracking stop first so the queried points are
                        // final; setPage is called before the query.
                        TrackUtils.getInstance().stopGather();
                        TrackUtils.getInstance().stopTrack();
                        TrackUtils.getInstance().setPage();
                        //去查询轨迹
                        TrackUtils.getInstance().queryTrackPoints(new TrackPointsCallback() {
                            @Override
                            public void onTrackPoints(double distance, List<Point> points) {
                                tvFinishTravel.setEnabled(true);
                                //去计算里程
                                TrackUtils.getInstance().queryDistance(new DistanceCallback() {

                                    @Override
                                    public void distance(double value) {
                                        // A zero track distance falls back to mDistance, for
                                        // example "3.50" from the last estimate; otherwise the raw
                                        // double is sent as text, such as "3.4567".
                                        if (value==0||value==0.0||value==0.0000000000000000){
                                            mEndTripPresenter.endTrip(mMyOrderDetailBean.getOrder_sn(), mDistance, mCurrent, mTvAddressCurrent.getText().toString(),String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude),"0.00", TrackUtils.getInstance().getTTInfo().toString());
                                        }else {
                                            mEndTripPresenter.endTrip(mMyOrderDetailBean.getOrder_sn(), value + "", mCurrent, mTvAddressCurrent.getText().toString(),String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude), "0.00", TrackUtils.getInstance().getTTInfo().toString());
                                        }
                                    }
                                });
                                //上传轨迹
                                upPoints(mMyOrderDetailBean.getOrder_sn(), points);
                                // Sends the trip's points to the server for this order as a JSON
                                // list of LatLng.
                                updateOrderingLocation(points);
                            }

                            @Override
                            public void failed(int status, String message) {
                                // Without track points the order still ends, using the last
                                // estimated distance and the track info text.
                                tvFinishTravel.setEnabled(true);
                                    mEndTripPresenter.endTrip(mMyOrderDetailBean.getOrder_sn(), mDistance, mCurrent, mTvAddressCurrent.getText().toString(),String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude),"0.00", TrackUtils.getInstance().getTTInfo().toString());

                            }
                        },2);
                    }

                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Turns each track Point into a MyTraceLocationBean with direction, time, speed and
     * coordinates as strings; a null or empty list returns at once.
     */
    private void upPoints(String orderSn, List<Point> points) {
        if (points == null || points.isEmpty()){
            return;
        }
        List<MyTraceLocationBean> myTraceLocationBeanList = new ArrayList<>();
        for (Point point : points) {
            MyTraceLocationBean bean = new MyTraceLocationBean();
            bean.setBearing(String.valueOf(point.getDirection()));
            bean.setLoctime(String.valueOf(point.getTime()));
            bean.setSpeed(String.valueOf(point.getSpeed()));
            bean.setLat(String.valueOf(point.getLat()));
            bean.setLon(String.valueOf(point.getLng()));
            myTraceLocationBeanList.add(bean);
        }
        new GsonBuilder()
                .create()
                .toJson(myTraceLocationBeanList,new TypeToken<List<MyTraceLocationBean>>(){}.getType());

    }

    /**
     * 更换目的地后 dialog弹窗提醒
     *
     * @param info    展示内容
     * @param message 确认按钮文字
     */
    private void changAddressDialog(String info, String message) {
        // Clears the held dialog first so showOneBtnDialog builds a new one with this text.
        // Confirming and dismissing both post key_refresh_order, which reloads the order through
        // MessageEventBus.
        oneBtnDialog = null;
        showOneBtnDialog("提示", info, message, R.color.theme, R.color.white, R.color.color_333333,
                R.color.color_333333, true, true, () -> {
                    //再次获取订单详情
                    EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
                    if (oneBtnDialog != null && oneBtnDialog.isShowing()) {
                        if (oneBtnDialog != null && oneBtnDialog.isShowing()) {
                            oneBtnDialog.dismiss();
                        }
                    }
                });
        oneBtnDialog.setOnDismissListener(dialog -> {
            //dialog消失监听
            EventBus.getDefault().post(new MessageEvent("key_refresh_order"));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent event) {
        // Runs on the main thread and dispatches by key: address picks, a work-status toggle,
        // order refreshes, a confirm-order event that also opens the confirm screen, and a
        // track-error retry.
        Log.e("chimuabfweno", "MessageEventBus: "+mType );
        if (event.getKey() == "EB_SELECT_ADDRESS") {
            // mType, set by the tap that opened the picker, decides whether the PoiItem becomes
            // the pickup, the destination, or a destination change sent to the server for the
            // running order.
            if (mType == 1) {
                mItemStart = (PoiItem) event.getData();
                tvAddressStart.setText(mItemStart.getTitle());
            } else if (mType == 2) {
                mItem = (PoiItem) event.getData();
                etCompleteAddress.setText(mItem.getTitle());
            } else if (mType == 3) {
                //修改目的地
                PoiItem item = (PoiItem) event.getData();
                if (item != null && mMyOrderDetailBean != null) {
                    mModifyDesAddressPresenter.modifyDesAddress(mMyOrderDetailBean.getOrder_sn(), item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAdName(),
                            item.getTitle(), String.valueOf(item.getLatLonPoint().getLatitude()), String.valueOf(item.getLatLonPoint().getLongitude()));
                }
            }
        }else if (event.getKey() == "toggle_work_status"){
            // The event data must be an Integer work status; the result goes to toggleSuccess or
            // toggleFail.
            toggleWorkStatusPresenter.toggleWorkStatus((Integer) event.getData());
        } else if (event.getKey() == "key_refresh_order") {
            if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null)
                mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        } else  if ("EVENT_CONFIRM_ORDER" == event.getKey()){
            // The data is the order number handed to the confirm-order screen; when logged in with
            // a fix, the order panel is reloaded first.
            String  mOrderSn = (String) event.getData();
            //订单号
            if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null){
                mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
            }
            Goto.goConfirmOrder(mActivity, mOrderSn);
        }else if(TextUtils.equals("from_track_error",event.getKey())){
            retryTrackAllProcess();
        }
    }


    /**
     * Rebuilds the track chain after a track error: sets the terminal name from the profile id,
     * creates the terminal, starts the track service and, 800 ms later, starts gathering only if
     * an order number is stored.
     */
    private void retryTrackAllProcess() {
        if (mineInfoBean == null){
            return;
        }
        TrackUtils.getInstance().setTerminalName(mineInfoBean.getId());
        TrackUtils.getInstance().toCreateTerminal(new ICreateTerminalCallback() {
            @Override
            public void onTerminalSuccess() {
                TrackUtils.getInstance().addTrackAndStart();
                ThreadUtils.runOnUiThreadDelayed(()->{
                    if (TextUtils.isEmpty(com.blankj.utilcode.util.SPUtils.getInstance().getString("key_order_number"))) {
                        //没有订单 不开启采集
                        return;
                    }
                    LogUtils.e("TrackUtils","retryTrackAllProcess startGather");
                    TrackUtils.getInstance().startGather();
                },800L);
            }

            // A failed terminal creation is ignored; the next from_track_error event tries again.
            @Override
            public void onTerminalIdFailed() {

            }
        });
    }

    //创建订单成功
    @Override
    public void createSuccess(BaseResponseBean baseResponseBean) {
        // Resets the pickup choice and mType so the next order starts from the current fix,
        // collapses the create sheet if it is expanded, and loads the new order into the panel.
        mItemStart = null;
        mType = 0;
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
    }

    @Override
    public void getOrderDetailSuccess(MyOrderDetailBean myOrderDetailBean) {

        // A null detail leaves the previous order and panel as they were; otherwise the order is
        // stored and initData redraws everything from it.
        if (myOrderDetailBean != null) {
            mMyOrderDetailBean = myOrderDetailBean;
            LogUtils.i("symbol","getOrderDetailSuccess " + myOrderDetailBean);
            initData();
        }

    }

    /*每3秒上报一次当前位置*/
    private void updateLocation() {
        // The TimerTask runs on the Timer's own thread, so the presenter call is made off the main
        // thread.
        mUpdateLocationTimer = new Timer();
        mUpdateLocationTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
                    mUpdateLocationPresenter.updateLocation(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
                }
            }
        };
        // First run at 0 ms, then every 3000 ms until onDestroy.
        mUpdateLocationTimer.schedule(mUpdateLocationTimerTask, 0, 1000 * 3);
    }

    //获取订单预估费用
    private void getOrderMoney(String postion) {
        // Starts or restarts the 15-second fare polling; nothing happens without a loaded order
        // that has an order number.
        if (mMyOrderDetailBean == null) {
            return;
        }
        if (mMyOrderDetailBean.getOrder_sn() == null) {
            return;
        }
        //状态>=6 不再请求接口,并且停止轮询
        if (mMyOrderDetailBean.getStatus() >= 6) {
            // From status 6 onward the polling is cancelled and no request is sent.
            if (mGetMoneyTimerTask != null) {
                mGetMoneyTimerTask.cancel();
                mGetMoneyTimer.cancel();
            }
            return;
        }
        // "1" (from arrive) always replaces any running poll with a new one.
        if (postion.equals("1")) {
            if (mGetMoneyTimerTask != null) {
                mGetMoneyTimerTask.cancel();
                mGetMoneyTimer.cancel();
            }
            moneyTimer();
        }
        // For "0" (from initData), a new poll starts only while mGetMoneyTimerTask is null.
        // Cancelling does not null it, so after a cancel only the "1" path starts polling again.
        if (mGetMoneyTimerTask != null){
            return;
        }
        //15s上报一次预估里程和费用
        moneyTimer();
    }

    /*提取定时器方法*/
    public void moneyTimer() {
        // Replaces both fields with a new Timer and task without cancelling the old ones, so
        // callers cancel first. The task switches to the UI thread and calls getDistance at once,
        // then every 15000 ms.
        mGetMoneyTimer = new Timer();
        mGetMoneyTimerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getDistance();
                    }
                });
            }
        };
        //15s请求一次预估费用
        mGetMoneyTimer.schedule(mGetMoneyTimerTask, 0, 1000 * 15);
    }

    //获取里程并请求预估费用
    public void getDistance() {
        // mTripStartTime stays 0 until startTripSuccess sets it. Until then the fare is estimated with
        // distance "0.00"; afterwards the distance comes from the track service.
        if (!LoginCheckUtils.noLogin(mApplication)
                && mMyOrderDetailBean != null
                && mMyOrderDetailBean.getOrder_sn() != null
                && mMyOrderDetailBean != null
                && mMyOrderDetailBean.getOrder_sn() != null) {



                // The estimate request sends the current coordinates, the order number and a
                // distance string; the reply arrives in getOrderMoney(MyOrderMoneyBean, String).
                if (TrackUtils.getInstance().mTripStartTime == 0){
                    //还没开始行程，只用定位点去请求和计算预估
                    mOrderDetailPresenter.getOrderMoney(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude), mMyOrderDetailBean.getOrder_sn(), "0.00");
                }else {
                    //去查询里程
                    TrackUtils.getInstance().queryDistance(new DistanceCallback() {
                        @Override
                        public void distance(double value){
                            // The order can be cleared, for example by endTripSuccess, before the
                            // asynchronous distance arrives, so it is checked again here.
                            if (mMyOrderDetailBean == null || mMyOrderDetailBean.getOrder_sn() == null) {
                                return;
                            }
                            //都有订单 上报预估计算费用
                            mOrderDetailPresenter.getOrderMoney(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude), mMyOrderDetailBean.getOrder_sn(), value + "");
                        }
                    });
                }

        }
    }


    //计算预估费用
    @Override
    public void getOrderMoney(MyOrderMoneyBean mMyOrderMoneyBean, String distance) {
        // Money and minutes are shown exactly as the server sends them.
        tv_service_price.setText("服务费用：" + mMyOrderMoneyBean.getMoney() + "元");
        tv_minute.setText("行驶时间：" + mMyOrderMoneyBean.getTime() + "分钟");

        // Pads a single decimal digit to two: "3.5" leaves "5" after the dot, so it becomes
        // "3.50"; "12.25" is kept as is.
        String str = distance.substring(distance.indexOf(".") + 1);
        if (str.length() == 1) {
            distance = distance + "0";
        }
        // Kept as the fallback distance that finishTraval sends when the track distance is zero or
        // the point query fails.
        mDistance = distance;
        tv_driving_distance.setText("行驶路程：" + distance + "Km");

    }

    /**
     * 去更新服务器上面的位置
     * @param pointList  所有经过的点
     */
    private void updateOrderingLocation(List<Point> pointList) {

        // Converts the track points to LatLng, serialises the list with Gson and sends it for the
        // loaded order; nothing is sent without points, while logged out, or without an order.
        if (pointList == null || pointList.isEmpty()){
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (Point point : pointList) {
            latLngList.add(new LatLng(point.getLat(), point.getLng()));
        }
        String jsonString = new GsonBuilder()
                .create()
                .toJson(latLngList, new TypeToken<List<LatLng>>() {
                }.getType());
        if(!LoginCheckUtils.noLogin(mApplication)){
            if (mMyOrderDetailBean != null) {
                mOrderingPresenter.orderingLocation(mMyOrderDetailBean.getOrder_sn(), jsonString);
            }
        }
    }

    /**
     * Redraws the panel and the order markers from mMyOrderDetailBean, with the status choosing
     * the buttons. Status 3 shows the waiting clock, 4 calls isDriving, 5 calls waitTrip, 1 shows
     * either the appointment start-off buttons or waitForWaiterCome, 2 calls arrive and 0 calls
     * platformOrder.
     */
    private void initData() {

        if (mMyOrderDetailBean != null) {

            // Status 4 reopens the getWaitAddress gate, so a later mid-trip wait can auto-continue
            // once more.
            if(mMyOrderDetailBean.getStatus()==4){
                mWaitAddress=0;
            }
            // A non-appointment order at status 0 posts EVENT_CONFIRM_ORDER_MESSAGE on every
            // redraw, including repeated refreshes of the same order.
            if (mMyOrderDetailBean.getStatus()==0&&mMyOrderDetailBean.getIs_appointment()==0){
                EventBus.getDefault().post("EVENT_CONFIRM_ORDER_MESSAGE");
            }

            // From status 2 onward, the fare row is shown and polling starts if no task has been
            // stored yet; below 2 the row is hidden.
            if (mMyOrderDetailBean.getStatus() >= 2){
                lin_start_money.setVisibility(View.VISIBLE);
                getOrderMoney("0");
            } else {
                lin_start_money.setVisibility(View.GONE);
            }
            // The navigation button is shown from status 1 upward.
            ivNavi.setVisibility(mMyOrderDetailBean.getStatus() >= 1 ? View.VISIBLE : View.GONE);

            // For statuses 0 and 1, a regular order shows the title and distance row. An
            // appointment order, and every later status, shows the divider and destination row
            // instead.
            if (mMyOrderDetailBean.getStatus() == 0 || mMyOrderDetailBean.getStatus() == 1) {
                //无行程或待出发
                if (mMyOrderDetailBean.getIs_appointment() == 0){
                    dv_line.setVisibility(View.GONE);
                    llCompleteAddress2.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvDistance.setVisibility(View.VISIBLE);
                }else {
                    dv_line.setVisibility(View.VISIBLE);
                    llCompleteAddress2.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    tvDistance.setVisibility(View.GONE);
                }
            } else {
                dv_line.setVisibility(View.VISIBLE);
                llCompleteAddress2.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                tvDistance.setVisibility(View.GONE);
            }

            if (mMyOrderDetailBean != null){
                // The appointment row needs both the appointment flag 1 and a non-empty time.
                if (mMyOrderDetailBean.getIs_appointment() == 1 && !TextUtils.isEmpty(mMyOrderDetailBean.getAppointment_time())){
                    tv_appointment.setText(mMyOrderDetailBean.getAppointment_time());
                    lin_appointment.setVisibility(View.VISIBLE);
                }else {
                    lin_appointment.setVisibility(View.GONE);
                }
            }
            // Waiting for the customer: the start button reads "开始行程", and tvWaitCustom is
            // labelled "结算" but left hidden.
            if (3 == mMyOrderDetailBean.getStatus()) {
                //等待行程中
                tvWaitTitle.setVisibility(View.VISIBLE);
                tvWaitTitle.setText("等待时间");
                tvWaitCountdown.setVisibility(View.VISIBLE);
                tvConfirmCar.setVisibility(View.VISIBLE);
                tvConfirmOrder.setVisibility(View.GONE);
                llWaitCustom.setVisibility(View.VISIBLE);
                tvCancelOrder.setText("取消");
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvWaitCustom.setVisibility(View.GONE);
                tvWaitCustom.setText("结算");
                tvWaitCustom.setTextColor(getResources().getColor(R.color.white));
                tvWaitCustom.setBackground(getResources().getDrawable(R.drawable.shape_22radius_a34a13));
                tvStartTravel.setVisibility(View.VISIBLE);
                tvStartTravel.setText("开始行程");
                tvFinishTravel.setVisibility(View.GONE);
                // The clock runs from the server's wait start when getWait_for_start_time is above
                // 0; otherwise it shows a fixed 00:00:00 and no timer is started.
                if (mMyOrderDetailBean.getWait_for_start_time() > 0) {
                    waitTime();
                } else {
                    tvWaitCountdown.setText("00:00:00");
                }
            } else if (4 == mMyOrderDetailBean.getStatus()) {
                //行程中
                isDriving();
            } else if (5 == mMyOrderDetailBean.getStatus()) {
                //中途等待
                waitTrip();

            }else if (1 == mMyOrderDetailBean.getStatus()){
                //已接单
                if (mMyOrderDetailBean.getIs_appointment() == 1 && mMyOrderDetailBean.getIs_start() == 0){
                    //还未开始出发
                    mTypes = 1;
                    // An appointment order that has not departed offers only cancel and "开始出发",
                    // and that tap goes to startOff.
                    tvConfirmOrder.setVisibility(View.GONE);
                    llWaitCustom.setVisibility(View.VISIBLE);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setBackground(getResources().getDrawable(R.drawable.shape_22radius_solid_ebebeb));
                    tvWaitCustom.setVisibility(View.GONE);
                    tvFinishTravel.setVisibility(View.GONE);
                    tvStartTravel.setText("开始出发");
                    tvStartTravel.setBackground(getResources().getDrawable(R.drawable.shape_theme_radius25));
                    tvStartTravel.setVisibility(View.VISIBLE);
                    tvConfirmCar.setVisibility(View.GONE);
                    tvWaitTitle.setVisibility(View.GONE);
                    tvWaitCountdown.setVisibility(View.INVISIBLE);
                }else {

                    // Any other accepted order shows only the "已到达起点" button.
                    waitForWaiterCome();
                }


            }else if (2 == mMyOrderDetailBean.getStatus()){
                //到达起点
                arrive();

            }else if (mMyOrderDetailBean.getStatus()==0){
                //平台订单
                platformOrder();
            }


            // Destination changes are offered only while driving or paused (status 4 or 5).
            if (4 == mMyOrderDetailBean.getStatus() || 5 == mMyOrderDetailBean.getStatus()) {
                //行程中，中途等待
                tvModifyAddress.setVisibility(View.VISIBLE);
            } else {
                tvModifyAddress.setVisibility(View.GONE);
            }

            //目的地
            if ((1 == mMyOrderDetailBean.getStatus() || 2 == mMyOrderDetailBean.getStatus() || 3 == mMyOrderDetailBean.getStatus() || 4 == mMyOrderDetailBean.getStatus() || 5 == mMyOrderDetailBean.getStatus())) {
                //到达，等待行程，进行中
                if (mMyOrderDetailBean.getStatus() != 1) {
                    // From status 2 onward the destination marker is drawn; at status 1 only the
                    // pickup is shown.
                    setAddressDestination();
                }

                // The pickup marker is created from the order's start coordinates, parsed from
                // strings, and only moved on later redraws.
                if (mMarkerCustomer == null) {//客户所在地

                    if (mMyOrderDetailBean.getStart_address() != null) {
                        mMarkerCustomer = mAMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mMyOrderDetailBean.getStart_address().getLat()), Double.parseDouble(mMyOrderDetailBean.getStart_address().getLng())))
                                .icon(BitmapDescriptorFactory.fromView(getMarkerView("客户所在地", R.mipmap.ic_info_map2, R.mipmap.ic_home_customer))));
                    }
                } else {
                    mMarkerCustomer.setPosition(new LatLng(Double.parseDouble(mMyOrderDetailBean.getStart_address().getLat()), Double.parseDouble(mMyOrderDetailBean.getStart_address().getLng())));

                }

            } else {
                //清空marker
                if (mMarkerEnd != null) {
                    // For status 0, and for any status outside 1 to 5, both order markers are
                    // removed and their fields reset so they can be created again.
                    mMarkerEnd.remove();
                    mMarkerEnd = null;
                }
                if (mMarkerCustomer != null) {
                    mMarkerCustomer.remove();
                    mMarkerCustomer = null;
                }
            }
            if (3 == mMyOrderDetailBean.getStatus()) {
                llBg.setBackgroundResource(R.drawable.pop_white_top_16radius_bg);//等待行程中
            } else if ( 4 == mMyOrderDetailBean.getStatus()){
                //行程中
                llBg.setBackgroundResource(R.drawable.pop_white_top_16radius_bg);
            } else if (5 == mMyOrderDetailBean.getStatus()) {
                //等待行程
                llBg.setBackgroundResource(R.drawable.pop_white_top_16radius_bg);
            } else {
                llBg.setBackgroundResource(R.drawable.pop_white_top_16radius_bg);
            }

            if (mMyOrderDetailBean != null) {
                if (mMyOrderDetailBean.getUser() != null) {
                    // The header image falls back to the app logo.
                    ImageLoaderUtils.display(getContext(), ivHeader, mMyOrderDetailBean.getUser().getHead_img(), R.mipmap.ic_logo);
                    String name = mMyOrderDetailBean.getUser().getUser_nickname();
                    // Names longer than 6 characters are cut: an 8-character name shows its first
                    // 6 characters plus "...".
                    if (!StringUtils.isEmpty(name) && name.length() > 6) {
                        tvName.setText(name.substring(0, 6) + "...");
                    } else {
                        tvName.setText(name);
                    }
                    if (mMyOrderDetailBean.getUser().getMobile() != null) {
                        // Only the text after index 7 is shown as the tail, so an 11-digit number
                        // shows its last 4 digits.
                        String s = mMyOrderDetailBean.getUser().getMobile().substring(7);
                        tvPhone.setText("客户名称：" + "尾号" + s);
                    }
                    tv_order_sn.setText("订单编号：" + mMyOrderDetailBean.getOrder_sn());
                    tv_create_time.setText("下单时间：" + mMyOrderDetailBean.getCreate_time());
                    tv_order_type.setText("订单类型：" + (mMyOrderDetailBean.getIs_appointment() == 1 ? "预约订单" : "普通订单"));

                    // The order counts are shown only when the completed count is present.
                    if (mMyOrderDetailBean.getUser().getComplate_order_count() != null) {
                        String str = "客户订单：完成" + mMyOrderDetailBean.getUser().getComplate_order_count() + "单 " + "取消" + mMyOrderDetailBean.getUser().getCalcel_order_count() + "单";
                        tv_order_kehu.setText(str);
                    }
                }

                if (mMyOrderDetailBean != null){
                    if (mMyOrderDetailBean.getStart_address() != null){
                        tvPlatformAddressStart.setText(mMyOrderDetailBean.getStart_address().getAddress());
                    }
                }


                // Without a destination the field shows the placeholder "xxx".
                if (mMyOrderDetailBean != null && mMyOrderDetailBean.getEnd_address() != null) {
                    tvPlatfomrAddressComplete.setText(mMyOrderDetailBean.getEnd_address().getAddress());
                }else{
                    tvPlatfomrAddressComplete.setText("xxx");
                }

                if (mMyOrderDetailBean != null && !TextUtils.isEmpty(mMyOrderDetailBean.getDistance())) {
                    tvDistance.setText(mMyOrderDetailBean.getDistance() + "km");
                }
            }


            // Posted to the UI thread: the panel is pinned open with a 260 dp peek height while
            // the create sheet collapses.
            ThreadUtils.runOnUiThread(()->{
                mainBottomSheet2.setVisibility(View.VISIBLE);
                mBottomSheetBehavior2.setHideable(false);
                mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBottomSheetBehavior2.setPeekHeight(DensityUtil.getInstance().dip2px(mActivity,260));
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });

        }
    }


    /**
     * Inflates the info-window layout without a parent and fills its label, label background and
     * icon. The caller turns the view into a bitmap for the pickup, destination, own and
     * nearby-driver markers.
     */
    private View getMarkerView(String label, int drawableId, int iconId) {
        //必须要用LayoutInflater静态函数来载入才能正常显示样式
        View view = LayoutInflater.from(mActivity).inflate(R.layout.infowindow_map, null);

        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(label);
        textView.setBackgroundResource(drawableId);
        ImageView iv_tag = view.findViewById(R.id.iv_tag);
        iv_tag.setImageResource(iconId);
        return view;
    }

    @Override
    public void getOrderDetailFail(String msg) {
        //清除marker
        ThreadUtils.runOnUiThread(()->{
            // With no order, the panel collapses to zero peek and the order markers are removed;
            // mMyOrderDetailBean is left untouched.
            mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehavior2.setPeekHeight(0);
        });


        if (mMarkerEnd != null) {
            mMarkerEnd.remove();
            mMarkerEnd = null;
        }
        if (mMarkerCustomer != null) {
            mMarkerCustomer.remove();
            mMarkerCustomer = null;
        }
    }

    //重置预估金额
    public void setStartData() {
        // Resets the fare row to zero and mDistance to "0.00", so a later finish with zero
        // distance sends "0.00".
        tv_service_price.setText("服务费用：0元");
        tv_minute.setText("行驶时间：0分钟");
        tv_driving_distance.setText("行驶路程：0.00Km");
        mDistance = "0.00";
    }

    //订单结束
    @Override
    public void endTripSuccess(BaseResponseBean baseResponseBean) {
        // Clears the trip state: start point, fare row, stored order number (so gathering is not
        // started again), track id, the clock and fare-polling timers, the panel, the markers and
        // the saved trip points.
        mStartLng = null;
        setStartData();
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_order_number", "");
        TrackUtils.getInstance().clearTrackId();
        //结束停止轮询查询费用
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimer.cancel();
        }
        if (mGetMoneyTimerTask != null) {
            mGetMoneyTimerTask.cancel();
            mGetMoneyTimer.cancel();
        }
        ThreadUtils.runOnUiThread(()->{
            mainBottomSheet2.setVisibility(View.GONE);
            mBottomSheetBehavior2.setHideable(true);
            mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehavior2.setPeekHeight(0);
        });

        if (mMarkerEnd != null) {
            mMarkerEnd.remove();
            mMarkerEnd = null;
        }
        if (mMarkerCustomer != null) {
            mMarkerCustomer.remove();
            mMarkerCustomer = null;
        }
        //清除轨迹缓存
        LitePal.deleteAll(OrderPoint.class);
        // Both LitePal point tables are emptied so the next order starts with no old points.
        LitePal.deleteAll(OrderPointFree.class);
        //重置
        lastAMapLocation = null;
        // lastAMapLocation, distance and freeDistance go back to their initial values.
        distance = "0";
        freeDistance = "0";
        //跳转到结束页面
        if (mMyOrderDetailBean != null) {
            //已经到达终点啦，可以去结算页面
            Goto.goFinishOrderPay(mActivity,mMyOrderDetailBean.getOrder_sn());
        }
        // Cleared only after goFinishOrderPay has read the order number above.
        mMyOrderDetailBean = null;


    }

    @Override
    public void startTripSuccess(BaseResponseBean baseResponseBean, String order_sn) {
        // Setting mTripStartTime switches getDistance from the "0.00" estimate to track distance.
        TrackUtils.getInstance().mTripStartTime = System.currentTimeMillis();

        // Applies the nearby-driver toggle again and switches the panel to driving mode before the
        // reload redraws it from the server.
        setSeeDriver();
        isDriving();


        threeDDisplay();
        // Records the position where the trip started.
        mStartLng = mLatLng;
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }

        //开始采集并存储order_sn
        TrackUtils.getInstance().startGather();
        // Stores the order number after gathering starts; onResume and retryTrackAllProcess check
        // this key before starting gathering again.
        com.blankj.utilcode.util.SPUtils.getInstance().put("key_order_number",order_sn);

    }

    @Override
    public void startOffSuccess(BaseResponseBean baseResponseBean) {
        // After departing on an appointment order, the confirm button reads "已到达起点", so its next
        // tap reports arrival.
        tvConfirmOrder.setText("已到达起点");
        threeDDisplay();
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
    }

    //继续行程
    @Override
    public void continueTripSuccess(BaseResponseBean baseResponseBean) {
        // Shows the driving layout at once, then reloads so initData redraws from status 4.
        isDriving();
        threeDDisplay();
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
    }

    //中途等待
    @Override
    public void waitTripSuccess(BaseResponseBean baseResponseBean) {
        // Shows the paused layout at once, then reloads so initData redraws from status 5.
        waitTrip();
        threeDDisplay();
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
    }

    //等待行程中
    private void waitTrip() {

        // Paused-trip layout: the wait clock restarts, "继续行程" and settle are offered, cancel and
        // confirm are hidden, and destination change stays available.
        tvWaitTitle.setVisibility(View.VISIBLE);
        tvWaitTitle.setText("等待时间");
        //判断计时器
        tvWaitCountdown.setText("00:00:00");
        tvWaitCountdown.setVisibility(View.VISIBLE);
        waitTime();
        tvWaitCustom.setVisibility(View.GONE);
        tvFinishTravel.setVisibility(View.VISIBLE);
        tvStartTravel.setText("继续行程");
        tvStartTravel.setVisibility(View.VISIBLE);
        tvStartTravel.setBackground(getResources().getDrawable(R.drawable.shape_theme_radius25));
        tvCancelOrder.setVisibility(View.GONE);
        tvConfirmOrder.setVisibility(View.GONE);
        llWaitCustom.setVisibility(View.VISIBLE);

        tvModifyAddress.setVisibility(View.VISIBLE);
    }

    //等待时间
    private void waitTime() {
        // Restarts the shared clock from the order's wait data. For status 3 and 5,
        // getWait_for_start_time is in seconds since the epoch and is turned into milliseconds
        // before being subtracted from now.
        if (mTimerTask != null) {
            mTimerTask.cancel();

            mTimer.cancel();
        }
        int waitTime = 0;

        int second = 0;
        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getStatus() == 5) {
            waitTime = mMyOrderDetailBean.getTime_second();
            long wait_for_start_time = mMyOrderDetailBean.getWait_for_start_time();
            if (wait_for_start_time == 0) {
                second = 0;
            } else {
                // Example for status 3: a wait start 90 s ago and getTime_second of 30 give second
                // 90 and waitTime 30, so a zero count becomes 120.
                second = (int) ((System.currentTimeMillis() - wait_for_start_time * 1000) / 1000);
            }
        } else if (mMyOrderDetailBean != null && mMyOrderDetailBean.getStatus() == 3) {
            waitTime = mMyOrderDetailBean.getTime_second();
            long wait_for_start_time = mMyOrderDetailBean.getWait_for_start_time();
            if (wait_for_start_time == 0) {
                second = 0;
            } else {

                second = (int) ((System.currentTimeMillis() - wait_for_start_time * 1000) / 1000);

            }
        }

        // A non-zero count is kept, so a redraw during the same wait does not jump; arrive sets it
        // to 0 to force this computation.
        if (mTotalWaitCount == 0) {

            mTotalWaitCount = waitTime + second;
        }

        // For status 5 the count always comes from getCenter_wait_for_start_time. Example: a pause
        // that began 200 s ago plus getTime_keep_second of 60 gives 260, shown as 00:04:20.
        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getStatus() == 5) {
            mTotalWaitCount = 0;
            long center_wait_for_start_time = mMyOrderDetailBean.getCenter_wait_for_start_time();
            Log.e("chimu等待时间1", "waitTime: "+center_wait_for_start_time );
            Log.e("chimu等待时间2", "waitTime: "+System.currentTimeMillis()/1000 );
            Log.e("chimu等待时间3", "waitTime: "+(System.currentTimeMillis()/1000 - center_wait_for_start_time));
            Log.e("chimu等待时间4", "waitTime: "+mMyOrderDetailBean.getTime_keep_second());
            mTotalWaitCount = (int) (System.currentTimeMillis() / 1000 - center_wait_for_start_time) + mMyOrderDetailBean.getTime_keep_second();
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so each tick posts to the view, shows the
                // count, then adds one. For example, 3725 shows 01:02:05 and the count becomes
                // 3726.
                tvWaitCountdown.post(()->{
                    long hours = mTotalWaitCount / 3600;
                    long minute = (mTotalWaitCount - hours * 3600) / 60;
                    long seconds = (mTotalWaitCount - hours * 3600 - minute * 60);
                    String time = String.format(Locale.CHINA,"%02d:%02d:%02d", hours, minute, seconds);
                    tvWaitCountdown.setText(time);
                    mTotalWaitCount = mTotalWaitCount + 1;
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);

    }

    //行程里程
    private String distance = "0";
    private String freeDistance = "0";

    //驾车时间
    private void timeForDriving() {
        // Replaces the shared clock with the driving clock, cancelling any wait clock first.
        if (mTimerTask != null) {
            mTimerTask.cancel();

            mTimer.cancel();
        }
        if (mMyOrderDetailBean == null) {
            return;
        }
        // Example: a start time 600 s ago gives 600, first shown as 00:10:00. Without a start time
        // mTimeForDriving keeps its old value, and the ticks leave the text alone.
        if (mMyOrderDetailBean.getStart_time() > 0) {
            long startTimeMillis = mMyOrderDetailBean.getStart_time() * 1000;
            mTimeForDriving = (System.currentTimeMillis() - startTimeMillis) / 1000;
        }

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                tvWaitCountdown.post(() -> {
                    if (mMyOrderDetailBean == null) {
                        return;
                    }
                    // Ticks do nothing once the order is cleared or when it has no start time.
                    if (mMyOrderDetailBean.getStart_time() > 0) {
                        long hours = mTimeForDriving / 3600;
                        long minute = (mTimeForDriving - hours * 3600) / 60;
                        long seconds = (mTimeForDriving - hours * 3600 - minute * 60);
                        String time = String.format(Locale.CHINA,"%02d:%02d:%02d", hours, minute, seconds);
                        tvWaitCountdown.setText(time);
                        mTimeForDriving = mTimeForDriving + 1;
                    }

                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);

    }


    //等待客户成功接口
    @Override
    public void waitCustomerSuccess(BaseResponseBean baseResponseBean) {
        // The status is set to 3 locally without a reload, so finishTraval takes the zero-distance
        // branch right away.
        tv_driving_distance.setText("行驶路程：0.00Km");
        mMyOrderDetailBean.setStatus(3);

    }

    //行程中
    private void isDriving() {
        // Driving layout: the clock is hidden but still runs through timeForDriving, and "中途等待"
        // and "结算" are offered.
        tvWaitTitle.setVisibility(View.GONE);
        tvWaitTitle.setText("时长：");
        tvWaitCountdown.setVisibility(View.INVISIBLE);
        timeForDriving();
        tvConfirmCar.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvWaitCustom.setVisibility(View.VISIBLE);
        tvWaitCustom.setText("中途等待");
        tvWaitCustom.setTextColor(getResources().getColor(R.color.color_ff924e));
        tvWaitCustom.setBackground(getResources().getDrawable(R.drawable.shape_22radius_ff924e));
        tvStartTravel.setVisibility(View.GONE);
        tvFinishTravel.setText("结算");
        tvFinishTravel.setVisibility(View.VISIBLE);
        tvConfirmOrder.setVisibility(View.GONE);
        llWaitCustom.setVisibility(View.VISIBLE);

        tvModifyAddress.setVisibility(View.VISIBLE);

    }

    //确认接单成功
    @Override
    public void confirmOrderSuccess(BaseResponseBean baseResponseBean) {
        // Starts the track service, parses the reply data into ConfirmOrderBean, and posts
        // EVENT_ACCEPT_ORDER_MESSAGE, which onEventMainThread also answers by starting the
        // service.
        TrackUtils.getInstance().addTrackAndStart();
        ConfirmOrderBean confirmOrderBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),ConfirmOrderBean.class);
        EventBus.getDefault().post("EVENT_ACCEPT_ORDER_MESSAGE");
        ivNavi.setVisibility(View.VISIBLE);
        // An appointment order waits for "开始出发". A regular one switches the confirm button to
        // "已到达起点" and reloads the order.
        if (confirmOrderBean.getIs_appointment() == 1){
            mTypes = 1;
            tv_appointment.setText(confirmOrderBean.getAppointment_time());
            lin_appointment.setVisibility(View.VISIBLE);
            tvConfirmOrder.setVisibility(View.GONE);
            llWaitCustom.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setBackground(getResources().getDrawable(R.drawable.shape_22radius_solid_ebebeb));
            tvWaitCustom.setVisibility(View.GONE);
            tvFinishTravel.setVisibility(View.GONE);
            tvStartTravel.setText("开始出发");
            tvStartTravel.setBackground(getResources().getDrawable(R.drawable.shape_theme_radius25));
            tvStartTravel.setVisibility(View.VISIBLE);
        } else {
            mTypes = 0;
            lin_appointment.setVisibility(View.GONE);
            tvConfirmOrder.setVisibility(View.VISIBLE);
            tvConfirmOrder.setText("已到达起点");
            if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
                mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
            }
        }

        threeDDisplay();
    }

    //到达
    @Override
    public void arriveSuccess(BaseResponseBean baseResponseBean) {
        // Arrival shows the waiting layout and the destination marker, then sends the
        // wait-for-customer request at once; waitCustomerSuccess then sets status 3 locally.
        arrive();
        setAddressDestination();
        mWaitCustomerPresenter.waitCustomer(mMyOrderDetailBean.getOrder_sn());
    }

    public void setAddressDestination() {
        // Creates the destination marker once when the order has an end address, and afterwards
        // only moves it.
        if (mMarkerEnd == null) {
            if (mMyOrderDetailBean.getEnd_address() != null) {
                mMarkerEnd = mAMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(mMyOrderDetailBean.getEnd_address().getLat()), Double.parseDouble(mMyOrderDetailBean.getEnd_address().getLng())))
                        .icon(BitmapDescriptorFactory.fromView(getMarkerView("客户目的地", R.mipmap.ic_info_map3, R.mipmap.ic_home_des))));
            }
        } else {
            mMarkerEnd.setPosition(new LatLng(Double.parseDouble(mMyOrderDetailBean.getEnd_address().getLat()), Double.parseDouble(mMyOrderDetailBean.getEnd_address().getLng())));
        }
    }

    //到达起点
    private void arrive() {
        // Pickup-reached layout: wait clock, fare row and "开始行程".
        tvConfirmCar.setVisibility(View.VISIBLE);
        tvConfirmOrder.setVisibility(View.GONE);
        llWaitCustom.setVisibility(View.VISIBLE);
        tvCancelOrder.setVisibility(View.VISIBLE);
        dv_line.setVisibility(View.VISIBLE);
        // Setting the count to 0 makes waitTime rebuild it from the order's wait start time.
        mTotalWaitCount = 0;
        waitTime();
        llCompleteAddress2.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvDistance.setVisibility(View.GONE);
        tvWaitTitle.setVisibility(View.VISIBLE);
        tvWaitTitle.setText("等待时间");
        tv_service_price.setText("服务费用：0元");
        tv_minute.setText("行驶时间：0分钟");
        tv_driving_distance.setText("行驶路程：0.00Km");
        // Restarts fare polling with "1", replacing any earlier poll.
        getOrderMoney("1");
        tvWaitCountdown.setVisibility(View.VISIBLE);

        lin_start_money.setVisibility(View.VISIBLE);
        tvCancelOrder.setBackground(getResources().getDrawable(R.drawable.shape_22radius_solid_ebebeb));
        tvFinishTravel.setVisibility(View.GONE);
        tvWaitCustom.setVisibility(View.GONE);
        tvStartTravel.setText("开始行程");
        tvStartTravel.setBackground(getResources().getDrawable(R.drawable.shape_theme_radius25));
        tvStartTravel.setVisibility(View.VISIBLE);

        mTvCancelOrderNoPay.setVisibility(View.GONE);
    }

    /**
     * Accepted order on the way to the pickup: only the "已到达起点" button is shown.
     */
    private void waitForWaiterCome() {
        tvConfirmCar.setVisibility(View.GONE);
        tvWaitTitle.setVisibility(View.GONE);
        tvWaitCountdown.setVisibility(View.INVISIBLE);
        tvConfirmOrder.setText("已到达起点");
        tvConfirmOrder.setVisibility(View.VISIBLE);
        llWaitCustom.setVisibility(View.GONE);
    }

    /**
     * Unconfirmed order: only the "确认接单" button is shown.
     */
    private void platformOrder() {
        tvConfirmCar.setVisibility(View.GONE);
        tvWaitTitle.setVisibility(View.GONE);
        tvWaitCountdown.setVisibility(View.INVISIBLE);
        tvConfirmOrder.setText("确认接单");
        tvConfirmOrder.setVisibility(View.VISIBLE);
        llWaitCustom.setVisibility(View.GONE);
    }

    /* Message begin*/
    @Override
    public void getMessageSuccess(BaseResponseBean baseResponseBean) {
        // Empty data counts as 0. Any count above 0 shows the dot (the above-99 branch shows it
        // too), 0 hides it, and non-numeric data is caught and leaves the dot unchanged.
        if (baseResponseBean != null) {
            String data = baseResponseBean.getData();
            if (TextUtils.isEmpty(data)) {
                data = "0";
            }
            try {
                int messageNum = Integer.parseInt(data);
                if (messageNum > 99) {
                    this.tvDot.setVisibility(View.VISIBLE);
                } else if (messageNum == 0) {
                    //隐藏红点
                    this.tvDot.setVisibility(View.GONE);
                } else {
                    //显示红点
                    this.tvDot.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //eventbus 消息监听
    @Override
    public void onEventMainThread(String text) {
        // Handles string events after the base handler has run.
        super.onEventMainThread(text);
        if ("EVENT_ORDER_CHANGE_DESI".equals(text)) {
            //用户更换目的地后弹窗提醒
            mActivity.runOnUiThread(()->changAddressDialog("用户已经更换目的地", "确定"));
        } else if ("EVENT_CANCEL_ORDER".equals(text)) {
            // A cancelled order shows the notice dialog, whose confirm or dismiss reloads the
            // order, and posts EVENT_CANCEL_ORDER_MESSAGE.
            mActivity.runOnUiThread(()->{
                changAddressDialog("用户已经取消订单", "确定");
                EventBus.getDefault().post("EVENT_CANCEL_ORDER_MESSAGE");
            });

        } else if (TextUtils.equals(text, "EVENT_ORDER_PAY_SUCCESS")) {

            //支付成功后隐藏订单面板
            if (mBottomSheetBehavior2 == null){
                return;
            }
            // After payment the panel is hidden entirely. Hideable is set before STATE_HIDDEN
            // because BottomSheetBehavior accepts that state only on a hideable sheet.
            mActivity.runOnUiThread(()->{
                mainBottomSheet2.setVisibility(View.GONE);
                mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mBottomSheetBehavior2.setPeekHeight(0);
                mBottomSheetBehavior2.setHideable(true);
                mBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
            });

        } else if (TextUtils.equals(text, "EVENT_ORDERCENTER_MESSAGE")) {
            // Refreshes the unread order count on the starter.
            toQueryOrderCenterNum();
        }else if (TextUtils.equals(text,"EVENT_ACCEPT_ORDER_MESSAGE")){
            //接受订单了可以开始采集轨迹点
            TrackUtils.getInstance().addTrackAndStart();
        }else if (TextUtils.equals(text, "event_type_cancle_order_to_clear")){
            //订单取消清除预估费用
            setStartData();
            // A cancellation clears the fare row, stops tracking and drops the track id; the
            // stored order number is left as it is.
            TrackUtils.getInstance().stopTrack();
            TrackUtils.getInstance().clearTrackId();

        }else if (TextUtils.equals(text, "from_track_error")){
            retryTrackAllProcess();
        }
    }

    /**
     * Needs a fix; the result arrives in getOrdersListSuccess.
     */
    private void toQueryOrderCenterNum() {
        if (mLatLng != null)
            ThreadUtils.runOnUiThread(()->{
                //查询订单中心数量
                orderCenter.getOrdersCenterList(1, String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
            });

    }

    /**
     * Plays the horizontal animation of threeDLayout with the argument 200 on the UI thread.
     */
    private void threeDDisplay() {
        ThreadUtils.runOnUiThread(()->{
            threeDLayout.startHorizontalAnimate(200);
        });
    }

    //修改目的地成功
    @Override
    public void modifyAddressSuccess(BaseResponseBean baseResponseBean) {
        // Setting mType back to 0 stops later address picks from being sent as another destination
        // change.
        mType = 0;
        if (!LoginCheckUtils.noLogin(mApplication) && mLatLng != null) {
            mOrderDetailPresenter.getOrderInfo(String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
        }
    }

    // 获取驾驶员集合成功
    @Override
    public void onGetDriverListSuccess(List<DriverBean> driverBeanList) {

        LogUtils.i("Symbol-->","onGetDriverList " + driverBeanList.size());
        Log.e("chimu傻逼", "onGetDriverListSuccess: "+mIsShowDriver );

        try{
            // Lists that arrive while drivers are hidden are ignored, and an empty list leaves the
            // current markers in place.
            if (!mIsShowDriver){

                return;
            }
            if (driverBeanList == null || driverBeanList.isEmpty()){
                return;

            }
            if (driverBeanList.size() != 0) {
                for (Marker marker : mDriverMarks) {
                    marker.remove();
                }
                mDriverMarks.clear();
            }

            for (int i = 0; i < driverBeanList.size(); i++) {

                // Each driver becomes a marker labelled with its driver number, styled by its
                // status, and carrying its DriverBean for the info-window tap.
                Marker mDriverMarker = mAMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(driverBeanList.get(i).getLat()), Double.parseDouble(driverBeanList.get(i).getLng())))
                        .icon(BitmapDescriptorFactory.fromView(getMarkerView("" + driverBeanList.get(i).getDriver_number(), BusinessUtil.getDriverMapMarkerDrawableByState(driverBeanList.get(i).getStatus()), BusinessUtil.getDriverMapMarkerIconByState(driverBeanList.get(i).getStatus()))))
                        .title(driverBeanList.get(i).getUser_nickname())
                );
                // mIsShowDriver is true at this point, so every new marker is visible.
                mDriverMarker.setVisible(mIsShowDriver);
                mDriverMarker.setObject(driverBeanList.get(i));
                mDriverMarks.add(mDriverMarker);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * The starter moves to its next state first, and that new state picks the branch: 2 goes
     * online, 1 goes offline.
     */
    @Override
    public void toggleSuccess() {
        //切换上下班成功
        homeStarterViewGroup.goNextState();
        EventBus.getDefault().post("toggle_work_status");

        if ( homeStarterViewGroup.getCurrentState() == 2){
            //进行上班操作
            Log.e("chimufewsfew上班", "toggleSuccess: "
            );
            mLLOnlineTimeAddress.setVisibility(View.VISIBLE);
            ivWortimeCheck.setVisibility(View.GONE);
            startGetOnlineTime();

            EventBus.getDefault().post("EVENT_STARTWORK_MESSAGE");
            if (mLatLng != null) {
                //查询订单中心数量
                orderCenter.getOrdersCenterList(1, String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
            }
            mIsShowDriver = true;
            // The first time online with a fix, the own marker is created and the camera centred;
            // otherwise an existing marker is just shown.
            if (mMarker == null && mLatLng != null){
                mMarker = mAMap.addMarker(new MarkerOptions().position(mLatLng)
                        .icon(BitmapDescriptorFactory.fromView(getMarkerView(mMyDriverNumber, BusinessUtil.getDriverMapMarkerDrawableByState(myCurrentStatus),
                                BusinessUtil.getMyDriverMapMarkerIconByState(myCurrentStatus)))));
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
                mMarker.setObject(null);
                mMarker.setVisible(true);
            }else if (mMarker != null) {
                mMarker.setVisible(true);
            }

            //查询周边司机
            if (mLatLng == null){
                return;
            }
            // Without a fix this returns early, which also skips the nearby-driver block and
            // setSeeDriver below.
            mAroundDriverPresenter.getDriverList(String.valueOf(mLatLng.latitude),String.valueOf(mLatLng.longitude));
        }else if (homeStarterViewGroup.getCurrentState() == 1){
            //进行下班操作
            stopGetOnlineTime();
            mIsShowDriver = false;
            mLLOnlineTimeAddress.setVisibility(View.GONE);
            ivWortimeCheck.setVisibility(View.GONE);

            EventBus.getDefault().post("EVENT_STOPWORK_MESSAGE");
            if (mMarker != null){
                mMarker.setVisible(false);
            }
        }

        // Fetches nearby drivers while shown with a fix; otherwise every driver marker is removed.
        if (!LoginCheckUtils.noLogin(mApplication)
                && mIsShowDriver
                && mLatLng != null) {
            //查询周边司机
            mAroundDriverPresenter.getDriverList(String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude));
        }else {
            if (mDriverMarks.size() != 0) {
                for (Marker marker : mDriverMarks) {
                    marker.remove();
                }
                mDriverMarks.clear();
            }
        }
        setSeeDriver();

    }

    @Override
    public void toggleFail() {
        // Toggle failures are always presented as a low balance, with a link to the top-up screen.
        new TipsPopu(mActivity)
                .setContent("您当前账户余额不足以抵扣接单所扣除的费用，请前往充值")
                .setNagtive("再想想")
                .setPositive("前往充值")
                .setTitle("提示")
                .setOnConfirmListener(new TipsPopu.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Goto.goCharge(mActivity);
                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Stores the profile, registers the track terminal under its id, updates the own-marker status
     * and label, and sets the starter from getStart_work. getUserInfo is requested with 1 at setup
     * and with 2 after fixes.
     */
    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean, int type) {
        if (mineInfoBean == null){
            return;
        }
        this.mineInfoBean = mineInfoBean;
        TrackUtils.getInstance()
                .setTerminalName(mineInfoBean.getId());
        TrackUtils.getInstance()
                .toCreateTerminal(null);
        myCurrentStatus = mineInfoBean.getOrder_status();
        // Example: for an 11-digit mobile, the text from index 6 onward is the last 5 digits, so
        // the label is "ZY" followed by those 5.
        mMyDriverNumber = "ZY"+mineInfoBean.getMobiles().substring(6);
        if (mineInfoBean.getStart_work() == 1){
            //可以上班
            homeStarterViewGroup.setCurrentState(2);

            ivWortimeCheck.setVisibility(View.VISIBLE);
            mLLOnlineTimeAddress.setVisibility(View.VISIBLE);
            startGetOnlineTime();



            if (mLatLng != null) orderCenter.getOrdersCenterList(1, String.valueOf(mLatLng.longitude), String.valueOf(mLatLng.latitude));
            // Only type 1 overwrites mIsShowDriver and redraws the toggle, so the type-2 refresh
            // after each fix keeps the driver's own choice.
            if (type == 1){
                //登录模式

                mIsShowDriver = true;
            }
            //添加自己的 marker
            marker();
        }else {
            //不可以上班
            ivWortimeCheck.setVisibility(View.GONE);
            stopGetOnlineTime();
            mLLOnlineTimeAddress.setVisibility(View.GONE);
            homeStarterViewGroup.setCurrentState(1);
            if (type == 1){
                //登录模式
                mIsShowDriver = false;
            }

        }
        if (type == 1){
            //登录模式
            setSeeDriver();
        }

    }

    /**
     * The own marker is created once, when the map and mLatLng are there; later locations only
     * move it.
     */
    public void marker(){
        // Needs the map, a fix and no existing marker; it is called from getInfoSuccess and from
        // the location listener.
        if (mMarker == null && mAMap != null && mLatLng != null){
            mMarker = mAMap.addMarker(new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory.fromView(getMarkerView(mMyDriverNumber, BusinessUtil.getDriverMapMarkerDrawableByState(myCurrentStatus),
                            BusinessUtil.getMyDriverMapMarkerIconByState(myCurrentStatus)))));
        }
    }
    @BindView(R.id.tv_address_current)
    TextView mTvAddressCurrent;
    @BindView(R.id.tv_current_online_time)
    TextView mTvCurrentOnlineTime;




    /**
     * 开始获取在线时长
     */
    private void startGetOnlineTime() {
        // Restarts the online clock, with the first tick after 1 s and then every second.
        // onLineTime is not reset here, only in stopGetOnlineTime.
        if (mGetOnlineTimerTask != null) {
            mGetOnlineTimerTask.cancel();//退出之前的mTimerTask任务
        }
        if (mGetOnlineTimeTimer != null) {
            mGetOnlineTimeTimer.cancel();//退出计时器
        }
        mGetOnlineTimeTimer = new Timer();
        mGetOnlineTimerTask = new TimerTask() {
            public void run() {
                Log.e("chimusfdsfsf", "run: " );
                onLineTime++;
                // Wraps after 86400, one day in seconds.
                if (onLineTime >= 86400){
                    onLineTime = 0;
                }
                // The view can be unbound by the time the background task runs.
                if (mTvCurrentOnlineTime == null){
                    return;
                }
                mTvCurrentOnlineTime.post(()->formatOnlineTime(onLineTime));
            }
        };
        mGetOnlineTimeTimer.schedule(mGetOnlineTimerTask, 1000, 1000);//每秒执行一次
    }

    private int onLineTime = 0;

    /**
     * 把秒换成时间展示
     *
     * @param second 秒数
     */
    private void formatOnlineTime(int second) {
        // Example: 3725 s gives minute 62, hour 1, minutes 2 and seconds 5, shown as 01时02分05秒.
        int minute = second / 60;
        long hour = minute / 60;
        long sees = second % 60;
        long minutes = minute % 60;
        String time = String.format(Locale.CHINA,"%02d时%02d分%02d秒", hour, minutes, sees);
        if (mTvCurrentOnlineTime == null){
            return;
        }
        mTvCurrentOnlineTime.setText("在线时长:" + time);
    }

    private void stopGetOnlineTime() {
        // Resets the counter so the next start counts from zero.
        onLineTime = 0;
        if (mGetOnlineTimerTask != null) {
            mGetOnlineTimerTask.cancel();//退出之前的mTimerTask任务
        }
        if (mGetOnlineTimeTimer != null) {
            mGetOnlineTimeTimer.cancel();//退出计时器
        }
    }

    @Override
    public void getOrdersListSuccess(List<MyOrderDetailBean> list, int unReadNum, int count) {
        // Only the unread count is used; the view may already be unbound when the reply arrives.
        if (homeStarterViewGroup == null) {
            return;
        }
        homeStarterViewGroup.setUnReadNum(unReadNum);
    }

    @Override
    public void getOrdersListFail(String msg) {
    }

    @Override
    public void onDestroyView() {
        // Lets TrackUtils release its resources before the view is torn down.
        TrackUtils.getInstance()
                .exitUnThought();

        super.onDestroyView();
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on the EventBus subscription behind MessageEventBus and onEventMainThread.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Nothing is deferred; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    //AMap监听事件
    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Error-free fixes update the shared state and send the follow-up requests; failed fixes
        // are only logged and leave mLatLng unchanged.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (amapLocation != null){
                        // Const.city is replaced only by a non-empty city.
                        if (!StringUtils.isEmpty(amapLocation.getCity())){
                            Const.city = amapLocation.getCity();
                        }
                        mStartAddress = amapLocation.getAddress();
                        if (!StringUtils.isEmpty(mStartAddress)){
                            SPUtils.getInstance().put(mActivity, "address", mStartAddress + "");
                        }
                        // Builds the "province-city-district" string that create and finishTraval
                        // send with the address.
                        mCurrent = amapLocation.getProvince() + "-" + amapLocation.getCity() + "-" + amapLocation.getDistrict();
                        Log.e("chimu12f", "onLocationChanged: "+mCurrent );
                        String addressCurrent = amapLocation.getAddress();
                        if (MyDistanceUtils.get().isSavePoint(lastAMapLocation,amapLocation)){
                            setCurrentAddressToShow(addressCurrent);
                        }

                        mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // Runs once, on the first fix.
                        if (!justFirstNeedOrderNum){
                            if (!LoginCheckUtils.noLogin(requireContext())){
                                orderCenter.getOrdersCenterList(1,String.valueOf(mLatLng.longitude),String.valueOf(mLatLng.latitude));
                            }

                            justFirstNeedOrderNum = true;
                        }
                        //中途等待
                        if (mMyOrderDetailBean != null && mMyOrderDetailBean.getStatus() == 5){
                            // While paused, every fix asks for the wait point, and getWaitAddress
                            // compares it with this fix.
                            mOrderDetailPresenter.waitAddress(mMyOrderDetailBean.getOrder_sn());
                        }
                        Log.i("zm",amapLocation.getLatitude() + "..." + amapLocation.getLongitude());
                        //行程中保存轨迹点
                        if (mMyOrderDetailBean != null && (mMyOrderDetailBean.getStatus() == 4 || mMyOrderDetailBean.getStatus() == 5) ){
                            // While driving or paused, a fix accepted by isSavePoint is saved to
                            // LitePal as a TraceLocation in JSON and becomes lastAMapLocation; a
                            // rejected fix sets lastAMapLocation to null.
                            try {
                                TraceLocation traceLocation = new TraceLocation();
                                traceLocation.setBearing(amapLocation.getBearing());
                                traceLocation.setLatitude(amapLocation.getLatitude());
                                traceLocation.setLongitude(amapLocation.getLongitude());
                                traceLocation.setSpeed(amapLocation.getSpeed());
                                traceLocation.setTime(amapLocation.getTime());
                                if (MyDistanceUtils.get().isSavePoint(lastAMapLocation,amapLocation)){
                                    OrderPoint orderPoint = new OrderPoint();
                                    orderPoint.setInfo(new Gson().toJson(traceLocation));
                                    boolean flag = orderPoint.save();
                                    lastAMapLocation = amapLocation;
                                    Log.i("zm","flag:save="+flag);
                                }else {
                                    lastAMapLocation = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // First-fix order lookup, made only while logged in with no order loaded;
                        // mIsAready stops repeats.
                        if (!LoginCheckUtils.noLogin(mApplication) && !mIsAready && mMyOrderDetailBean == null) {
                            mOrderDetailPresenter.getOrderInfo(String.valueOf(amapLocation.getLongitude()), String.valueOf(amapLocation.getLatitude()));

                            mIsAready = true;

                        }

                        // Only the first fix moves the camera, so later fixes do not pull the view
                        // away from where the user panned.
                        if (mLocationCount == 0) {
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
                        }
                        mLocationCount++;
                        // Online before the map or the first fix: the own marker comes with the fix.
                        if (mMarker == null && homeStarterViewGroup.getCurrentState() == 2) {
                            marker();
                        }
                        // After 200 ms on the UI thread, the marker's icon is rebuilt from the
                        // current status and the marker moves to the fix; a profile refresh of
                        // type 2 is requested too, so getInfoSuccess follows each such fix.
                        if (mMarker != null){
                            //更新自己的 marker
                            ThreadUtils.runOnUiThreadDelayed(()->{
                                //刷新标记 图标样式
                                MarkerOptions options = mMarker.getOptions();
                                options.icon(BitmapDescriptorFactory.fromView(
                                        getMarkerView(
                                                mMyDriverNumber,
                                                BusinessUtil.getDriverMapMarkerDrawableByState(myCurrentStatus),
                                                BusinessUtil.getMyDriverMapMarkerIconByState(myCurrentStatus)
                                        )
                                ));
                                mMarker.setPosition(mLatLng);

                                if (toggleWorkStatusPresenter != null){
                                    toggleWorkStatusPresenter.getUserInfo(2);
                                }
                            },200);
                        }
                        if (!LoginCheckUtils.noLogin(mApplication)
                                && mMyOrderDetailBean != null
                                && (mMyOrderDetailBean.getStatus() == 4
                                || mMyOrderDetailBean.getStatus() == 5 )){
                            //更新司机位置
                            mOrderingPresenterNew.orderingLocationNew(mMyOrderDetailBean.getOrder_sn(), String.valueOf(amapLocation.getLatitude()), String.valueOf(amapLocation.getLongitude()));

                        }
                        // While shown and logged in, every fix requests the nearby drivers again.
                        if (!LoginCheckUtils.noLogin(mApplication)
                                && mIsShowDriver){
                            //每次定位查询一次周边司机
                            mAroundDriverPresenter.getDriverList(String.valueOf(amapLocation.getLatitude()),String.valueOf(amapLocation.getLongitude()));
                        }else {
                            if (mDriverMarks.size() != 0) {
                                for (Marker marker : mDriverMarks) {
                                    marker.remove();
                                }
                                mDriverMarks.clear();
                            }
                        }

                    }

                } else {
                    //显示错误信息
                    Log.i("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Previous fix saved as a trip point, compared by isSavePoint; endTripSuccess resets it to
     * null.
     */
    private AMapLocation lastAMapLocation = null;


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) { //逆地理编码成功

        // The result is kept only for code 1000 with a formatted address, with "附近" appended.
        if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            mReGeoAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress() + "附近";
        }
    }

    /**
     * Forward-geocode results are not used.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }





    private long mTimeDistance = 0;



    private DistanceSearch mDistanceSearch;
    private LatLonPoint mEndLatLonPoint;
    /**
     * mDistance holds the last formatted estimate from getOrderMoney and is reset to "0.00" by
     * setStartData.
     */
    private String mJson, mDistance;


    /**
     * Serialises the given points into mJson with Gson.
     */
    private void getUpLocationJsonFromFix(List<LatLng> latLngList) {
        mJson = new Gson().toJson(latLngList);
    }

    /**
     * Loads the saved OrderPoint rows asynchronously, converts them to TraceLocation and then to
     * LatLng, and stores the Gson JSON in mJson; an empty table or an empty conversion leaves
     * mJson untouched.
     */
    private void getUpLocationJsonFromLitePal() {
        LitePal.findAllAsync(OrderPoint.class)
                .listen(orderPointList -> {
                    if (orderPointList == null || orderPointList.isEmpty()){
                        return;
                    }
                    List<TraceLocation> traceLocationList = MyDistanceUtils.get().orderPoint2TraceLocation(orderPointList);
                    if (traceLocationList == null || traceLocationList.isEmpty()){
                        return;
                    }
                    List<LatLng> latLngList = new ArrayList<>();
                    for (TraceLocation traceLocation : traceLocationList) {
                        LatLng latLng = new LatLng(traceLocation.getLatitude(), traceLocation.getLongitude());
                        latLngList.add(latLng);
                    }
                    mJson = new Gson().toJson(latLngList);
                });

    }

}
