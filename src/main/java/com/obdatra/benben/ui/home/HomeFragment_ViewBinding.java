/*
 * Connects a HomeFragment to the views of its inflated layout and routes their taps to it, through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id inside the
 * given root and casts it to the type the fragment field expects. It stores the view in that field
 * and, for tappable views, attaches a debouncing listener that forwards the tapped view to the
 * fragment's single onClick method. Views with listeners are also kept in private fields here,
 * because unbind needs them to detach the listeners. The constructor must run first, and unbind
 * may run at most once: it clears the fragment's view fields, then detaches and forgets every
 * listener.
 */
package com.obdatra.benben.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obdatra.benben.R;
import com.obdatra.benben.widget.DividerView;
import com.obdatra.benben.widget.HomeStarterViewGroup;
import com.obdatra.benben.widget.ThreeDLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds only what unbind needs: the fragment and the views that received listeners. Every other
 * looked-up view lives solely in a fragment field.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, including views the fragment
   * has no field for, so that unbind can call setOnClickListener(null) on it. They are written
   * once in the constructor and read only in unbind.
   */
  private View tvSecurityView;
  private View ivLocationCurrentView;
  private View llCompleteAddressView;
  private View tvCreateSubmitView;
  private View tvConfirmCarView;
  private View ivPhoneView;
  private View ivNaviView;
  private View tvConfirmOrderView;
  private View tvCancelOrderView;
  private View tvWaitCustomView;
  private View tvFinishTravelView;
  private View tvStartTravelView;
  private View tvModifyAddressView;
  private View tvSecurityDetailView;
  private View ivLocationCurrentDetailView;
  private View tvShowDriverView;
  private View tvCancelOrderNoPayView;
  private View ivWortimeCheckView;
  private View rlMessageView;
  private View tvSecurityCreateView;
  private View ivLocationCurrentCreateView;
  private View llAddressStartView;
  private View tvUserCenterView;
  private View ivRefreshView;

  /**
   * source is the root whose subtree is searched for every id, and target receives the results. An
   * id missing from that subtree, or a view of an incompatible class, makes ButterKnife's Utils
   * throw with the quoted description, so the layout must contain all of these ids. If that
   * happens partway, fields assigned and listeners attached before the failing lookup stay in
   * place, since nothing here rolls them back.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener. It is
    // reassigned before every use, so its earlier value never matters.
    View view;
    // viewTop is looked up without a cast, so any View class at view_top satisfies it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // For clickable views the lookup and the cast are separate steps, because the uncast View is
    // still needed for the holder field and for setOnClickListener. The description names both the
    // field and the method, so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.tv_security, "field 'tvSecurity' and method 'onClick'");
    target.tvSecurity = Utils.castView(view, R.id.tv_security, "field 'tvSecurity'", TextView.class);
    // The view is also kept here because unbind nulls the fragment field before it detaches
    // listeners, so it cannot reach the view through the fragment at that point.
    tvSecurityView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap's re-enable is
    // still pending on the main thread. As a result, a fast double tap on this or any other bound
    // view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick with the tapped view, so the
        // fragment must tell the buttons apart by v. The captured target is the constructor
        // parameter, not this.target, so a listener left on its view would keep calling the
        // fragment after unbind. That is why unbind removes each listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_current, "field 'ivLocationCurrent' and method 'onClick'");
    target.ivLocationCurrent = Utils.castView(view, R.id.iv_location_current, "field 'ivLocationCurrent'", ImageView.class);
    ivLocationCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlSecurity, and every other field filled by findRequiredViewAsType alone, gets no listener,
    // so taps on those views are not routed by this binding.
    target.rlSecurity = Utils.findRequiredViewAsType(source, R.id.rl_security, "field 'rlSecurity'", RelativeLayout.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
    // etCompleteAddress is checked against TextView, not EditText, so any TextView subclass at
    // this id passes the cast.
    target.etCompleteAddress = Utils.findRequiredViewAsType(source, R.id.et_complete_address, "field 'etCompleteAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete_address, "field 'llCompleteAddress' and method 'onClick'");
    target.llCompleteAddress = Utils.castView(view, R.id.ll_complete_address, "field 'llCompleteAddress'", LinearLayout.class);
    llCompleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edtPhone, by contrast, must be an EditText or a subclass of it, or castView throws.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_submit, "field 'tvCreateSubmit' and method 'onClick'");
    target.tvCreateSubmit = Utils.castView(view, R.id.tv_create_submit, "field 'tvCreateSubmit'", TextView.class);
    tvCreateSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCreateOrder = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    target.mainBottomSheet = Utils.findRequiredViewAsType(source, R.id.main_bottom_sheet, "field 'mainBottomSheet'", RelativeLayout.class);
    target.mainBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.main_bottom_sheet2, "field 'mainBottomSheet2'", RelativeLayout.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvWaitTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tvWaitTitle'", TextView.class);
    target.tvWaitCountdown = Utils.findRequiredViewAsType(source, R.id.tv_wait_countdown, "field 'tvWaitCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_car, "field 'tvConfirmCar' and method 'onClick'");
    target.tvConfirmCar = Utils.castView(view, R.id.tv_confirm_car, "field 'tvConfirmCar'", TextView.class);
    tvConfirmCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view at iv_header must be a RoundedImageView or a subclass; a plain ImageView there
    // fails the cast.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPoint11 = Utils.findRequiredViewAsType(source, R.id.tv_point11, "field 'tvPoint11'", TextView.class);
    target.tvPlatformAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_platform_address_start, "field 'tvPlatformAddressStart'", TextView.class);
    target.tvPoint22 = Utils.findRequiredViewAsType(source, R.id.tv_point22, "field 'tvPoint22'", TextView.class);
    target.tvPlatfomrAddressComplete = Utils.findRequiredViewAsType(source, R.id.tv_platfomr_address_complete, "field 'tvPlatfomrAddressComplete'", TextView.class);
    target.llCompleteAddress2 = Utils.findRequiredViewAsType(source, R.id.ll_complete_address2, "field 'llCompleteAddress2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_navi, "field 'ivNavi' and method 'onClick'");
    // The cast class, not the field's prefix, decides what passes: the view at iv_navi must be a
    // TextView or a subclass of one.
    target.ivNavi = Utils.castView(view, R.id.iv_navi, "field 'ivNavi'", TextView.class);
    ivNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onClick'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_custom, "field 'tvWaitCustom' and method 'onClick'");
    target.tvWaitCustom = Utils.castView(view, R.id.tv_wait_custom, "field 'tvWaitCustom'", TextView.class);
    tvWaitCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_travel, "field 'tvFinishTravel' and method 'onClick'");
    target.tvFinishTravel = Utils.castView(view, R.id.tv_finish_travel, "field 'tvFinishTravel'", TextView.class);
    tvFinishTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_travel, "field 'tvStartTravel' and method 'onClick'");
    target.tvStartTravel = Utils.castView(view, R.id.tv_start_travel, "field 'tvStartTravel'", TextView.class);
    tvStartTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWaitCustom = Utils.findRequiredViewAsType(source, R.id.ll_wait_custom, "field 'llWaitCustom'", LinearLayout.class);
    target.llPlatformOrder = Utils.findRequiredViewAsType(source, R.id.ll_platform_order, "field 'llPlatformOrder'", LinearLayout.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.threeDLayout = Utils.findRequiredViewAsType(source, R.id.threeDLayout, "field 'threeDLayout'", ThreeDLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "field 'tvModifyAddress' and method 'onClick'");
    target.tvModifyAddress = Utils.castView(view, R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
    tvModifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_detail, "field 'tvSecurityDetail' and method 'onClick'");
    target.tvSecurityDetail = Utils.castView(view, R.id.tv_security_detail, "field 'tvSecurityDetail'", TextView.class);
    tvSecurityDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_current_detail, "field 'ivLocationCurrentDetail' and method 'onClick'");
    target.ivLocationCurrentDetail = Utils.castView(view, R.id.iv_location_current_detail, "field 'ivLocationCurrentDetail'", ImageView.class);
    ivLocationCurrentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSecurityDetail = Utils.findRequiredViewAsType(source, R.id.rl_security_detail, "field 'rlSecurityDetail'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_driver, "field 'tvShowDriver' and method 'onClick'");
    target.tvShowDriver = Utils.castView(view, R.id.tv_show_driver, "field 'tvShowDriver'", TextView.class);
    tvShowDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id hsvg differs from the field name, and the quoted description carries the field name,
    // so a missing view is reported as homeStarterViewGroup.
    target.homeStarterViewGroup = Utils.findRequiredViewAsType(source, R.id.hsvg, "field 'homeStarterViewGroup'", HomeStarterViewGroup.class);
    target.mLLOnlineTimeAddress = Utils.findRequiredViewAsType(source, R.id.ll_online_time_address, "field 'mLLOnlineTimeAddress'", LinearLayout.class);
    target.mTvCurrentOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_current_online_time, "field 'mTvCurrentOnlineTime'", TextView.class);
    target.mTvAddressCurrent = Utils.findRequiredViewAsType(source, R.id.tv_address_current, "field 'mTvAddressCurrent'", TextView.class);
    // The holder is named tvCancelOrderNoPayView while the fragment field is mTvCancelOrderNoPay.
    // unbind uses the holder, so a rename of either side must keep both places in step.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order_no_pay, "field 'mTvCancelOrderNoPay' and method 'onClick'");
    target.mTvCancelOrderNoPay = Utils.castView(view, R.id.tv_cancel_order_no_pay, "field 'mTvCancelOrderNoPay'", TextView.class);
    tvCancelOrderNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_appointment = Utils.findRequiredViewAsType(source, R.id.lin_appointment, "field 'lin_appointment'", LinearLayout.class);
    target.tv_appointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    target.dv_line = Utils.findRequiredViewAsType(source, R.id.dv_line, "field 'dv_line'", DividerView.class);
    view = Utils.findRequiredView(source, R.id.iv_wortime_check, "field 'ivWortimeCheck' and method 'onClick'");
    target.ivWortimeCheck = Utils.castView(view, R.id.iv_wortime_check, "field 'ivWortimeCheck'", ImageView.class);
    ivWortimeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.lin_start_money = Utils.findRequiredViewAsType(source, R.id.lin_start_money, "field 'lin_start_money'", LinearLayout.class);
    target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_driving_distance = Utils.findRequiredViewAsType(source, R.id.tv_driving_distance, "field 'tv_driving_distance'", TextView.class);
    target.tv_order_kehu = Utils.findRequiredViewAsType(source, R.id.tv_order_kehu, "field 'tv_order_kehu'", TextView.class);
    // From here on, views are bound only for clicks. The fragment has no field for them, the
    // description names only the method, and the holder field is the sole reference this binding
    // keeps.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_create, "method 'onClick'");
    tvSecurityCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_current_create, "method 'onClick'");
    ivLocationCurrentCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_address_start has no fragment field, yet the layout must still contain it; a missing id
    // throws here just as it does for the fields above.
    view = Utils.findRequiredView(source, R.id.ll_address_start, "method 'onClick'");
    llAddressStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_center, "method 'onClick'");
    tvUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. A new clickable view needs a holder field, a listener here and a matching
    // removal in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor for the fragment. The field is read into a local and nulled before
   * anything is cleared, so a second call sees null and throws IllegalStateException instead of
   * clearing twice. The check comes before any change, so that throwing call leaves everything as
   * the first unbind left it.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no reference to the layout's views, and any later read
    // of these fields gives null.
    target.viewTop = null;
    target.ivMessage = null;
    target.llTitle = null;
    target.map = null;
    target.tvSecurity = null;
    target.ivLocationCurrent = null;
    target.rlSecurity = null;
    target.tvPoint1 = null;
    target.tvAddressStart = null;
    target.tvPoint2 = null;
    target.etCompleteAddress = null;
    target.llCompleteAddress = null;
    target.edtPhone = null;
    target.tvCreateSubmit = null;
    target.llCreateOrder = null;
    target.mainBottomSheet = null;
    target.mainBottomSheet2 = null;
    target.tvOrderTitle = null;
    target.tvWaitTitle = null;
    target.tvWaitCountdown = null;
    target.tvConfirmCar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvPoint11 = null;
    target.tvPlatformAddressStart = null;
    target.tvPoint22 = null;
    target.tvPlatfomrAddressComplete = null;
    target.llCompleteAddress2 = null;
    target.ivNavi = null;
    target.tvConfirmOrder = null;
    target.tvCancelOrder = null;
    target.tvWaitCustom = null;
    target.tvFinishTravel = null;
    target.tvStartTravel = null;
    target.llWaitCustom = null;
    target.llPlatformOrder = null;
    target.tvDot = null;
    target.threeDLayout = null;
    target.tvModifyAddress = null;
    target.tvSecurityDetail = null;
    target.ivTag = null;
    target.ivLocationCurrentDetail = null;
    target.rlSecurityDetail = null;
    target.llBg = null;
    target.tvShowDriver = null;
    target.homeStarterViewGroup = null;
    target.mLLOnlineTimeAddress = null;
    target.mTvCurrentOnlineTime = null;
    target.mTvAddressCurrent = null;
    target.mTvCancelOrderNoPay = null;
    target.lin_appointment = null;
    target.tv_appointment = null;
    target.dv_line = null;
    target.ivWortimeCheck = null;
    target.iv_image = null;
    target.tv_order_sn = null;
    target.tv_order_type = null;
    target.tv_create_time = null;
    target.lin_start_money = null;
    target.tv_service_price = null;
    target.tv_minute = null;
    target.tv_driving_distance = null;
    target.tv_order_kehu = null;

    // Each listener holds the fragment, so detaching it stops taps on a view that outlives this
    // binding from reaching onClick and drops the view's path to the fragment. Each holder is then
    // nulled so this binding keeps no view either. Every holder was set in the constructor, which
    // completed if this object exists, so none of these calls sees null.
    tvSecurityView.setOnClickListener(null);
    tvSecurityView = null;
    ivLocationCurrentView.setOnClickListener(null);
    ivLocationCurrentView = null;
    llCompleteAddressView.setOnClickListener(null);
    llCompleteAddressView = null;
    tvCreateSubmitView.setOnClickListener(null);
    tvCreateSubmitView = null;
    tvConfirmCarView.setOnClickListener(null);
    tvConfirmCarView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivNaviView.setOnClickListener(null);
    ivNaviView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvWaitCustomView.setOnClickListener(null);
    tvWaitCustomView = null;
    tvFinishTravelView.setOnClickListener(null);
    tvFinishTravelView = null;
    tvStartTravelView.setOnClickListener(null);
    tvStartTravelView = null;
    tvModifyAddressView.setOnClickListener(null);
    tvModifyAddressView = null;
    tvSecurityDetailView.setOnClickListener(null);
    tvSecurityDetailView = null;
    ivLocationCurrentDetailView.setOnClickListener(null);
    ivLocationCurrentDetailView = null;
    tvShowDriverView.setOnClickListener(null);
    tvShowDriverView = null;
    tvCancelOrderNoPayView.setOnClickListener(null);
    tvCancelOrderNoPayView = null;
    ivWortimeCheckView.setOnClickListener(null);
    ivWortimeCheckView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    tvSecurityCreateView.setOnClickListener(null);
    tvSecurityCreateView = null;
    ivLocationCurrentCreateView.setOnClickListener(null);
    ivLocationCurrentCreateView = null;
    llAddressStartView.setOnClickListener(null);
    llAddressStartView = null;
    tvUserCenterView.setOnClickListener(null);
    tvUserCenterView = null;
    // Last pair, matching the last listener attached in the constructor. This list must name every
    // holder field declared at the top, or one listener stays attached.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
